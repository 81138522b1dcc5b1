/*
 * Turns a Recipe into a GenericCTAItemUI as an RxJava Function, so it can be handed to map
 * operators; null text becomes empty strings and textLocation picks the action's gravity.
 */
package com.ixlevex.android.feature.recipeslist.mapper

import android.view.Gravity
import com.ixlevex.android.analytics.recipe.RecipeAnalyticsHelper
import com.ixlevex.android.data.feature.recipe.model.Images
import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.feature.recipeslist.model.GenericCTAItemUI

import io.reactivex.functions.Function

class RecipeToGenericCtaVMMapper:Function<Recipe,GenericCTAItemUI> {
    /**
     * itemId is the recipe id's hash widened to Long, so equal ids give equal itemIds; the action
     * shows only when ctaText is neither null nor empty.
     */
    override fun apply(recipe: Recipe): GenericCTAItemUI {
        return GenericCTAItemUI(
            itemId = recipe.id.hashCode().toLong(),
            recipeSourceFilter = recipe.currentGroup,
            ctaUrl = recipe.ctaUrl,
            trackingType = RecipeAnalyticsHelper.mapRecipeType(recipe.itemType),
            trackingId = recipe.trackingid,
            recipeId = recipe.id,
            imageUrl = getImage(recipe.images, 0),
            title = recipe.name,
            description = recipe.description ?: "",
            ctaText = recipe.ctaText ?: "",
            isActionVisible = (!recipe.ctaText.isNullOrEmpty() && true),
            actionGravity =  when(recipe.textLocation){
                "right" ->{
                    Gravity.RIGHT
                }
                "left" ->{
                    Gravity.LEFT
                }
                "center" -> {
                    Gravity.CENTER
                }
                else ->{
                    // Any other textLocation, null included, centres it.
                    Gravity.CENTER
                }
            }
        )
    }
    private fun getImage(images: List<Images>?, position: Int): String {
        // Guards null and short lists: position 0 of an empty list yields an empty URL.
        return if (images != null && images.size > position) images[position].resizableImageUrl
        else ""
    }
}
