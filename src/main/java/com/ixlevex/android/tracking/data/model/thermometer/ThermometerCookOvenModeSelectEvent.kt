/*
 * Records an oven-mode choice during a thermometer cook as an analytics event, carrying the oven's
 * id, name, mode and temperature, and whether turn-off was selected, alongside the shared cooking
 * and super properties.
 */
package com.ixlevex.android.tracking.data.model.thermometer

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent
import com.ixlevex.android.tracking.dde2.ThermometerCookToolType

data class ThermometerCookOvenModeSelectEvent(
    val viewType: AnalyticsConstants.ViewType,
    val cookToolType: ThermometerCookToolType,
    val thingId: String,
    val ovenName: String?,
    val ovenMode: String,
    val ovenTemp: Int,
    val turnOffSelected: Boolean,
    val connectedThermometersCount: Number,
    val cookingCommonProperties: ThermometerCookingCommonProperties,
    val thermometerSuperProperties: ThermometerSuperProperties
) : AnalyticsEvent(AnalyticsConstants.EventType.EventThermometerCookOvenModeSelect, viewType)
