/*
 * Creates RecipeMealPlannerViewModel for a ViewModelProvider, passing it the Application and five
 * repositories taken from DataInjector.repoProvider and IxlevexApp.getRepoProvider().
 */
package com.ixlevex.android.feature.recipe.model.factory

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixlevex.android.IxlevexApp
import com.ixlevex.android.data.di.DataInjector
import com.ixlevex.android.feature.recipe.RecipeMealPlannerViewModel

class RecipeMealPlannerVMFactory(private val app: Application) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only RecipeMealPlannerViewModel or a supertype of it is accepted. Any other class
        // throws, so the cast to T below is unchecked but only reached for a matching class.
        return if (modelClass.isAssignableFrom(RecipeMealPlannerViewModel::class.java)) {
            RecipeMealPlannerViewModel(
                app,
                DataInjector.repoProvider.provideAccountRepo(),
                IxlevexApp.getRepoProvider().provideCollectionRepo(),
                DataInjector.repoProvider.provideAuthRepo(),
                IxlevexApp.getRepoProvider().provideProSubscriptionRepo(),
                DataInjector.repoProvider.provideFeatureRepo()
            )
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        } as T
    }

}
