/*
 * Callbacks for the two ways of clearing the planner: made items only, or all items.
 */
package com.ixlevex.android.feature.meal.planner.listeners

interface ClearPlannerListener {
    fun onClearMadeOnly()
    fun onClearAll()
}
