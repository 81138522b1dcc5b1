/*
 * Builds the meal planner's view models for the ViewModelProvider, matching the requested class by
 * assignability. The planner view model gets the application plus repositories, app state and
 * feature data from two providers, while the clear-planner view model needs no arguments. Any
 * other class is rejected with an exception naming it.
 */
package com.ixlevex.android.feature.meal.planner

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixlevex.android.IxlevexApp
import com.ixlevex.android.data.di.DataInjector
import com.ixlevex.android.feature.meal.planner.actions.ClearPlannerViewModel

class MealPlanViewModelFactory(private val app: Application) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The unchecked cast to T holds because each branch is entered only when the requested
        // class can accept the instance built there.
        return if (modelClass.isAssignableFrom(MealPlannerViewModel::class.java)) {
            MealPlannerViewModel(
                    app,
                    IxlevexApp.getRepoProvider().provideProSubscriptionRepo(),
                    DataInjector.repoProvider.provideAuthRepo(),
                    DataInjector.repoProvider.provideAccountRepo(),
                    IxlevexApp.getRepoProvider().provideCollectionRepo(),
                    IxlevexApp.getRepoProvider().provideMealPlannerRepository(),
                    DataInjector.repoProvider.provideHelpBubbleRepo(),
                    DataInjector.appProvider.provideAppState(),
                    DataInjector.repoProvider.provideFeatureRepo()) as T
        } else if (modelClass.isAssignableFrom(ClearPlannerViewModel::class.java)) {
            ClearPlannerViewModel() as T
        } else {
            // Reached for any class other than the two handled above, so adding a new view model
            // here needs its own branch.
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}
