/*
 * Declares what a planner sheet layout binds to: nullable observable resource ids for planner and
 * shopping, plus click handlers.
 */
package com.ixlevex.android.feature.meal.planner.actions

import androidx.databinding.ObservableField

interface MealPlannerBottomSheetViewModel {

    fun plannerResId(): ObservableField<Int>?

    fun shoppingResId(): ObservableField<Int>?

    fun onFeedbackClicked()

    fun onHelpClicked()

    fun onClearPlannerClicked()

    fun onShoppingListClicked()
}
