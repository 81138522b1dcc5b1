/*
 * Handles app creation by sending a broadcast scoped to the app's own package. The flag that says
 * whether the broadcast should be sent is read and written straight through FacilitationRepo
 * without caching. onAppCreated does not check that flag itself.
 */
package com.ixlevex.android.data.feature.facilitation

import android.content.Context
import android.content.Intent
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AppCreatedUseCase
import com.ixlevex.android.data.FacilitationRepo

class AppCreatedUseCaseImpl(
    private val context: Context,
    private val facilitationRepo: FacilitationRepo,
) : AppCreatedUseCase {

    private val TAG = javaClass.simpleName

    override fun onAppCreated() {
        sendAppCreatedBroadcast(context)
    }

    override fun shouldSendAppCreatedBroadcast() = facilitationRepo.shouldSendAppCreatedBroadcast()

    override fun setShouldSendAppCreatedBroadcast(shouldSendAppCreatedBroadcast: Boolean) {
        facilitationRepo.setShouldSendAppCreatedBroadcast(shouldSendAppCreatedBroadcast)
    }

    private fun sendAppCreatedBroadcast(context: Context) {
        YLog.debug(TAG, "sendAppCreatedBroadcast")
        Intent().also { intent ->
            intent.action = "com.ixlevex.android.APP_CREATED_BROADCAST"
            // Setting the package limits delivery to receivers inside this same app, so other
            // installed apps do not get this broadcast.
            intent.`package` = context.packageName
            context.sendBroadcast(intent)
        }
    }
}
