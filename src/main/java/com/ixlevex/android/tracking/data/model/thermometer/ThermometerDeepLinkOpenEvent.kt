/*
 * Analytics event for opening a thermometer deep link, recording the URL. Unlike the other events
 * here that carry super properties, these may be null.
 */
package com.ixlevex.android.tracking.data.model.thermometer

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.AnalyticsConstants.ViewType
import com.ixlevex.android.tracking.data.AnalyticsEvent

data class ThermometerDeepLinkOpenEvent(
    val viewType: ViewType,
    val deepLinkUrl: String,
    val thermometerSuperProperties: ThermometerSuperProperties?
) :
    AnalyticsEvent(AnalyticsConstants.EventType.EventThermometerDeeplinkOpen, viewType)
