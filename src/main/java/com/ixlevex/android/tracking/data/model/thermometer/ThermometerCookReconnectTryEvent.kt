/*
 * Describes an analytics event for an attempt to reconnect a thermometer during a cook. It carries
 * the screen mode and the number of connected thermometers.
 */
package com.ixlevex.android.tracking.data.model.thermometer

import com.ixlevex.android.tracking.AnalyticsConstants.EventType.EventThermometerReconnectTry
import com.ixlevex.android.tracking.AnalyticsConstants.ViewType
import com.ixlevex.android.tracking.data.AnalyticsEvent

/**
 * The event type is fixed here, so callers give only the view and the payload.
 * connectedThermometersCount takes any Number subtype, such as Int or Long.
 */
data class ThermometerCookReconnectTryEvent(
    val viewType: ViewType,
    val thermometerCookScreenMode: ThermometerCookScreenMode,
    val connectedThermometersCount: Number,
    // common properties to all cooking events
    val cookingCommonProperties: ThermometerCookingCommonProperties,
    // super properties
    val thermometerSuperProperties: ThermometerSuperProperties
) : AnalyticsEvent(EventThermometerReconnectTry, viewType)
