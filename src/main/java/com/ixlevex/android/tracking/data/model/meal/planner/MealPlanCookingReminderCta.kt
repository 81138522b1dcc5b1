/*
 * Records a tap on a meal-plan cooking reminder CTA as an EventMealPlanCookingReminderCta event in
 * the MEAL_PLANNING view.
 */
package com.ixlevex.android.tracking.data.model.meal.planner

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

data class MealPlanCookingReminderCta(
    val isClick: Boolean,
    val actionType: MealPlanActionType,
    val buttonText: String,
    val contentFeatures: MealPlanContentFeature
) : AnalyticsEvent(
    AnalyticsConstants.EventType.EventMealPlanCookingReminderCta,
    AnalyticsConstants.ViewType.MEAL_PLANNING
) {
    /**
     * isPopup is true for every instance, and isFloating starts false and can be changed only from
     * inside this class.
     */
    val isPopup = true
    var isFloating = false
        private set
}
