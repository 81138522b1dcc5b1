/*
 * Has no fields, so every instance reports only the fixed event type and the meal-planning view
 * type.
 */
package com.ixlevex.android.tracking.data.model.meal.planner

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

class MealPlanRemoveFromShoppingEvent : AnalyticsEvent(
    AnalyticsConstants.EventType.EventMealPlanRemoveFromShopping,
    AnalyticsConstants.ViewType.MEAL_PLANNING
)
