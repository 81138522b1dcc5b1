package com.ixlevex.android.tracking.data.model.meal.planner

/**
 * Modules where the events were triggered
 */
enum class MealPlanModuleType(val categoryMixpanel: String) {

    SMART_PROMPT("meal_plan_smart_prompt"),
    /**
     * Values are sent as written, so CAROUSEL keeps its capitalisation.
     */
    CAROUSEL("Carousel")

}
