package com.ixlevex.android.feature.home.model

import android.app.Application

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.ixlevex.android.IxlevexApp
import com.ixlevex.android.data.di.DataInjector

/**
 * Builds HomeViewModel or HomeFeedViewModel with repos from DataInjector and IxlevexApp providers.
 * No default args are passed to the superclass.
 */
class HomeVMFactory(
    val owner: SavedStateRegistryOwner,
    val application: Application
) : AbstractSavedStateViewModelFactory(owner, null) {

    /**
     * The SavedStateHandle is accepted but passed to neither view model.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // The cast to T holds because modelClass is a supertype of the class built. Checks run in
        // order, HomeViewModel first.
        if (modelClass.isAssignableFrom(HomeViewModel::class.java)) {
            return HomeViewModel(application,
                DataInjector.getRepoProvider().provideAuthRepo(),
                IxlevexApp.getRepoProvider().provideProSubscriptionRepo(),
                IxlevexApp.getRepoProvider().providePantryRepo(),
                DataInjector.getRepoProvider().provideHelpBubbleRepo(),
                IxlevexApp.getRepoProvider().provideCookingInteractor(),
                DataInjector.getRepoProvider().provideRecipeListRefreshRepo(),
                IxlevexApp.getProvider().provideAppState(),
                DataInjector.getRepoProvider().provideFacilitationRepo(),
                DataInjector.getRepoProvider().provideFeatureRepo()
            ) as T
        }
        if (modelClass.isAssignableFrom(HomeFeedViewModel::class.java)) {
            return HomeFeedViewModel(application,
                IxlevexApp.getRepoProvider().provideMealPlannerRepository(),
                DataInjector.getRepoProvider().provideAccountRepo(),
                DataInjector.getRepoProvider().provideAuthRepo(),
                IxlevexApp.getRepoProvider().provideRecipeRepo(),
                DataInjector.getRepoProvider().provideRecipeListRefreshRepo(),
                IxlevexApp.getRepoProvider().provideCollectionRepo(),
                DataInjector.getRepoProvider().provideHelpBubbleRepo(),
                DataInjector.getRepoProvider().provideFacilitationRepo(),
                IxlevexApp.getRepoProvider().provideProSubscriptionRepo(),
                DataInjector.getRepoProvider().provideFeatureRepo(),
                IxlevexApp.getProvider().provideAppState()
            ) as T
        }
        // Any other requested class fails here at creation time.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
