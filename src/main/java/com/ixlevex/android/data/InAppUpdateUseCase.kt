package com.ixlevex.android.data

import android.app.Activity

/**
 * requestUpdate and onActivityResult must be used together. requestUpdate's callback is optional
 * and defaults to null, while checkUpdateAvailable requires one and also takes an Int updateType.
 */
interface InAppUpdateUseCase {
    /**
     * Will request a Google In-App update. If the app update was triggered via this method, it is important the following
     * function is called on the [Activity.onActivityResult] method:
     * [InAppUpdateUseCase.onActivityResult]
     * If this requirement is not followed, then the In-App update will not be started (just the notification to the user) and
     * we will not be able to know the results of the operation.
     *
     * @param activity [Activity] reference to pass to the Google update library.
     * @param result Will return true if it was successful or false otherwise. This is just the notifications of the update,
     * will not confirm if the update was successful or not.
     */
    fun requestUpdate(activity: Activity, result: ((Boolean) -> Unit)? = null)

    /**
     * Listens for the Activity Result upon an app upgrade has been requested. This must be invoked
     * if the following function [InAppUpdateUseCase.requestUpdate] has been called.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, activity: Activity)

    /**
     * Will make a request to check if an update is available.
     *
     * @param result True if update available, and false otherwise
     */
    fun checkUpdateAvailable(updateType: Int, activity: Activity, result: (Boolean) -> Unit)
}
