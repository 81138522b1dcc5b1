/*
 * Maps each meal plan action to two strings, mixpanel and dde2, and in every entry both strings
 * are the same.
 */
package com.ixlevex.android.tracking.data.model.meal.planner

enum class MealPlanActionType(val mixpanel: String, val dde2: String) {
    ALL_RECIPES_CLEAR(
        mixpanel = "meal_plan_all_recipes_clear",
        dde2 = "meal_plan_all_recipes_clear"
    ),
    MADE_RECIPES_CLEAR(
        mixpanel = "meal_plan_made_recipes_clear",
        dde2 = "meal_plan_made_recipes_clear"
    ),
    /**
     * The sent key puts the words in a different order from the constant name (all_recipe_add), so
     * the key can't be built from the name.
     */
    SMART_PROMPT_RECIPES_ADD_ALL(
        mixpanel = "meal_plan_smart_prompt_all_recipe_add",
        dde2 = "meal_plan_smart_prompt_all_recipe_add"
    ),

    MEAL_PLAN_PROMPT_ADD_RECIPE(
        mixpanel = "meal_plan_recipe_card_add",
        dde2 = "meal_plan_recipe_card_add"
    ),
    /**
     * These three entries hold plain phrases with spaces and capitals, not the snake_case keys
     * used elsewhere.
     */
    MEAL_PLAN_PROMPT_ADD_RECIPE_ADD(
        mixpanel = "Add",
        dde2 = "Add"
    ),
    MEAL_PLAN_PROMPT_ADD_RECIPE_NO_ADD(
        mixpanel = "No add",
        dde2 = "No add"
    ),
    MEAL_PLAN_PROMPT_ADD_RECIPE_DONT_SHOW(
        mixpanel = "Don't show",
        dde2 = "Don't show"
    ),

    EMPTY_STATE_CREATE(
        mixpanel = "meal_plan_empty_state_create",
        dde2 = "meal_plan_empty_state_create"
    ),
    EMPTY_STATE_BROWSE(
        mixpanel = "meal_plan_empty_state_browse",
        dde2 = "meal_plan_empty_state_browse"
    ),

    /**
     * Unlike the snake_case keys above, this one has no meal_plan_ prefix.
     */
    COOKING_REMINDER(
        mixpanel = "cooking_reminder",
        dde2 = "cooking_reminder"
    )
}
