/*
 * Packages one thermometer-cook disconnection as an immutable analytics event made of screen mode,
 * thermometer count and the shared property groups.
 */
package com.ixlevex.android.tracking.data.model.thermometer

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

/**
 * The event type is fixed here, so callers supply only the view type.
 */
data class ThermometerCookDisconnectedEvent(
    val viewType: AnalyticsConstants.ViewType,
    val thermometerCookScreenMode: ThermometerCookScreenMode,
    val connectedThermometersCount: Number,
    val cookingCommonProperties: ThermometerCookingCommonProperties,
    val thermometerSuperProperties: ThermometerSuperProperties) : AnalyticsEvent(AnalyticsConstants.EventType.EventThermometerCookDisconnected, viewType)
