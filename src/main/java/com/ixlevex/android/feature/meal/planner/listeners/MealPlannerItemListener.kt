/*
 * Callbacks from a planner row: toggling made state by plan and item id, taps on the row or its
 * menu, and swipe open or close.
 */
package com.ixlevex.android.feature.meal.planner.listeners

import com.ixlevex.android.feature.meal.planner.MealPlannerItemUI

interface MealPlannerItemListener {
    fun onMadeIt(mealPlanId: String, mealPlanItemId: String, isMade: Boolean)
    fun onItemClicked(item: MealPlannerItemUI)
    fun onItemMenuClicked(item: MealPlannerItemUI)
    fun onSwipeOpened(item: MealPlannerItemUI)
    fun onSwipeClosed(item: MealPlannerItemUI)
}
