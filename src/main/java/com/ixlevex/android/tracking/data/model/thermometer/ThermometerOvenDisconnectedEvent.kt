/*
 * Analytics event data for an oven disconnect. It passes the fixed
 * EventThermometerOvenDisconnected type and the view type to AnalyticsEvent, and its fields carry
 * oven identity, mode, temperature, turn-off flag and shared property bundles.
 */
package com.ixlevex.android.tracking.data.model.thermometer

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

/**
 * connectedThermometersCount is typed as Number, so an Int, Long or other numeric type can be
 * passed; ovenTemperature is a plain Int with no range checked here.
 */
data class ThermometerOvenDisconnectedEvent(
    val viewType: AnalyticsConstants.ViewType,
    val thingId: String,
    val ovenName: String,
    val ovenMode: String,
    val ovenTemperature: Int,
    val ovenTurnOff: Boolean,
    val connectedThermometersCount: Number,
    val cookingCommonProperties: ThermometerCookingCommonProperties,
    val thermometerSuperProperties: ThermometerSuperProperties
) : AnalyticsEvent(
    AnalyticsConstants.EventType.EventThermometerOvenDisconnected,
    viewType
)
