/*
 * Analytics event for opening the extended menu of a meal plan item, identified by three recipe
 * ids.
 */
package com.ixlevex.android.tracking.data.model.meal.planner

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

data class MealPlanItemExtendMenuEvent(
    val recipeId: String,
    val recipeIxlevexId: String,
    val recipeGlobalId: String
) :
    AnalyticsEvent(
        AnalyticsConstants.EventType.EventMealPlanItemExtendMenu,
        AnalyticsConstants.ViewType.MEAL_PLANNING
    ) {
    /**
     * Declared in the body, so this fixed value is left out of equals, hashCode and copy.
     */
    val extensionType = "vertical_ellipsis"
}
