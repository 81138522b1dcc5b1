/*
 * Models the deletion of a meal-plan cooking reminder as an analytics event, passing a fixed event
 * type and the meal-planning view to AnalyticsEvent.
 */
package com.ixlevex.android.tracking.data.model.meal.planner

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

/**
 * scheduleTime is a plain String, and no format is enforced here.
 */
data class MealPlanCookingReminderDelete(
    val recipeId: String,
    val recipeIxlevexId: String,
    val recipeGlobalId: String,
    val scheduleSuccesful: Boolean,
    val scheduleTime: String,
    val scheduleSetType: MealPlanFromType
) : AnalyticsEvent(
    AnalyticsConstants.EventType.EventMealPlanCookingReminderDelete,
    AnalyticsConstants.ViewType.MEAL_PLANNING
)
