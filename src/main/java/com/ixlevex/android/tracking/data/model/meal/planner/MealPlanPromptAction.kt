/*
 * Lists the ways a meal-plan prompt can end, each paired with its display label.
 */
package com.ixlevex.android.tracking.data.model.meal.planner

enum class MealPlanPromptAction(val categoryMixpanel: String) {
    CLEAR_PLAN("Clear Plan"),
    CLEAR_MADE("Clear Made Recipes"),
    CANCEL("Cancel"),
    EXIT("Exit");
}
