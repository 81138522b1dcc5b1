/*
 * Builds the request body for adding recipes to a meal plan. Each MealPlanItem becomes an entry
 * carrying only its recipe id, serving size and made flag, and the list is wrapped with the target
 * plan id.
 */
package com.ixlevex.android.data.feature.mealplanner.remote.mapper

import com.ixlevex.android.data.feature.mealplanner.MealPlanRecipeItemDto
import com.ixlevex.android.data.feature.mealplanner.MealPlanRecipesItemDto
import com.ixlevex.android.data.feature.mealplanner.model.MealPlanItem
import io.reactivex.functions.BiFunction

class MealPlanItemsApiCallToMealPlanRecipesDto
    : BiFunction<String, @JvmSuppressWildcards List<MealPlanItem>, MealPlanRecipesItemDto> {
    override fun apply(
        mealPlanId: String,
        items: @JvmSuppressWildcards List<MealPlanItem>
    ): MealPlanRecipesItemDto {
        val mealPlanRecipeItems = arrayListOf<MealPlanRecipeItemDto>()
        items.forEach {
            // Every entry gets a null id and a null mealPlanId, and itemType is not set here, so
            // the item's own ids and type are not sent.
            mealPlanRecipeItems.add(
                MealPlanRecipeItemDto(
                    id = null,
                    recipeId = it.recipeId,
                    recipeServingSize = it.recipeServingSize,
                    isMade = it.isMade,
                    mealPlanId = null
                )
            )
        }
        // An empty items list yields a body that holds the plan id and an empty item list.
        return MealPlanRecipesItemDto(mealPlanId, mealPlanRecipeItems)
    }

}
