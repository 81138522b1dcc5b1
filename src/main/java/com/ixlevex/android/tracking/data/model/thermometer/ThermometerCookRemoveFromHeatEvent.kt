/*
 * Describes an analytics event fired when a cook reaches the remove-from-heat step. It has the
 * same payload as the reconnect event but a different fixed event type.
 */
package com.ixlevex.android.tracking.data.model.thermometer

import com.ixlevex.android.tracking.AnalyticsConstants.EventType.EventThermometerCookRemoveFromHeat
import com.ixlevex.android.tracking.AnalyticsConstants.ViewType
import com.ixlevex.android.tracking.data.AnalyticsEvent

/**
 * Passes the fixed remove-from-heat event type and viewType to AnalyticsEvent. The other fields
 * are kept only as data class properties, so data class equality compares them too.
 */
data class ThermometerCookRemoveFromHeatEvent(
    val viewType: ViewType,
    val thermometerCookScreenMode: ThermometerCookScreenMode,
    val connectedThermometersCount: Number,
    // common properties to all cooking events
    val cookingCommonProperties: ThermometerCookingCommonProperties,
    // super properties
    val thermometerSuperProperties: ThermometerSuperProperties
) : AnalyticsEvent(EventThermometerCookRemoveFromHeat, viewType)
