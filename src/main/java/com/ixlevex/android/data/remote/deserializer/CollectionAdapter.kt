package com.ixlevex.android.data.remote.deserializer

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Writes any collection as a JSON array of its serialized elements; a null collection as null.
 */
class CollectionAdapter : JsonSerializer<Collection<*>> {
    override fun serialize(src: Collection<*>?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        src ?: return JsonNull.INSTANCE
        val array = JsonArray()
        src.forEach { array.add(context.serialize(it)) }
        return array
    }
}
