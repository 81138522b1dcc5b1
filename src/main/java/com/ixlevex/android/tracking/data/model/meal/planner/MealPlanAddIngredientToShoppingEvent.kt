/*
 * Records a meal plan ingredient added to the shopping list, reusing ShoppingListAddEvent.AddType;
 * event and view types are fixed.
 */
package com.ixlevex.android.tracking.data.model.meal.planner

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent
import com.ixlevex.android.tracking.data.model.ShoppingListAddEvent

data class MealPlanAddIngredientToShoppingEvent(
    val ingredientName: String,
    val addType: ShoppingListAddEvent.AddType
) : AnalyticsEvent(AnalyticsConstants.EventType.EventMealPlanAddIngredientToShopping, AnalyticsConstants.ViewType.MEAL_PLANNING)
