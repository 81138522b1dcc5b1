/*
 * Base for meal planner list rows, each giving a view type and a stable id.
 */
package com.ixlevex.android.feature.meal.planner

abstract class AbstractPlanItemUI {

    abstract val viewType: PlanItemViewType
    abstract val stableId: Long

    enum class PlanItemViewType {
        ITEM_TYPE,
        FOOTER_TYPE,
        SMART_PROMPT
    }
}
