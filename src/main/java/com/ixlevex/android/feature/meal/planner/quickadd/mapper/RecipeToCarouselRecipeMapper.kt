/*
 * Copies one recipe's fields into a carousel recipe item and turns optional values into empty
 * strings, so every string field is non-null. The selection and meal plan flags keep their
 * defaults, and callers such as the meal plan mapper set them afterwards.
 */
package com.ixlevex.android.feature.meal.planner.quickadd.mapper

import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselRecipeItemUI
import io.reactivex.functions.Function

class RecipeToCarouselRecipeMapper : Function<Recipe, QuickAddCarouselRecipeItemUI> {

    @Throws(Exception::class)
    override fun apply(recipe: Recipe): QuickAddCarouselRecipeItemUI {
        val recipeItem = QuickAddCarouselRecipeItemUI(
            recipeId = recipe.recipeId,
            recipeUUID = recipe.id,
            servingSize = recipe.numberOfServings.toInt(),
            name = recipe.name,
            imageUrl = recipe.resizableImageUrl
        )
        // A missing tracking id and a JSON null both count as absent, and in either case
        // trackingId stays empty.
        val isTrackingIdNull = recipe.trackingid?.isJsonNull ?: true

        recipeItem.globalId = recipe.globalId
        recipeItem.isGuided = recipe.isGuided
        recipeItem.isPro = recipe.isProRecipe
        recipeItem.contentId = recipe.contentId
        recipeItem.localContentId = recipe.localContentId ?: ""
        recipeItem.localSourceArea = recipe.localSourceArea ?: ""

        if (!isTrackingIdNull) {
            recipeItem.trackingId = recipe.trackingid.asString
        }

        recipeItem.author = ""
        if (recipe.source != null) {
            recipeItem.author = recipe.source?.sourceDisplayName ?: ""
        }

        // mealPlanItemId takes the same value as recipeUUID.
        recipeItem.mealPlanItemId = recipe.id
        // Without reviews the rating stays 0, and a fractional average such as 4.7 is truncated to
        // 4.
        recipe.reviews?.let {
            recipeItem.reviewsRating.set(it.averageRating.toInt())
        }

        return recipeItem
    }
}
