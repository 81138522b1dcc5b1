/*
 * Lists the places a meal plan can be created from, each carrying one label for Mixpanel and a
 * second code under dde2.
 */
package com.ixlevex.android.tracking.data.model.meal.planner

/**
 * Where the meal plan was created from
 */
enum class MealPlanFromType(val categoryMixpanel: String, val dde2: String) {

    FEED("Meal Plan Feed", "meal_plan_feed"),
    YUMS("Meal Plan Yums", "meal_plan_yums"),
    RECIPE("recipe", "recipe"),
    RECIPE_DRAWER("recipe_drawer", "recipe_drawer"),
    RECIPE_CARD_DRAWER("recipe_card_drawer", "recipe_card_drawer"),
    LIST_SWIPE("meal_plan_list_swipe", "meal_plan_list_swipe"),
    LIST_OVERFLOW("meal_plan_list_overflow", "meal_plan_list_overflow"),
    /**
     * Unlike RECIPE through LIST_OVERFLOW, the two labels here are different words, so callers
     * must pick the field they need.
     */
    YUMMED_FOLLOW_UP("yumed_recipe_card_prompt", "yummed_follow_up")
}
