/*
 * Creates the quick-add view models for a ViewModelProvider, giving each the application and, for
 * the more-recipes screen, its navigation args; any other class is rejected.
 */
package com.ixlevex.android.feature.meal.planner.quickadd

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixlevex.android.data.di.DataInjector

class QuickAddViewModelFactory(
    private val app: Application,
    private val args: QuickAddMoreRecipesFragmentArgs? = null
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        return when {

            modelClass.isAssignableFrom(QuickAddMoreRecipesViewModel::class.java) -> {
                // args is required here: a factory built without args throws a
                // NullPointerException when asked for this class.
                QuickAddMoreRecipesViewModel(app, args!!)
            }

            modelClass.isAssignableFrom(QuickAddRecipesViewModel::class.java) -> {
                // The auth repo comes from DataInjector; the view model fetches its meal planner
                // repo by itself.
                QuickAddRecipesViewModel(app, DataInjector.repoProvider.provideAuthRepo())
            }

            else -> {
                throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
            }
        } as T
    }
}
