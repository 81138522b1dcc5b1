/*
 * Turns scheduled recipes into new, unsaved meal plan items, one per recipe, in order.
 */
package com.ixlevex.android.data.feature.mealplanner.mapper

import com.ixlevex.android.data.feature.mealplanner.model.MealPlanItem
import com.ixlevex.android.data.feature.recipe.model.Recipe
import io.reactivex.functions.Function

class MapScheduledToMealPanItems : Function<List<Recipe>, List<MealPlanItem>> {
    override fun apply(scheduledRecipes: List<Recipe>): List<MealPlanItem> {
        return ArrayList<MealPlanItem>().also { list ->
            scheduledRecipes.forEach {
                // Only the recipe id and serving count are set, and isMade is false. Every other
                // field takes MealPlanItem's defaults.
                val item = MealPlanItem(recipeId = it.recipeId,recipeServingSize = it.numberOfServings.toInt(), isMade = false)
                list.add(item)
            }
        }
    }
}
