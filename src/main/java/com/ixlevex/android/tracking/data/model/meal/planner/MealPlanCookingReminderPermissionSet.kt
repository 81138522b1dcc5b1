/*
 * Reports, as a meal-planning analytics event, whether the cooking reminder permission was set.
 */
package com.ixlevex.android.tracking.data.model.meal.planner

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

/**
 * Carries only a single Boolean and no recipe fields.
 */
data class MealPlanCookingReminderPermissionSet(
    val permissionSet: Boolean
) : AnalyticsEvent(
    AnalyticsConstants.EventType.EventMealPlanCookingReminderPermissionSet,
    AnalyticsConstants.ViewType.MEAL_PLANNING
)
