package com.ixlevex.android.tracking.data.model.thermometer

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

/*
 * Analytics event sent when a thermometer cook raises an alert.
 */
data class ThermometerCookAlertEvent(
    val viewType: AnalyticsConstants.ViewType,
    val alertType: ThermometerCookAlertType,
    val thermometerCookScreenMode: ThermometerCookScreenMode,
    val connectedThermometersCount: Number,
    val cookingCommonProperties: ThermometerCookingCommonProperties,
    val thermometerSuperProperties: ThermometerSuperProperties,
) : AnalyticsEvent(AnalyticsConstants.EventType.EventThermometerCookAlert, viewType)
