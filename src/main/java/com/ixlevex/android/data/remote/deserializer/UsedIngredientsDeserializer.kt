/*
 * Reads a JSON object whose keys are recipe ids and whose values are arrays of ingredient objects.
 * It builds two maps and returns them in UsedIngredientsDto: recipe id to the set of ingredient
 * names, and ingredient name to an image URL rewritten by CloudinaryTransformationMapper with a
 * fixed transform. Entries with a null name are skipped, and the image is optional. The image map
 * is shared across all recipes, so an ingredient that appears in several recipes keeps the URL
 * from whichever recipe is processed last.
 */
package com.ixlevex.android.data.remote.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.recognition.remote.mapper.CloudinaryTransformationMapper
import com.ixlevex.android.data.feature.search.remote.model.UsedIngredientsDto
import java.lang.reflect.Type

/**
 * Parses the used ingredients json response and provides the appropriate Pojo.
 */
class UsedIngredientsDeserializer : JsonDeserializer<UsedIngredientsDto> {
    /**
     * A single mapper instance is reused for every URL this deserializer rewrites.
     */
    private val cloudinaryTransformationMapper = CloudinaryTransformationMapper()

    companion object {
        private const val TAG = "UsedIngredientsDeserializer"
        private const val NAME = "name"
        private const val IMAGE_URL = "image-url"
        private const val USED_INGREDIENT_TRANSFORM = "c_fit,e_trim,h_120,w_120"
    }

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): UsedIngredientsDto {
        val usedIngredientsMap = HashMap<String, MutableSet<String>>()
        val ingredientImagesMap = HashMap<String, String>()

        val usedIngredientsJsonObject = json.asJsonObject
        YLog.info(TAG, "usedIngredientJson: $usedIngredientsJsonObject")

        val usedIngredientsIterator: Iterator<String> = usedIngredientsJsonObject.keySet().iterator()

        while (usedIngredientsIterator.hasNext()) {
            val recipeIdKey = usedIngredientsIterator.next()
            // Each recipe value must be a JSON array whose elements are objects. Anything else
            // makes the cast throw.
            usedIngredientsJsonObject.getAsJsonArray(recipeIdKey).forEach { ingredientElement ->
                val ingredientJsonObject = ingredientElement.asJsonObject

                // Both keys must be present. Only an explicit JSON null is tolerated, because
                // calling isJsonNull on the null that an absent key returns throws.
                val ingredientNameJson = ingredientJsonObject.get(NAME)
                val ingredientImageUrlJson = ingredientJsonObject.get(IMAGE_URL)

                // A nameless entry is dropped completely, image included. A recipe whose entries
                // are all nameless gets no key in the result.
                if (!ingredientNameJson.isJsonNull) {
                    val ingredientName = ingredientNameJson.asString

                    if (!ingredientImageUrlJson.isJsonNull) {
                        val imageUrl = ingredientImageUrlJson.asString
                        val modifiedImageUrl =
                                cloudinaryTransformationMapper.apply(imageUrl, USED_INGREDIENT_TRANSFORM)
                        ingredientImagesMap[ingredientName] = modifiedImageUrl
                    }

                    // The set is created on the first named ingredient. Because it is a HashSet, a
                    // name repeated within one recipe is stored once.
                    var ingredientsSet = usedIngredientsMap[recipeIdKey]
                    if (ingredientsSet == null) {
                        ingredientsSet = HashSet<String>()
                        usedIngredientsMap[recipeIdKey] = ingredientsSet
                    }

                    ingredientsSet.add(ingredientName)
                }
            }
        }

        return UsedIngredientsDto(usedIngredientsMap, ingredientImagesMap)
    }
}
