/*
 * Serves only two ViewModel classes and ignores the key and the SavedStateHandle. Each call looks
 * up every repo again, so the factory keeps nothing but the owner and application. The constructor
 * argument order must match each ViewModel's constructor exactly.
 */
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

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // isAssignableFrom also matches supertypes, so asking for ViewModel itself returns a
        // HomeViewModel, because this check comes first.
        if (modelClass.isAssignableFrom(HomeViewModel::class.java)) {
            return HomeViewModel(application,
                DataInjector.repoProvider.provideAuthRepo(),
                IxlevexApp.getRepoProvider().provideProSubscriptionRepo(),
                IxlevexApp.getRepoProvider().providePantryRepo(),
                DataInjector.repoProvider.provideHelpBubbleRepo(),
                IxlevexApp.getRepoProvider().provideCookingInteractor(),
                DataInjector.repoProvider.provideRecipeListRefreshRepo(),
                IxlevexApp.getProvider().provideAppState(),
                DataInjector.repoProvider.provideFacilitationRepo(),
                DataInjector.repoProvider.provideFeatureRepo()
            ) as T
        }
        // Reached only when the class is not HomeViewModel or one of its supertypes.
        if (modelClass.isAssignableFrom(HomeFeedViewModel::class.java)) {
            return HomeFeedViewModel(application,
                IxlevexApp.getRepoProvider().provideMealPlannerRepository(),
                DataInjector.repoProvider.provideAccountRepo(),
                DataInjector.repoProvider.provideAuthRepo(),
                IxlevexApp.getRepoProvider().provideRecipeRepo(),
                DataInjector.repoProvider.provideRecipeListRefreshRepo(),
                IxlevexApp.getRepoProvider().provideCollectionRepo(),
                DataInjector.repoProvider.provideHelpBubbleRepo(),
                DataInjector.repoProvider.provideFacilitationRepo(),
                IxlevexApp.getRepoProvider().provideProSubscriptionRepo(),
                DataInjector.repoProvider.provideFeatureRepo(),
                IxlevexApp.getProvider().provideAppState()
            ) as T
        }
        // Any other class fails here rather than falling back to a default.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
