/*
 * Analytics event for a call-to-action on the meal planning empty state, logged under the meal
 * planning view with its action, button text and content features.
 */
package com.ixlevex.android.tracking.data.model.meal.planner

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

data class MealPlanEmptyStateCta(
    val isClick: Boolean,
    val actionType: MealPlanActionType,
    val buttonText: String,
    val contentFeatures: MealPlanContentFeature
) :
    AnalyticsEvent(
        AnalyticsConstants.EventType.EventMealPlanEmptyStateCta,
        AnalyticsConstants.ViewType.MEAL_PLANNING
    ) {
    /**
     * Private setters and no writer inside the class keep both flags false, and being body
     * properties they are left out of equals, hashCode and copy.
     */
    var isPopup = false
        private set
    var isFloating = false
        private set
}
