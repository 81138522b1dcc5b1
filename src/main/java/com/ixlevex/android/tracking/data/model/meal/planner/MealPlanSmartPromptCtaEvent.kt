/*
 * Builds a meal-planning smart-prompt CTA event that records a click and the button text.
 */
package com.ixlevex.android.tracking.data.model.meal.planner

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

/**
 * actionType defaults to SMART_PROMPT_RECIPES_ADD_ALL; data-class equality covers only these three
 * constructor values.
 */
data class MealPlanSmartPromptCtaEvent(
    val isClick : Boolean,
    val buttonText : String,
    val actionType : MealPlanActionType = MealPlanActionType.SMART_PROMPT_RECIPES_ADD_ALL
) : AnalyticsEvent(AnalyticsConstants.EventType.EventMealPlanSmartPromptCta,
    AnalyticsConstants.ViewType.MEAL_PLANNING){
    /**
     * This is always true.
     */
    val isPopup: Boolean = true
    /**
     * The setter is private, so the value stays false unless this class changes it.
     */
    var isFloating: Boolean = false
        private set
}
