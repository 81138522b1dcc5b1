/*
 * Builds a share screen's state once, when the view model is constructed: the title, whether the
 * app-invite option appears, and the apps able to receive a share. It queries the package manager
 * with an intent built from uriFilter, drops excluded entries, and sorts the rest by label. It
 * then wraps the result as AppList or NoData inside a LiveData that nothing here updates.
 */
package com.ixlevex.android.feature.share

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixlevex.android.activities.AddAYumURBDialog
import com.ixlevex.android.data.AppStateProvider
import com.ixlevex.android.tracking.abtesting.MixpanelTweaks
import java.util.Collections

class ShareAppViewModel(appState: AppStateProvider, title: String, uriFilter: String?, showAppInvite: Boolean) : ViewModel() {
    /**
     * Set only during construction, so later changes to installed apps or to the tweak are not
     * picked up.
     */
    var viewState: LiveData<ShareAppViewState> = updateViewState(appState, title, uriFilter, showAppInvite)

    private fun updateViewState(appState: AppStateProvider, title: String, uriFilter: String?, showAppInvite: Boolean): LiveData<ShareAppViewState> {
        val showAppInviteFeature = canShowAppInvite(showAppInvite)
        val appList = getAppList(appState, uriFilter)

        return MutableLiveData(ShareAppViewState(title, showAppInviteFeature, appList))
    }

    private fun getAppList(appState: AppStateProvider, uriFilter: String?): ShareAppViewState.Result {
        val list =  getFilteredApps(appState, uriFilter)
        // An empty list after filtering is reported as NoData, never as an empty AppList.
        return if (list.isNotEmpty()) ShareAppViewState.Result.AppList(list) else ShareAppViewState.Result.NoData
    }

    private fun canShowAppInvite(isEnabled: Boolean): Boolean {
        // Both conditions must hold: the caller's flag can disable the invite, and the remote
        // tweak can hide it even when the caller enables it.
        return isEnabled && !MixpanelTweaks.hideAppInvite.get()
    }

    private fun getShareIntent(uriFilter: String?): Intent {
        // A filter URI limits results to apps that handle ACTION_SENDTO for that URI; without one,
        // any app accepting plain-text ACTION_SEND qualifies.
        return if (uriFilter != null) {
            Intent(Intent.ACTION_SENDTO, Uri.parse(uriFilter))
        } else {
            Intent().apply {
                action = Intent.ACTION_SEND
                type = INTENT_DEFAULT_TYPE
            }
        }
    }

    private fun getFilteredApps(appState: AppStateProvider, uriFilter: String?): List<ResolveInfo> {
        val packageManager = appState.packageManager
        val list = packageManager.queryIntentActivities(getShareIntent(uriFilter), 0)
        val iterator = list.iterator()

        while (iterator.hasNext()) {
            val resolveInfo = iterator.next()
            val activityInfo = resolveInfo.activityInfo

            // Removes through the iterator so entries can be dropped while the list is walked.
            if (shouldRemoveAppFromList(activityInfo)) {
                iterator.remove()
            }
        }

        // Sorts in place by each app's visible label.
        Collections.sort(list, ResolveInfo.DisplayNameComparator(packageManager))

        return list
    }

    // Hides Bluetooth sharing and the app's own share target from the list
    private fun shouldRemoveAppFromList(activityInfo: ActivityInfo): Boolean {
        // One test matches by package name, the other by the exact activity class name.
        return activityInfo.packageName == "com.android.bluetooth" || activityInfo.name == AddAYumURBDialog::class.java.name
    }

    class ShareAppViewState(val title: String = "", val shareAppEnabled: Boolean = true, val result: Result) {
        sealed class Result {
            data class AppList(val list: List<ResolveInfo>): Result()
            object NoData: Result()
        }
    }

    companion object {
        const val INTENT_DEFAULT_TYPE = "text/plain"
    }
}
