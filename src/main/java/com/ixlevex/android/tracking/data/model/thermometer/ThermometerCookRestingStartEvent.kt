/*
 * Builds an analytics event of the fixed EventThermometerCookRestingStart type, with the same
 * fields as the resting-cancel event.
 */
package com.ixlevex.android.tracking.data.model.thermometer

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

/**
 * The event type is hard-wired here, so callers choose only the view type and property values.
 */
data class ThermometerCookRestingStartEvent(
    val viewType: AnalyticsConstants.ViewType,
    val thermometerCookScreenMode: ThermometerCookScreenMode,
    val connectedThermometersCount: Number,
    val cookingCommonProperties: ThermometerCookingCommonProperties,
    val thermometerSuperProperties: ThermometerSuperProperties
) : AnalyticsEvent(
    AnalyticsConstants.EventType.EventThermometerCookRestingStart, viewType
)
