/*
 * Supplies the planner's feedback footer row, exposing its click handler to the bound layout.
 */
package com.ixlevex.android.feature.meal.planner

import com.ixlevex.android.feature.pantry.listeners.FeedbackClickHandler

class MealPlannerFooterUI(val handler: FeedbackClickHandler) : AbstractPlanItemUI() {

    override val viewType: PlanItemViewType
        get() = PlanItemViewType.FOOTER_TYPE

    /**
     * Every footer returns the same id, so a list holds one footer, as MealPlannerListUI builds
     * it.
     */
    override val stableId: Long
        get() = PlanItemViewType.FOOTER_TYPE.hashCode().toLong()

}
