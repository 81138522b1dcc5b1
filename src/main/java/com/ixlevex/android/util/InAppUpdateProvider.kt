/*
 * Drives Play in-app updates through one AppUpdateManager created from the application.
 * checkUpdateAvailable fetches update info. When an update is available and the given type is
 * allowed, it stores that type and starts the update flow. requestUpdate starts the flow again
 * with the stored type. Every activity resume re-checks for a developer-triggered update in
 * progress, and onActivityResult retries when the flow reports failure.
 */
package com.ixlevex.android.util

import android.app.Activity
import android.app.Application
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.ixlevex.android.commons.YLog

class InAppUpdateProvider(application: Application) {

    companion object {
        private val TAG: String = InAppUpdateProvider::class.java.simpleName
    }

    private var appUpdateManager: AppUpdateManager =
        AppUpdateManagerFactory.create(application)

    /**
     * Update type passed to every flow start; it stays IMMEDIATE until checkUpdateAvailable finds
     * an allowed update and replaces it with the requested type.
     */
    private var appUpdateType = AppUpdateType.IMMEDIATE

    init {
        // Registered for the application's lifetime, so every activity resume runs checkOnResume.
        application.registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacksAdapter() {
            override fun onActivityResumed(activity: Activity) {
                super.onActivityResumed(activity)

                checkOnResume(activity)
            }
        })
    }

    /**
     * Reports true once the flow has been started, not after install. Reports false when there is
     * no update, the type is not allowed, or fetching the info fails.
     */
    fun checkUpdateAvailable(updateType: Int, activity: Activity, result: ((Boolean) -> Unit)?) {
        YLog.debug(TAG, "Check for updates")
        appUpdateManager.appUpdateInfo?.addOnSuccessListener { appUpdateInfo ->
            val updateIsAvailable =
                appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            val updateIsAllowed = appUpdateInfo.isUpdateTypeAllowed(updateType)

            if (updateIsAvailable && updateIsAllowed) {
                YLog.debug(TAG, "Update available")
                appUpdateType = updateType
                requestUpdate(appUpdateInfo, activity)
                result?.invoke(true)
            } else {
                YLog.debug(TAG, "No Update available")
                result?.invoke(false)
            }

        }?.addOnFailureListener(UpdateCheckFailureListener(result))
    }

    private fun requestUpdate(appUpdateInfo: AppUpdateInfo, activity: Activity) {
        // 1078 is the request code matched in onActivityResult
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            appUpdateType,
            activity,
            1078
        )

    }

    /**
     * Fetches fresh update info and starts the flow with the stored type; result is only invoked,
     * with false, if fetching fails.
     */
    fun requestUpdate(activity: Activity, result: ((Boolean) -> Unit)? = null) {
        appUpdateManager.appUpdateInfo?.addOnSuccessListener { appUpdateInfo ->
            requestUpdate(appUpdateInfo, activity)
        }?.addOnFailureListener(UpdateRequestFailureListener(result))
    }

    fun checkOnResume(activity: Activity) {
        appUpdateManager
            .appUpdateInfo?.addOnSuccessListener { appUpdateInfo ->

                //Resume an update flow that is already in progress
                if (appUpdateInfo.updateAvailability()
                    == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                ) {
                    // Starts the flow again on the resumed activity so an update left in progress
                    // continues.
                    requestUpdate(appUpdateInfo, activity)
                }
            }

    }

    /**
     * Must be forwarded from the host activity's onActivityResult; other request codes and
     * unlisted result codes are ignored.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, activity: Activity) {
        if (requestCode == 1078) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    YLog.debug(TAG, "Result Ok")
                }
                Activity.RESULT_CANCELED -> {
                    YLog.debug(TAG, "Result Cancelled")
                }
                ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                    YLog.debug(TAG, "Update Failure")
                    // Retries by fetching fresh info and restarting the flow with the stored type.
                    requestUpdate(activity)
                }

                else -> {}
            }
        }
    }

}
