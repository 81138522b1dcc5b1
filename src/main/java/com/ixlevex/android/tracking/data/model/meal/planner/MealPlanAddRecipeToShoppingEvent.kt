package com.ixlevex.android.tracking.data.model.meal.planner

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent
import com.ixlevex.android.tracking.data.model.ShoppingListAddEvent

/**
 * Fired when an individual recipe on a Meal Plan is added to a shopping list.
 *
 * @see ShoppingListAddEvent.AddType
 */
data class MealPlanAddRecipeToShoppingEvent(
    val recipeId: String,
    val recipeIxlevexId: String,
    val recipeGlobalId: String,
    val isProRecipe: Boolean,
    val isGuided: Boolean,
    val addType: ShoppingListAddEvent.AddType
) : AnalyticsEvent(
    AnalyticsConstants.EventType.EventMealPlanAddRecipeToShopping,
    AnalyticsConstants.ViewType.MEAL_PLANNING
)
