/*
 * Reads the bundled default pantry items JSON asset, parses it with Gson into PantryItemDto
 * objects and returns them wrapped in a Single. The file read and the parse both run on the
 * calling thread before the Single is created, so subscribing does no further work. If reading
 * fails, the text falls back to an empty JSON array and the result is an empty list.
 */
package com.ixlevex.android.data.feature.pantry.default_items

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixlevex.android.data.feature.pantry.remote.model.PantryItemDto
import io.reactivex.Single
import java.io.IOException
import java.nio.charset.StandardCharsets

class DefaultPantryIngredientsDataStore(private val context: Context) {

    fun getPantryItems(): Single<List<PantryItemDto>> {
        // The anonymous TypeToken subclass keeps the List element type, so Gson builds
        // PantryItemDto objects and not untyped maps.
        val pantryItemsListType = object : TypeToken<List<PantryItemDto>>() {}.type
        val pantryItems: List<PantryItemDto> = Gson().fromJson(pantryItemsJson, pantryItemsListType)
        return Single.just(pantryItems)
    }

    private val pantryItemsJson: String
        get() {
            try {
                val inputStream = context.assets.open("data/default_pantry_items.json")
                val buffer = ByteArray(inputStream.available())
                inputStream.read(buffer)
                inputStream.close()
                return String(buffer, StandardCharsets.UTF_8)
            } catch (ex: IOException) {
                ex.printStackTrace()
                return EMPTY_JSON_ARRAY
            }

        }

    companion object {
        private const val EMPTY_JSON_ARRAY = "[]"
    }
}
