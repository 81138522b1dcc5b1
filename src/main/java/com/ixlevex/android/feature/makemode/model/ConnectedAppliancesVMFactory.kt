/*
 * Supplies ConnectedAppliancesViewModel to the lifecycle ViewModel machinery. It wires in the
 * Application passed in, a fresh MakeModeLocalStore, three repositories from DataInjector's repo
 * provider and the make-it-mode repository from IxlevexApp's provider.
 */
package com.ixlevex.android.feature.makemode.model

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixlevex.android.IxlevexApp
import com.ixlevex.android.data.di.DataInjector
import com.ixlevex.android.data.feature.makemode.MakeModeLocalStore

/**
 * Builds only ConnectedAppliancesViewModel, taking its repositories from DataInjector and
 * IxlevexApp; any other requested class throws IllegalArgumentException.
 */
class ConnectedAppliancesVMFactory(private val app: Application) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The cast to T is unchecked, but it is only reached after the isAssignableFrom test below has
     * passed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        when {
            // True when the requested class is ConnectedAppliancesViewModel itself or one of its
            // supertypes, so asking for plain ViewModel also yields this model.
            modelClass.isAssignableFrom(ConnectedAppliancesViewModel::class.java) ->
                return ConnectedAppliancesViewModel(
                    app,
                    MakeModeLocalStore(),
                    DataInjector.repoProvider.provideAuthRepo(),
                    DataInjector.repoProvider.provideFeatureRepo(),
                    DataInjector.repoProvider.provideGeblDataRepo(),
                    IxlevexApp.getRepoProvider().provideMakeItModeRepo()) as T
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}
