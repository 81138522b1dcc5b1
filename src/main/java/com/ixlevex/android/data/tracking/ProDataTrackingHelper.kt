/*
 * Reports billing failures to analytics by turning any non-OK billing response code into a
 * PRO_ERROR event that names the failure kind and carries the code, then adding screen params and
 * tracking it.
 */
package com.ixlevex.android.data.tracking

import com.android.billingclient.api.BillingClient
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.tracking.Analytics
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.model.ErrorEvent
import com.ixlevex.android.tracking.data.model.ProErrorEventData
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper

object ProDataTrackingHelper {
    fun trackSubscriptionError(errorCode: Int?) {
        // A null code is not OK, so it goes on to be reported.
        if (errorCode == BillingClient.BillingResponseCode.OK) {
            return
        }

        YLog.debug("ProTrackingHelper", "trackSubscriptionError: $errorCode")
        // ITEM_ALREADY_OWNED maps to duplicate_subscription and every other code to
        // failed_payment, with a null code sent as ERROR.
        val event = ErrorEvent(
            AnalyticsConstants.ViewType.PRO_ERROR,
            if (errorCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) ProErrorEventData(
                "duplicate_subscription",
                errorCode ?: BillingClient.BillingResponseCode.ERROR
            )
            else ProErrorEventData(
                "failed_payment",
                errorCode ?: BillingClient.BillingResponseCode.ERROR
            )
        )
        YAnalyticsHelper.addAnalyticsScreenParams(event)
        Analytics.trackEvent(event)
    }
}
