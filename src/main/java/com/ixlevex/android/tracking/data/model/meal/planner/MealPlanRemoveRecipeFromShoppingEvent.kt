/*
 * Builds an immutable analytics event for removing a meal-plan recipe from the shopping list.
 */
package com.ixlevex.android.tracking.data.model.meal.planner

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent
import com.ixlevex.android.tracking.data.model.ShoppingListAddEvent

/**
 * Both the event type and the MEAL_PLANNING view are fixed here, so only the recipe identifiers,
 * the pro/guided flags and the ShoppingListAddEvent.AddType differ between instances.
 */
data class MealPlanRemoveRecipeFromShoppingEvent(
    val recipeId : String,
    val recipeIxlevexId : String,
    val recipeGlobalId : String,
    val isProRecipe : Boolean,
    val isGuided : Boolean,
    val addType : ShoppingListAddEvent.AddType
) : AnalyticsEvent(AnalyticsConstants.EventType.EventMealPlanRemoveRecipeFromShopping,
    AnalyticsConstants.ViewType.MEAL_PLANNING)
