/*
 * Marks the start of setting a meal-plan cooking reminder as a meal-planning analytics event.
 */
package com.ixlevex.android.tracking.data.model.meal.planner

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

/**
 * Unlike the result, edit and delete events, it carries no time or success field.
 */
data class MealPlanCookingReminderStart(
    val recipeId: String,
    val recipeIxlevexId: String,
    val recipeGlobalId: String,
    val scheduleSetType: MealPlanFromType
) : AnalyticsEvent(
    AnalyticsConstants.EventType.EventMealPlanCookingReminderStart,
    AnalyticsConstants.ViewType.MEAL_PLANNING
)
