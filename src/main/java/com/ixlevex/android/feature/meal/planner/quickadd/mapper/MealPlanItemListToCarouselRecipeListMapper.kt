/*
 * Maps meal plan items to carousel recipe items that are already in the plan, marking each one as
 * in the meal plan and selected. Items without a recipe are skipped, so the output can be shorter
 * than the input.
 */
package com.ixlevex.android.feature.meal.planner.quickadd.mapper

import com.ixlevex.android.data.feature.mealplanner.model.MealPlanItem
import com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselRecipeItemUI
import io.reactivex.functions.Function

class MealPlanItemListToCarouselRecipeListMapper : Function<List<MealPlanItem>, List<QuickAddCarouselRecipeItemUI>> {

    @Throws(Exception::class)
    override fun apply(mealPlanItems: List<MealPlanItem>): List<QuickAddCarouselRecipeItemUI> {
        val recipeItems: MutableList<QuickAddCarouselRecipeItemUI> = mutableListOf()
        // Each kept item's Recipe is changed in place before it is mapped, so after this call the
        // caller's recipes carry the meal plan item id. RecipeToCarouselRecipeMapper then puts
        // that id into both recipeUUID and mealPlanItemId.
        mealPlanItems
            .filter { it.recipe != null }
            .forEach {
                // the recipe id is replaced by the meal plan item id, which the mapper copies to mealPlanItemId
                requireNotNull(it.recipe).id = it.mealPlanItemId
                val recipeItem = it
                    .let { item ->
                        toCarouselRecipeItemUI(item)
                    }
                recipeItems.add(recipeItem)
            }
        return recipeItems
    }

    private fun toCarouselRecipeItemUI(mealPlanItemModel: MealPlanItem): QuickAddCarouselRecipeItemUI {
        // requireNotNull cannot throw here, because the filter above kept only items that have a
        // recipe.
        val carouselRecipeItemUI = RecipeToCarouselRecipeMapper().apply(requireNotNull(mealPlanItemModel.recipe))
        carouselRecipeItemUI.isInMealPlan = true
        carouselRecipeItemUI.isSelected.set(true)
        return carouselRecipeItemUI
    }
}
