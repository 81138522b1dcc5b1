package com.ixlevex.android.tracking.data.model.thermometer

import com.ixlevex.android.tracking.AnalyticsConstants.EventType
import com.ixlevex.android.tracking.AnalyticsConstants.ViewType
import com.ixlevex.android.tracking.data.AnalyticsEvent

/**
 *  This data class will hold the data for thermometer app open event
 */
data class ThermometerAppOpenEvent(
    val viewType: ViewType,
    val openType: String,
    val thermometerSuperProperties: ThermometerSuperProperties?
) : AnalyticsEvent(EventType.EventThermometerAppOpen, viewType)
