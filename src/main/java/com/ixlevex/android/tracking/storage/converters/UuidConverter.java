/*
 * Room type converters between UUID and its string form.
 */
package com.ixlevex.android.tracking.storage.converters;

import androidx.room.TypeConverter;

import java.util.UUID;

public class UuidConverter {

    @TypeConverter
    public static UUID stringToUuid(String value) {
        // Null on either side becomes a new random UUID, so a null never survives a round trip. A
        // malformed string makes fromString throw IllegalArgumentException.
        if (value == null) {
            return UUID.randomUUID();
        }
        return UUID.fromString(value);
    }

    @TypeConverter
    public static String uuidToString(UUID uuid) {
        if (uuid == null) {
            return UUID.randomUUID().toString();
        }
        return uuid.toString();
    }
}
