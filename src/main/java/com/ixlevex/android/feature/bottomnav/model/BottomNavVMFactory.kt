/*
 * Builds BottomNavViewModel instances bound to a saved-state owner, taking the auth and feature
 * repositories from DataInjector.
 */
package com.ixlevex.android.feature.bottomnav.model

import android.app.Application

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.ixlevex.android.data.di.DataInjector

class BottomNavVMFactory(
    val owner: SavedStateRegistryOwner,
    val application: Application
) :
    AbstractSavedStateViewModelFactory(owner, null) {

    /**
     * The cast to T cannot be checked because of type erasure; the isAssignableFrom test guards
     * it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // The SavedStateHandle is not handed to the view model; only this one class is supported.
        if (modelClass.isAssignableFrom(BottomNavViewModel::class.java)) {
            return BottomNavViewModel(
                application,
                DataInjector.repoProvider.provideAuthRepo(),
                DataInjector.repoProvider.provideFeatureRepo()
            ) as T
        }
        // Reached for any other class, for example when this factory is asked for an unrelated
        // ViewModel.
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
