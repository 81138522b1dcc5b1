/*
 * Analytics event for a cook that ends with no rest, carrying the same fields as the disconnection
 * event.
 */
package com.ixlevex.android.tracking.data.model.thermometer

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

/**
 * Only the fixed event type passed to AnalyticsEvent sets this apart from the disconnection event.
 */
data class ThermometerCookEndedNoRestEvent(
    val viewType: AnalyticsConstants.ViewType,
    val thermometerCookScreenMode: ThermometerCookScreenMode,
    val connectedThermometersCount: Number,
    val cookingCommonProperties: ThermometerCookingCommonProperties,
    val thermometerSuperProperties: ThermometerSuperProperties): AnalyticsEvent(AnalyticsConstants.EventType.EventThermometerCookEndedNoRest, viewType)
