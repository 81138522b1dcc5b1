/*
 * Room type converter that stores a locale list as one JSON text column and reads it back with the
 * shared Gson instance. A null or empty column reads back as null, and a null list is stored as
 * null.
 */
package com.ixlevex.android.data.feature.account.local.db.converters

import android.text.TextUtils
import androidx.room.TypeConverter
import com.ixlevex.android.data.remote.deserializer.GsonFactory

class LocalesAvailableInConverter {

    @TypeConverter
    fun toLocalesAvailableIn(localesAvailableIn: String?): MutableList<String?>? {
        return if (TextUtils.isEmpty(localesAvailableIn)) {
            return null
        } else {
            // Gson parses a JSON array of strings into a list of String values, and the cast to
            // MutableList<String?> is unchecked.
            GsonFactory.getGson().fromJson(localesAvailableIn, MutableList::class.java) as MutableList<String?>
        }
    }

    @TypeConverter
    fun toString(localesAvailableIn: List<String?>?): String? {
        return if (localesAvailableIn == null) {
            return null
        } else {
            // For example, listOf("en", "de") is stored as ["en","de"].
            GsonFactory.getGson().toJson(localesAvailableIn, MutableList::class.java)
        }
    }
}
