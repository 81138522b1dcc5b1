package com.ixlevex.android.tracking.data.model.thermometer

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

/*
 * Analytics event sent when a thermometer cook is completed.
 */
data class ThermometerCookCompleteEvent(
    val viewType: AnalyticsConstants.ViewType,
    val thermometerCookScreenMode: ThermometerCookScreenMode,
    val connectedThermometersCount: Number,
    val cookingCommonProperties: ThermometerCookingCommonProperties,
    val thermometerSuperProperties: ThermometerSuperProperties,
) : AnalyticsEvent(AnalyticsConstants.EventType.EventThermometerCookComplete, viewType)
