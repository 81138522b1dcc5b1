/*
 * Builds the request body for updating existing meal-plan items. Each MealPlanItem is copied field
 * for field, including its item id, item type and plan id, and the list is wrapped with the given
 * plan id.
 */
package com.ixlevex.android.data.feature.mealplanner.remote.mapper

import com.ixlevex.android.data.feature.mealplanner.MealPlanRecipeItemDto
import com.ixlevex.android.data.feature.mealplanner.MealPlanRecipesItemDto
import com.ixlevex.android.data.feature.mealplanner.model.MealPlanItem
import io.reactivex.functions.BiFunction

class MealPlanItemsToMealPlanRecipesDto
    : BiFunction<String, @JvmSuppressWildcards List<MealPlanItem>, MealPlanRecipesItemDto> {
    override fun apply(
        mealPlanId: String,
        items: @JvmSuppressWildcards List<MealPlanItem>
    ): MealPlanRecipesItemDto {
        val mealPlanRecipeItems = arrayListOf<MealPlanRecipeItemDto>()
        items.forEach {
            // Each entry keeps its own mealPlanId, which can differ from the mealPlanId argument,
            // and nothing here checks that the two match.
            mealPlanRecipeItems.add(
                MealPlanRecipeItemDto(
                    id = it.mealPlanItemId,
                    recipeId = it.recipeId,
                    recipeServingSize = it.recipeServingSize,
                    isMade = it.isMade,
                    itemType = it.itemType,
                    mealPlanId = it.mealPlanId
                )
            )
        }
        // Entries follow the input order, and an empty items list gives a wrapper with no entries.
        return MealPlanRecipesItemDto(mealPlanId, mealPlanRecipeItems)
    }

}
