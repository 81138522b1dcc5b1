package com.ixlevex.android.data.remote.deserializer

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.ixlevex.android.data.feature.recipe.remote.model.Tags
import java.lang.reflect.Type

/**
 * Converts [JsonElement] that holds arrays of [Tags.Tag] to an instance of [Tags].
 * Each category is deserialized as a tag array:
 *  - the "nutrition" category becomes the nutrition tags
 *  - every other non empty category is added to the other tags
 */
class TagsDeserializer : JsonDeserializer<Tags> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Tags {
        val jsonObject = json.asJsonObject
        val result = Tags()

        jsonObject.entrySet().forEach {
            val categoryName = it.key
            // Every category must be an array; any other value fails the cast.
            val elements = it.value as JsonArray

            // Empty categories are skipped, so they never replace or add to existing tags.
            if (elements.size() > 0) {
                val deserializedList = context.deserialize<Array<Tags.Tag>>(elements, Array<Tags.Tag>::class.java)!!
                        .takeIf { it.isNotEmpty() }?.toList()

                deserializedList?.let {
                    // Only the nutrition category replaces its list; every other category is
                    // appended to the shared other tags.
                    if (categoryName == "nutrition") {
                        result.nutritionTags = deserializedList
                    } else {
                        result.addOtherTags(deserializedList)
                    }
                }
            }
        }

        return result
    }
}
