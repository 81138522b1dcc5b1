/*
 * Builds the quick-add recipe selection view model, passing in the screen type the factory was
 * created with.
 */
package com.ixlevex.android.feature.meal.planner.quickadd

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixlevex.android.tracking.AnalyticsConstants

class QuickAddSelectionViewModelFactory(private val screenType: AnalyticsConstants.ViewType) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of that class; any unrelated class falls
        // through to IllegalArgumentException.
        if (modelClass.isAssignableFrom(QuickAddRecipeSelectionViewModel::class.java)) {
            return QuickAddRecipeSelectionViewModel(screenType) as T
        }

        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
