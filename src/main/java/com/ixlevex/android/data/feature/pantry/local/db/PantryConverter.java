/*
 * Room type converters that store each Date as its epoch milliseconds and turn it back, with null
 * kept as null in both directions.
 */
package com.ixlevex.android.data.feature.pantry.local.db;

import androidx.room.TypeConverter;

import java.util.Date;

public class PantryConverter {

    @TypeConverter
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
