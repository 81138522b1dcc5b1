/*
 * Builds a meal-planning event for adding meal-plan items to a shopping list.
 */
package com.ixlevex.android.tracking.data.model.meal.planner

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent
import com.ixlevex.android.tracking.data.model.ShoppingListAddEvent

/**
 * The caller chooses the event type, but the view is always MEAL_PLANNING; numberOfItems is passed
 * separately from both lists.
 */
class ShoppingListFromMealPlanEvent(val addType: ShoppingListAddEvent.AddType, val numberOfItems: Int, val listOfNames: List<String>, val contentIds: List<String>, val eventType : AnalyticsConstants.EventType) : AnalyticsEvent(
        eventType, AnalyticsConstants.ViewType.MEAL_PLANNING)
