package com.ixlevex.android.tracking.data.model.meal.planner

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

/**
 * Fired when a recipe is added to a meal plan.
 *
 * @see MealPlanContentFeature
 * @see MealPlanFromType
 */
data class MealPlanAddRecipeEvent(
    val recipeId: String,
    val recipeIxlevexId: String,
    val recipeGlobalId: String,
    val isProRecipe: Boolean,
    val isGuided: Boolean,
    val author: String,
    val fromType: MealPlanFromType,
    val contentFeatures: String,
    val screenType: AnalyticsConstants.ViewType
) : AnalyticsEvent(
    AnalyticsConstants.EventType.EventMealPlanAddRecipe,
    screenType
)
