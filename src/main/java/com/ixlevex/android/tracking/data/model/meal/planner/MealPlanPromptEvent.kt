/*
 * One event covers both showing and clicking a meal-plan prompt, told apart by isClick;
 * promptAction stays empty unless the caller supplies one.
 */
package com.ixlevex.android.tracking.data.model.meal.planner

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

data class MealPlanPromptEvent(
    val isClick: Boolean,
    val promptType: String,
    val promptName: String,
    val promptLabel: String,
    val promptAction: String = ""
) : AnalyticsEvent(
    AnalyticsConstants.EventType.EventMealPlanPrompt,
    AnalyticsConstants.ViewType.MEAL_PLANNING
)
