/*
 * Creates the cookbook view model from the application and two objects taken from DataInjector's
 * providers, for use with ViewModelProvider.
 */
package com.ixlevex.android.feature.cookbook.model

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixlevex.android.data.di.DataInjector

/**
 * Builds CookbookViewModel from the home feed repository and the app state.
 */
class CookbookVMFactory(private val application: Application) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of CookbookViewModel; any other
        // class reaches the exception below.
        if (modelClass.isAssignableFrom(CookbookViewModel::class.java)) {
            return CookbookViewModel(
                application,
                DataInjector.repoProvider.provideHomeFeed2Repo(),
                DataInjector.appProvider.provideAppState()
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
