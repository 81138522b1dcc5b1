/*
 * Drives Play Core in-app updates through an AppUpdateManager built from the Application.
 * checkUpdateAvailable fetches update info and, when an update is available and the requested type
 * is allowed, saves that type and launches the update flow, reporting the outcome through a
 * callback. Every later launch reuses the saved type. A lifecycle callback registered at
 * construction relaunches the flow on each activity resume while an update started by the app is
 * still in progress. onActivityResult, which callers must feed their results, retries after an
 * in-app update failure.
 */
package com.ixlevex.android.data.feature.facilitation

import android.app.Activity
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.InAppUpdateUseCase
import com.ixlevex.android.util.ActivityLifecycleCallbacksAdapter

/**
 * The lifecycle callback is registered on the Application in init, so each instance adds one more
 * callback that stays for the life of the process.
 */
class InAppUpdateUseCaseImpl(application: Application) : InAppUpdateUseCase {


    companion object{

        private const val  TAG = "InAppUpdateUseCaseImpl"

        private const val APP_UPDATE_REQUEST_CODE = 1078

    }

    private var appUpdateManager: AppUpdateManager
    /**
     * Stays IMMEDIATE until checkUpdateAvailable finds an allowed update, then holds that caller's
     * type for every later launch, including resume and retry relaunches.
     */
    private var appUpdateType = AppUpdateType.IMMEDIATE




    init {
        // creates instance of the manager
        appUpdateManager = AppUpdateManagerFactory.create(application)



        application.registerActivityLifecycleCallbacks(object :
            ActivityLifecycleCallbacksAdapter() {
            override fun onActivityResumed(activity: Activity) {
                super.onActivityResumed(activity)
                checkOnResume(activity)
            }
        })

    }

    /**
     * Passes the given Intent through unchanged and wraps the returned code and data in an
     * ActivityResult.
     */
    class RequestInAppUpdate: ActivityResultContract<Intent, ActivityResult>(){
        override fun createIntent(context: Context, input: Intent): Intent {
            return input
        }
        override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
            return ActivityResult(resultCode, intent)
        }
    }


    override fun checkUpdateAvailable(updateType: Int, activity: Activity, result: (Boolean) -> Unit) {

        YLog.debug(TAG, "Check for updates")

        val appUpdateInfoTask: com.google.android.play.core.tasks.Task<AppUpdateInfo>? =
            appUpdateManager.appUpdateInfo

        // With the safe calls, a null task attaches no listeners, and the callback is then never
        // invoked.
        appUpdateInfoTask
            ?.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(updateType) ) {
                    // Request the update.
                    YLog.debug(TAG, "Update available")
                    appUpdateType = updateType
                    requestUpdate(appUpdateInfo, activity)
                    // Reports true as soon as the flow is started, not when the update finishes. A
                    // failed query or an unavailable or disallowed update reports false.
                    result?.invoke(true)
                } else {
                    YLog.debug(TAG, "No Update available")
                    result?.invoke(false)
                }

            }

            ?.addOnFailureListener { _ ->
                result?.invoke(false)
            }
    }

    /**
     * Launches the flow without checking availability, using the saved type. Only a failed query
     * reaches the callback; a successful launch never invokes it.
     */
    override fun requestUpdate(activity: Activity, result: ((Boolean) -> Unit)?) {
        val appUpdateInfoTask: com.google.android.play.core.tasks.Task<AppUpdateInfo>? =
            appUpdateManager.appUpdateInfo

        appUpdateInfoTask
            ?.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
                requestUpdate(appUpdateInfo, activity)
            }

            ?.addOnFailureListener { _ ->
                result?.invoke(false)
            }
    }


    /**
     * Only RESULT_IN_APP_UPDATE_FAILED is acted on, by launching the flow again with no callback.
     * OK and cancel are logged only, and other request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, activity: Activity) {
       if (requestCode == APP_UPDATE_REQUEST_CODE) {
            when (resultCode) {
                RESULT_OK -> YLog.debug(TAG, "Result Ok")
                RESULT_CANCELED -> YLog.debug(TAG, "Result Cancelled")
                com.google.android.play.core.install.model.ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                    YLog.debug(TAG, "Update Failure")
                    requestUpdate(activity)
                }
            }
        }
    }

    /**
     * Results arrive in the activity's onActivityResult under request code 1078, which must be
     * forwarded to onActivityResult here for the retry to happen.
     */
    private fun requestUpdate(appUpdateInfo: AppUpdateInfo, activity: Activity) {
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            appUpdateType,
            activity,
            APP_UPDATE_REQUEST_CODE
        )
    }

    /**
     * Acts only on DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS and attaches no failure listener, so
     * errors during this check are dropped.
     */
    private fun checkOnResume(activity: Activity) {

        val appUpdateInfoTask: com.google.android.play.core.tasks.Task<AppUpdateInfo>? =
            appUpdateManager.appUpdateInfo

        appUpdateInfoTask
            ?.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->

                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    // If an in-flight update is detected,
                    // the update flow is started again.
                        requestUpdate(appUpdateInfo = appUpdateInfo, activity = activity)
                }
            }
    }

    private fun requestUpdate(activity: Activity) {
        requestUpdate(activity, null)
    }
}
