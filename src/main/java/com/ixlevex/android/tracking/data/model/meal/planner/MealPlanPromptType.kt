/*
 * Identifies which meal-plan prompt fired; each constant carries the label string given in its
 * constructor, mostly lowercase words joined by underscores.
 */
package com.ixlevex.android.tracking.data.model.meal.planner

enum class MealPlanPromptType(val categoryMixpanel: String) {
    CLEAR_PLAN("meal_plan_clear_plan"),
    EMPTY_STATE_LOGIN("meal_plan_empty_state_login"),
    EMPTY_STATE_NO_LOGIN("meal_plan_empty_state_non_login"),
    DEVICE_PERMISSION("Device Permission"),
    COOKING_REMINDER("cooking_reminder"),
    RECIPE_ADD_CARD("meal_plan_recipe_card_add");
}
