/*
 * Declares what the planner options sheet binds to: a dismiss event, planner state flags, and one
 * handler for each menu action.
 */
package com.ixlevex.android.feature.meal.planner.actions

import androidx.databinding.ObservableBoolean
import com.ixlevex.android.data.reactive.SingleLiveEvent

interface MealPlanMenuDelegate {
    val dismissSheetEvent: SingleLiveEvent<Boolean>

    val isPlannerEmpty: ObservableBoolean

    val isPlannerInShopping: Boolean

    fun onHelpClicked()

    fun onFeedbackClicked()

    fun onDismissSheetClicked()

    fun onClearPlannerClicked()

    fun onShoppingListClicked()
}
