/*
 * Builds an immutable analytics event for removing a recipe from the meal plan.
 */
package com.ixlevex.android.tracking.data.model.meal.planner

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

/**
 * The event type is fixed, while the caller supplies the screen, the recipe identifiers, the
 * flags, the author and the MealPlanFromType.
 */
data class MealPlanRemoveRecipeEvent(
    val recipeId : String,
    val recipeIxlevexId : String,
    val recipeGlobalId : String,
    val isProRecipe : Boolean,
    val isGuided : Boolean,
    val author: String,
    val fromType: MealPlanFromType,
    val screenType : AnalyticsConstants.ViewType
) : AnalyticsEvent(AnalyticsConstants.EventType.EventMealPlanRemoveRecipe,screenType)
