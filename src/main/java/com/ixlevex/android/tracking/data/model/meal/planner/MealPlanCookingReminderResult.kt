/*
 * Records the outcome of scheduling a meal-plan cooking reminder as an analytics event under the
 * meal-planning view.
 */
package com.ixlevex.android.tracking.data.model.meal.planner

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

/**
 * Has the same fields as the delete event, and only the event type passed to AnalyticsEvent
 * differs.
 */
data class MealPlanCookingReminderResult(
    val recipeId: String,
    val recipeIxlevexId: String,
    val recipeGlobalId: String,
    val scheduleSuccesful: Boolean,
    val scheduleTime: String,
    val scheduleSetType: MealPlanFromType
) : AnalyticsEvent(
    AnalyticsConstants.EventType.EventMealPlanCookingReminderResult,
    AnalyticsConstants.ViewType.MEAL_PLANNING
)
