/*
 * Sends analytics events for the Pro subscription outcome. The success event carries version-1
 * event data, and a failed payment is reported as an error event with its code. Both events get
 * screen parameters added before they are tracked.
 */
package com.ixlevex.android.data.tracking

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.tracking.Analytics
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.model.ErrorEvent
import com.ixlevex.android.tracking.data.model.ProErrorEventData
import com.ixlevex.android.tracking.data.model.recipe.pro.ProAnalyticsEvent
import com.ixlevex.android.tracking.data.model.recipe.pro.ProDDE2EventData
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper

object ProTrackingHelper {
    fun trackSubscriptionSuccess() {
        ProAnalyticsEvent(AnalyticsConstants.EventType.EventProSubscriptionSuccess,
                          AnalyticsConstants.ViewType.PRO_SUBSCRIPTION_SUCCESS).run {

            setDde2EventData(
                ProDDE2EventData()
                    .setEventVersion(1)
            )

            YAnalyticsHelper.addAnalyticsScreenParams(this)
            Analytics.trackEvent(this)
        }
    }

    fun trackSubscriptionError(errorCode: Int?) {
        // Only an exact zero is skipped, so a null code still passes and is reported with 6 put in
        // its place.
        if (errorCode != 0) {
            YLog.debug("ProTrackingHelper", "trackSubscriptionError: $errorCode")

            val errorEventData = ProErrorEventData(ProErrorEventData.ERROR_FAILED_PAYMENT, errorCode ?: 6)
            val errorEvent = ErrorEvent(AnalyticsConstants.ViewType.PRO_ERROR, errorEventData)

            YAnalyticsHelper.addAnalyticsScreenParams(errorEvent)
            Analytics.trackEvent(errorEvent)
        }
    }
}
