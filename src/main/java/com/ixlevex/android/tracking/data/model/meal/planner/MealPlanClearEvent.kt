package com.ixlevex.android.tracking.data.model.meal.planner

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

/**
 * Fired when a meal plan is cleared.
 *
 * @see MealPlanClearType
 */
class MealPlanClearEvent(
    val numItemsCleared: Int,
    val clearType: MealPlanClearType,
    val eventType: AnalyticsConstants.EventType
) : AnalyticsEvent(
    eventType,
    AnalyticsConstants.ViewType.MEAL_PLANNING
)
