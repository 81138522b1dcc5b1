/*
 * Builds YumsSearchViewModel with a SavedStateHandle, taking repositories from the app's providers
 * and the search query from the launching Intent.
 */
package com.ixlevex.android.feature.collection.model

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.ixlevex.android.IxlevexApp
import com.ixlevex.android.data.di.DataInjector

class YumsSearchFactory(
        val app: Application,
        owner: SavedStateRegistryOwner,
        val activityIntent: Intent?
) : AbstractSavedStateViewModelFactory(owner, null) {

    /**
     * Any requested class that YumsSearchViewModel can't be assigned to falls through to the
     * exception below.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        if (modelClass.isAssignableFrom(YumsSearchViewModel::class.java)) {
            val authRepo = DataInjector.repoProvider.provideAuthRepo()
            val searchRepo = DataInjector.repoProvider.provideSearchRepo()
            val proRepo = IxlevexApp.getRepoProvider().provideProSubscriptionRepo()
            val featureRepo = DataInjector.repoProvider.provideFeatureRepo()
            // A null intent and a missing extra both give an empty query, never null.
            val query = this.activityIntent?.getStringExtra("yums_search_query") ?: ""
            // The cast is unchecked because T is erased at runtime, but the isAssignableFrom check
            // above makes the result fit the requested type.
            @Suppress("UNCHECKED_CAST")
            return YumsSearchViewModel(app, authRepo, searchRepo, proRepo, featureRepo, query) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
