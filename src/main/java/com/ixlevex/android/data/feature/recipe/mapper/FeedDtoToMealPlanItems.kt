/*
 * Turns the meal-plan entries attached to a feed item into MealPlanItem records for one recipe
 * supplied up front.
 */
package com.ixlevex.android.data.feature.recipe.mapper

import com.ixlevex.android.data.feature.mealplanner.model.MealPlanItem
import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.data.feature.recipe.remote.model.FeedDto
import io.reactivex.functions.Function

class FeedDtoToMealPlanItems(
    val recipe: Recipe
) : Function<FeedDto, List<MealPlanItem>> {

    /**
     * Each entry supplies the item id, plan id and made flag. The recipe id and serving count come
     * from the constructor's recipe, so every item shares them.
     */
    override fun apply(feedDto: FeedDto): List<MealPlanItem> {
        val mealPlanItems: MutableList<MealPlanItem> = mutableListOf()
        if (feedDto.content?.recipeMealPlan?.isNotEmpty() == true) {
            feedDto.content?.recipeMealPlan?.forEach { recipeMealPlansItems ->
                mealPlanItems.add(
                    MealPlanItem(
                        mealPlanItemId = recipeMealPlansItems.mealPlanItemId,
                        recipeId = recipe.recipeId,
                        recipeServingSize = recipe.numberOfServings.toInt(),
                        mealPlanId = recipeMealPlansItems.mealPlanId,
                        isMade = recipeMealPlansItems.isMade
                    )
                )
            }
        }
        // The list is empty when content or its meal-plan list is null or empty, and otherwise
        // keeps the feed's order.
        return mealPlanItems
    }
}
