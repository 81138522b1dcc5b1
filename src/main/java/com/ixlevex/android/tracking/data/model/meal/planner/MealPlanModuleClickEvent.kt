/*
 * Analytics event for a click on a meal planning module; content type, order and carousel id
 * default to empty strings when the caller omits them.
 */
package com.ixlevex.android.tracking.data.model.meal.planner

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

data class MealPlanModuleClickEvent(
    val moduleType: String,
    val moduleName: String,
    val moduleText: String,
    val contentType: String = "",
    val moduleOrder: String = "",
    val carouselId: String = ""
) : AnalyticsEvent(
    AnalyticsConstants.EventType.EventMealPlanModuleClick,
    AnalyticsConstants.ViewType.MEAL_PLANNING
)
