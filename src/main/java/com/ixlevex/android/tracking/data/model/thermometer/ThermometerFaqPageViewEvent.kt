/*
 * Describes the thermometer FAQ page-view event, reporting where the page was opened from.
 */
package com.ixlevex.android.tracking.data.model.thermometer

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

data class ThermometerFaqPageViewEvent(
    private val viewType: AnalyticsConstants.ViewType,
    private val thermometerEntryPoint: ThermometerEntryPoint,
    val thermometerSuperProperties: ThermometerSuperProperties
) : AnalyticsEvent(AnalyticsConstants.EventType.EventThermometerFaqPageView, viewType) {
    /**
     * Resolved once at construction; as a body property it is left out of equals, hashCode and
     * toString.
     */
    val entryPoint: String = thermometerEntryPoint.trackingName
}
