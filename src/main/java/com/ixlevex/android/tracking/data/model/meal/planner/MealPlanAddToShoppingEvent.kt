package com.ixlevex.android.tracking.data.model.meal.planner

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

/**
 * Fired when a meal plan is added to a shopping list.
 */
class MealPlanAddToShoppingEvent : AnalyticsEvent(
    AnalyticsConstants.EventType.EventMealPlanAddToShopping,
    AnalyticsConstants.ViewType.MEAL_PLANNING
)
