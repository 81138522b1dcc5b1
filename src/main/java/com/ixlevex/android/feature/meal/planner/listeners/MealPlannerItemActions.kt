/*
 * Actions a planner item can trigger: reminding, adding to or removing from the shopping list, and
 * deleting. Each takes the MealPlannerItemUI plus a tracking value, MealPlanFromType or
 * ShoppingListAddEvent.AddType.
 */
package com.ixlevex.android.feature.meal.planner.listeners

import com.ixlevex.android.feature.meal.planner.MealPlannerItemUI
import com.ixlevex.android.tracking.data.model.ShoppingListAddEvent
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanFromType

interface MealPlannerItemActions {
    fun onRemind(item: MealPlannerItemUI, fromType: MealPlanFromType)
    fun onAddToShopping(item: MealPlannerItemUI, addType: ShoppingListAddEvent.AddType)
    fun onRemoveFromShopping(item: MealPlannerItemUI, addType: ShoppingListAddEvent.AddType)
    fun onDelete(item: MealPlannerItemUI, fromType: MealPlanFromType)
}
