/*
 * Analytics event for a changed thermometer cook setup: AnalyticsEvent receives the fixed
 * setup-changed event type and the view type, and the event carries screen mode, connected
 * thermometer count and both shared property bundles.
 */
package com.ixlevex.android.tracking.data.model.thermometer

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

data class ThermometerCookSetupChangedEvent(
    val viewType: AnalyticsConstants.ViewType,
    val thermometerCookScreenMode: ThermometerCookScreenMode,
    val connectedThermometersCount: Number,
    val cookingCommonProperties: ThermometerCookingCommonProperties,
    val thermometerSuperProperties: ThermometerSuperProperties
) : AnalyticsEvent(
    AnalyticsConstants.EventType.EventThermometerCookSetupChanged,
    viewType)
