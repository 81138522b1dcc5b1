/*
 * Records removing one named ingredient from the shopping list during meal planning, classified
 * with the AddType enum nested in ShoppingListAddEvent.
 */
package com.ixlevex.android.tracking.data.model.meal.planner

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent
import com.ixlevex.android.tracking.data.model.ShoppingListAddEvent

data class MealPlanRemoveIngredientFromShoppingEvent(
    val ingredientName: String,
    val addType: ShoppingListAddEvent.AddType

) : AnalyticsEvent(
    AnalyticsConstants.EventType.EventMealPlanRemoveIngredientFromShopping,
    AnalyticsConstants.ViewType.MEAL_PLANNING
)
