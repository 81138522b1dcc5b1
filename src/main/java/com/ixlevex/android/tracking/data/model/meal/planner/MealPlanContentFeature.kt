/*
 * Lists meal-plan content features; each constant holds the same snake_case string in both
 * categoryMixpanel and dde2.
 */
package com.ixlevex.android.tracking.data.model.meal.planner

enum class MealPlanContentFeature(
    val categoryMixpanel: String,
    val dde2: String,
) {
    MAKE_PLAN(
        categoryMixpanel = "make_your_plan",
        dde2 = "make_your_plan"
    ),
    ADD_DISHES(
        categoryMixpanel = "tap_to_add_dishes",
        dde2 = "tap_to_add_dishes"
    ),
    SHOP_WEEK(
        categoryMixpanel = "shop_for_the_week",
        dde2 = "shop_for_the_week"
    ),
    /**
     * Setting and editing a cooking reminder are separate features with distinct strings.
     */
    COOK_REMINDER_SET(
        categoryMixpanel = "cook_reminder_set",
        dde2 = "cook_reminder_set"
    ),
    COOK_REMINDER_EDIT(
        categoryMixpanel = "cook_reminder_edit",
        dde2 = "cook_reminder_edit"
    ),
}
