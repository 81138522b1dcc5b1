/*
 * Converts string lists to JSON text and back through the shared GsonFactory instance.
 */
package com.ixlevex.android.data.local.db.converter

import android.text.TextUtils
import com.ixlevex.android.data.remote.deserializer.GsonFactory

class BasicsConverter {
    private val nullString = "null"

    fun jsonToStringList(string: String?): List<String> {
        @Suppress("UNCHECKED_CAST")
        return if (TextUtils.isEmpty(string) || (string == nullString))
            emptyList()
        else
            GsonFactory.gson.fromJson(string, MutableList::class.java) as List<String>
    }

    fun stringListToJson(stringList: List<String>?): String {
        return if (stringList == null)
            ""
        else
            GsonFactory.gson.toJson(stringList, MutableList::class.java)
    }
}
