/*
 * Holds title, subtitle and drawable values for one empty-planner page, each -1 by default.
 */
package com.ixlevex.android.feature.meal.planner.empty

class EmptyPlannerViewModel(
    var title: Int = -1,
    var subtitle: Int = -1,
    var drawable: Int = -1
)
