/*
 * Analytics event for a "made it" click on a meal plan recipe, carrying its three ids, pro and
 * guided flags and author.
 */
package com.ixlevex.android.tracking.data.model.meal.planner

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

data class MealPlanMadeItClickedEvent(
    val recipeId: String,
    val recipeIxlevexId: String,
    val recipeGlobalId: String,
    val isProRecipe: Boolean,
    val isGuided: Boolean,
    val author: String
) :
    AnalyticsEvent(
        AnalyticsConstants.EventType.EventMealPlanMadeItClicked,
        AnalyticsConstants.ViewType.MEAL_PLANNING
    )
