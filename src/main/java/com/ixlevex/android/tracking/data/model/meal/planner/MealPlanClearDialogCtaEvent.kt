package com.ixlevex.android.tracking.data.model.meal.planner

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

/**
 * Fired when a CTA button is clicked on the Clear Meal Plan dialog.
 *
 * @see MealPlanActionType
 */
data class MealPlanClearDialogCtaEvent(
    val isClick: Boolean,
    val buttonText: String,
    val actionType: MealPlanActionType
) : AnalyticsEvent(
    AnalyticsConstants.EventType.EventMealPlanClearDialogCta,
    AnalyticsConstants.ViewType.MEAL_PLANNING
) {
    /**
     * Always true: the Clear Meal Plan dialog is a popup.
     */
    val isPopup = true
    /**
     * Private setter, never changed here, so always false.
     */
    var isFloating = false
        private set
}
