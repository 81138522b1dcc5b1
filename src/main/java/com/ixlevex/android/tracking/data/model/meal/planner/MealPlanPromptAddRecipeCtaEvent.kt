/*
 * Records an impression of the add-recipe prompt's call to action; it has the same fields as the
 * click event, but its name defaults to "cta_impression".
 */
package com.ixlevex.android.tracking.data.model.meal.planner

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

data class MealPlanPromptAddRecipeCtaEvent(
    val buttonText: String,
    val actionType: MealPlanActionType = MealPlanActionType.MEAL_PLAN_PROMPT_ADD_RECIPE,
    val name: String = "cta_impression"

) : AnalyticsEvent(
    AnalyticsConstants.EventType.EventMealPlanPromptAddRecipeCta,
    AnalyticsConstants.ViewType.MEAL_PLANNING
) {
    /**
     * Nothing in this class reassigns it, so it remains false.
     */
    var isFloating = false
        private set

    val isPopup = true

}
