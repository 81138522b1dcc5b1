/*
 * Holds a smart prompt plan item's text and listener, and logs a view event with its cta each time
 * one is constructed.
 */
package com.ixlevex.android.feature.meal.planner

import com.ixlevex.android.analytics.MealPlannerTrackingHelper

class MealPlannerSmartPromptUI(
    val title: String,
    val description: String,
    val cta: String,
    val listener: MealPlanPromptListener
) : AbstractPlanItemUI() {

    init {
        MealPlannerTrackingHelper.trackMealPlanSmartPromptView(cta)
    }

    override val viewType: PlanItemViewType get() {
        return PlanItemViewType.SMART_PROMPT
    }

    /**
     * Derived from the view type alone, so every instance returns the same id.
     */
    override val stableId: Long get() {
        return PlanItemViewType.SMART_PROMPT.hashCode().toLong()
    }

}
