package com.ixlevex.android.tracking.data.model.meal.planner

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

/**
 * Optional fields default to empty strings rather than null, so every property is always non-null.
 */
data class MealPlanModuleViewEvent(
    val moduleType: String, // The type of module
    val moduleName: String, // The name of the module
    val moduleText: String, // The text of the module
    val contentType: String = "",
    val moduleOrder: String = "",
    val carouselId: String = ""
) : AnalyticsEvent(
    AnalyticsConstants.EventType.EventMealPlanModuleView,
    AnalyticsConstants.ViewType.MEAL_PLANNING
)
