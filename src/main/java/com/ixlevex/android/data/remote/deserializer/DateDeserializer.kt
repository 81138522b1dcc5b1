/*
 * Turns a JSON value into a Date: a number is read as epoch milliseconds, text is tried against
 * three UTC patterns in order, and any other value, JSON null included, gives null.
 */
package com.ixlevex.android.data.remote.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads a date given as epoch milliseconds or as an ISO-8601 UTC text; anything else gives null.
 */
class DateDeserializer : JsonDeserializer<Date?> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date? {
        val primitive = if (json.isJsonPrimitive) json.asJsonPrimitive else return null
        if (primitive.isNumber) {
            return Date(primitive.asLong)
        }
        val text = primitive.asString
        // Order matters because parse ignores trailing text: a text with seconds and Z but no
        // milliseconds fails the first pattern and matches the second, while a bare
        // date-and-minutes text matches only the third, giving midnight UTC.
        for (pattern in arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd")) {
            val format = SimpleDateFormat(pattern, Locale.US)
            format.timeZone = TimeZone.getTimeZone("UTC")
            try {
                return format.parse(text)
            } catch (e: ParseException) {
                // try the next pattern
            }
        }
        return null
    }
}
