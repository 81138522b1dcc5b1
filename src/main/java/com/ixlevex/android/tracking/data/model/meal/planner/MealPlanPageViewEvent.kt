/*
 * Describes a meal-planning page view by the page the user came from, with the web display type
 * falling back to "N/A" when not given.
 */
package com.ixlevex.android.tracking.data.model.meal.planner

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.model.PageViewEvent

class MealPlanPageViewEvent(
    val previousPage: String,
    val webDisplayType: String = "N/A"
) : PageViewEvent(
    AnalyticsConstants.EventType.MealPlanPageViewEvent,
    AnalyticsConstants.ViewType.MEAL_PLANNING
)
