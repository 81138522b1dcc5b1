/*
 * Lists the ways a meal plan can be cleared; each constant carries one category string per
 * analytics field.
 */
package com.ixlevex.android.tracking.data.model.meal.planner

enum class MealPlanClearType(
    val categoryMixpanel: String,
    val categoryDDE2: String
) {
    ALL(
        categoryMixpanel = "all_recipes",
        categoryDDE2 = "all_recipes"
    ),
    MADE_ONLY(
        categoryMixpanel = "made_recipes",
        categoryDDE2 = "made_recipes"
    )
}
