/*
 * Converts IngredientItem lists to JSON text and back with the shared Gson from GsonFactory.
 * @JvmStatic lets Java callers use these as static methods.
 */
package com.ixlevex.android.data.feature.recipe.local.dao

import android.text.TextUtils
import com.ixlevex.android.data.feature.recognition.model.IngredientItem
import com.ixlevex.android.data.remote.deserializer.GsonFactory
import com.google.gson.reflect.TypeToken

object RecipeConverter {
    private val nullString = "null"

    @JvmStatic
    fun jsonToIngredientList(string: String?): List<IngredientItem> {
        // Null, empty or the literal text null all give an empty list instead of reaching Gson.
        return if (TextUtils.isEmpty(string) || string == nullString) {
            emptyList()
        } else GsonFactory.getGson().fromJson<List<IngredientItem>>(string, object : TypeToken<List<IngredientItem>>() {}.type)
    }

    @JvmStatic
    fun ingredientListToJson(ingredients: List<IngredientItem>?): String {
        // A null list becomes an empty string, which jsonToIngredientList turns back into an empty
        // list.
        return if (ingredients == null) {
            ""
        } else GsonFactory.getGson().toJson(ingredients, List::class.java)
    }

}
