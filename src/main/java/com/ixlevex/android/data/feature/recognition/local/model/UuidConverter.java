/*
 * Converts between UUID and its string form for Room columns. Neither direction passes null
 * through, because each substitutes a new random UUID, and malformed text throws
 * IllegalArgumentException.
 */
package com.ixlevex.android.data.feature.recognition.local.model;

import androidx.room.TypeConverter;

import java.util.UUID;

public class UuidConverter {

    @TypeConverter
    public static UUID stringToUuid(String data) {
        if (data == null) {
            return UUID.randomUUID();
        }
        return UUID.fromString(data);
    }

    @TypeConverter
    public static String uuidToString(UUID uuid) {
        if (uuid == null ){
            uuid = UUID.randomUUID();
        }
        return uuid.toString();
    }

}
