package com.ixlevex.android.data.remote.deserializer

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.internal.LazilyParsedNumber
import java.lang.reflect.Type

/**
 * Writes a number Gson parsed lazily (e.g. a value of a Map<String, Any>) back as a JSON number.
 */
class NumberSerializer : JsonSerializer<LazilyParsedNumber> {
    override fun serialize(src: LazilyParsedNumber, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return JsonPrimitive(src)
    }
}
