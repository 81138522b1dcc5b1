/*
 * Records the outcome of editing a meal-plan cooking reminder as an analytics event under the
 * meal-planning view.
 */
package com.ixlevex.android.tracking.data.model.meal.planner

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

/**
 * Holds both the existing and the edited time, so one event captures the change along with its
 * success flag.
 */
data class MealPlanCookingReminderEditResult(
    val recipeId: String,
    val recipeIxlevexId: String,
    val recipeGlobalId: String,
    val scheduleSuccesful: Boolean,
    val scheduleExistingTime: String,
    val scheduleEditedTime: String,
    val scheduleSetType: MealPlanFromType
) : AnalyticsEvent(
    AnalyticsConstants.EventType.EventMealPlanCookingReminderEditResult,
    AnalyticsConstants.ViewType.MEAL_PLANNING
)
