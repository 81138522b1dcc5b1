/*
 * Describes the analytics event for choosing an oven in a thermometer cook, tagged with the
 * oven-selection event type and view type.
 */
package com.ixlevex.android.tracking.data.model.thermometer

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent
import com.ixlevex.android.tracking.dde2.ThermometerCookToolType

/**
 * Every field is a public constructor value kept as given, and ovenName may be null.
 */
data class ThermometerCookSelectOvenEvent(
    val viewType: AnalyticsConstants.ViewType,
    val cookToolType: ThermometerCookToolType,
    val thingId: String,
    val ovenName: String?,
    val connectedThermometersCount: Number,
    val cookingCommonProperties: ThermometerCookingCommonProperties,
    val thermometerSuperProperties: ThermometerSuperProperties
) : AnalyticsEvent(AnalyticsConstants.EventType.EventThermometerCookSelectOven, viewType)
