/*
 * Builds an analytics event of the fixed EventThermometerCookScreenModeSwitch type, with the same
 * fields as the resting events.
 */
package com.ixlevex.android.tracking.data.model.thermometer

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

/**
 * thermometerCookScreenMode is supplied separately from the event type, and only viewType goes to
 * the superclass.
 */
data class ThermometerCookScreenModeSwitchEvent(
    val viewType: AnalyticsConstants.ViewType,
    val thermometerCookScreenMode: ThermometerCookScreenMode,
    val connectedThermometersCount: Number,
    val cookingCommonProperties: ThermometerCookingCommonProperties,
    val thermometerSuperProperties: ThermometerSuperProperties
) : AnalyticsEvent(
    AnalyticsConstants.EventType.EventThermometerCookScreenModeSwitch, viewType
)
