/*
 * Builds ConnectScreenViewModel for ViewModelProvider, pulling its thermometer, auth and feature
 * repositories from DataInjector.repoProvider; any other requested class is rejected.
 */
package com.ixlevex.android.feature.auth.model.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixlevex.android.data.di.DataInjector
import com.ixlevex.android.feature.auth.model.ConnectScreenViewModel

class ConnectVMFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts requests for supertypes of ConnectScreenViewModel, such as
        // ViewModel itself.
        if (modelClass.isAssignableFrom(ConnectScreenViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ConnectScreenViewModel(
                DataInjector.repoProvider.thermometerDataRepo,
                DataInjector.repoProvider.provideAuthRepo(),
                DataInjector.repoProvider.provideFeatureRepo()
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
