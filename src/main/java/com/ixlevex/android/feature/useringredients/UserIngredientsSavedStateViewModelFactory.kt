/*
 * Lets ViewModelProvider create UserIngredientsViewModel. The AbstractSavedStateViewModelFactory
 * base builds the SavedStateHandle from the owner's saved-state registry and defaultArgs. The
 * application, two repositories and the app state are fetched from their providers each time
 * create runs.
 */
package com.ixlevex.android.feature.useringredients

import android.app.Application
import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.ixlevex.android.IxlevexApp
import com.ixlevex.android.data.di.DataInjector

/**
 * Builds UserIngredientsViewModel with a SavedStateHandle seeded from defaultArgs.
 */
class UserIngredientsSavedStateViewModelFactory(
    private val app: Application,
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * The activity serves as both the source of the Application and the SavedStateRegistryOwner.
     */
    constructor(activity: FragmentActivity, defaultArgs: Bundle?) : this(activity.application, activity, defaultArgs)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // isAssignableFrom also matches supertypes, so asking for ViewModel itself yields a
        // UserIngredientsViewModel.
        if (modelClass.isAssignableFrom(UserIngredientsViewModel::class.java)) {
            return UserIngredientsViewModel(
                app,
                handle,
                IxlevexApp.getRepoProvider().provideProSubscriptionRepo(),
                DataInjector.repoProvider.provideFeatureRepo(),
                DataInjector.appProvider.provideAppState()
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
