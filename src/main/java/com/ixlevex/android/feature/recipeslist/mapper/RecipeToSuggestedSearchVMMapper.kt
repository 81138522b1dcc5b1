/*
 * Builds a suggested-search card from a Recipe, using its urbUrl as the tag and its first image as
 * the picture.
 */
package com.ixlevex.android.feature.recipeslist.mapper

import android.content.Context

import com.ixlevex.android.R
import com.ixlevex.android.data.feature.recipe.model.Images
import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.feature.recipeslist.model.SuggestedSearchItemUI
import com.ixlevex.android.util.StringUtils

import io.reactivex.functions.Function

class RecipeToSuggestedSearchVMMapper(
    val context: Context,
) : Function<Recipe, SuggestedSearchItemUI> {

    override fun apply(recipe: Recipe) =
        with(recipe) {
            val imageUrl = getImage(images, 0)
            // Both null and empty become "", so the tag passed on is never null.
            val tagName = if (urbUrl.isNullOrEmpty()) "" else urbUrl.orEmpty()
            // The item id hashes the whole recipe, not just its id; the title fills the resource
            // string with the tag, then capitalizes each word.
            SuggestedSearchItemUI(
                recipe.hashCode().toLong(),
                recipeSourceFilter = null,
                tagName,
                imageUrl,
                StringUtils.capitalizeWords(context.getString(R.string.suggested_search_card_title, tagName))
            )
        }

    private fun getImage(images: List<Images>?, position: Int) =
        if (images != null && images.size > position) images[position].resizableImageUrl else ""

}
