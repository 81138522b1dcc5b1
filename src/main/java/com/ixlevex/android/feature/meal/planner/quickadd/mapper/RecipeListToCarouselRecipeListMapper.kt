/*
 * Maps each recipe in order through a fresh RecipeToCarouselRecipeMapper, and an empty list gives
 * an empty list. No selection or meal plan flags are set here.
 */
package com.ixlevex.android.feature.meal.planner.quickadd.mapper

import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselRecipeItemUI
import io.reactivex.functions.Function

class RecipeListToCarouselRecipeListMapper : Function<List<Recipe>, List<QuickAddCarouselRecipeItemUI>> {
    @Throws(Exception::class)
    override fun apply(recipes: List<Recipe>): List<QuickAddCarouselRecipeItemUI> {
        val mappedList = mutableListOf<QuickAddCarouselRecipeItemUI>()
        for (recipe in recipes) {
            val carouselRecipeItemUI = RecipeToCarouselRecipeMapper()
                .apply(recipe)
            mappedList.add(carouselRecipeItemUI)
        }
        return mappedList
    }
}
