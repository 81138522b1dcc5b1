/*
 * Supplies the four share-screen arguments to the view model, since the default factory cannot
 * pass constructor arguments.
 */
package com.ixlevex.android.feature.share

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixlevex.android.data.AppStateProvider

class ShareViewModelFactory(
    private val appState: AppStateProvider,
    private val title: String,
    private val uriFilter: String?,
    private val showAppInvite: Boolean
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Ignores modelClass and always builds a ShareAppViewModel, so it is only valid when that type
     * is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        ShareAppViewModel(appState,title, uriFilter, showAppInvite ) as T
}
