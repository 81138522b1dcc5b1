/*
 * Assembles the ordered rows the planner adapter shows: an optional smart prompt, then the recipe
 * items, then the footer. The prompt appears only when there are recipes, it was not shown before,
 * and not every recipe is already in the meal plan. With three recipes and the other two
 * conditions false, the list is prompt, three recipes and footer, five rows; an empty recipe list
 * gives the footer alone.
 */
package com.ixlevex.android.feature.meal.planner

class MealPlannerListUI(private val smartPromptUI: MealPlannerSmartPromptUI,
                        val recipeItemUIList: List<MealPlannerItemUI>,
                        private val footerUI: MealPlannerFooterUI,
                        val allRecipesInMealPlan: Boolean,
                        private val wasSmartPromptDisplayed: Boolean) {

    val allMealPlanItemsUI: List<AbstractPlanItemUI>
        get() {
            // A new list is built on each read, so callers may change it freely.
            val allItems = mutableListOf<AbstractPlanItemUI>()
            if (shouldDisplaySmartPrompt(recipeItemUIList.isEmpty(), allRecipesInMealPlan)) {
                allItems.add(smartPromptUI)
            }
            allItems.addAll(recipeItemUIList)
            allItems.add(footerUI)
            return allItems
        }

    private fun shouldDisplaySmartPrompt(listEmpty: Boolean, allRecipesInShopping: Boolean): Boolean {
        return !listEmpty && !wasSmartPromptDisplayed && !allRecipesInShopping
    }
}
