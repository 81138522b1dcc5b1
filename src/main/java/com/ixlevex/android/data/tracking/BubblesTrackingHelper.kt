/*
 * Builds a ScheduledData snapshot from six integer counters stored in preferences, so the model
 * holds whatever counts were saved at the moment of the call.
 */
package com.ixlevex.android.data.tracking

import com.ixlevex.android.data.local.PreferencesHelper
import com.ixlevex.android.tracking.data.model.ScheduledData

object BubblesTrackingHelper {
    fun createScheduledData(): ScheduledData {
        val preferencesHelper = PreferencesHelper.getInstance()
        // Each counter is read by its string key with a default of 0, so a key that was never
        // written reports zero instead of failing; these keys must match the ones the counts are
        // stored under, or the builder quietly receives zeros.
        return ScheduledData.Builder()
            .setSuccessfulScheduleCount(
                preferencesHelper.getInt(
                    "successfulScheduleCount",
                    0
                )
            )
            .setFailedScheduleCount(
                preferencesHelper.getInt(
                    "failedScheduleCount",
                    0
                )
            )
            .setDeletedScheduleCount(
                preferencesHelper.getInt(
                    "deletedScheduleCount",
                    0
                )
            )
            .setNotificationViewedCount(
                preferencesHelper.getInt(
                    "notificationViewedCount",
                    0
                )
            )
            .setNotificationActionsCount(
                preferencesHelper.getInt(
                    "notificationActionsCount",
                    0
                )
            )
            .setNotificationScheduledCount(
                preferencesHelper.getInt(
                    "notificationScheduledCount",
                    0
                )
            )
            .create()
    }
}
