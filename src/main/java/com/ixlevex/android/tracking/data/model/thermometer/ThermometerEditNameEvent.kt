/*
 * Describes the analytics event for renaming a thermometer, carrying the new name, the
 * connected-thermometer count and the shared thermometer properties.
 */
package com.ixlevex.android.tracking.data.model.thermometer

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

data class ThermometerEditNameEvent(
    val viewType: AnalyticsConstants.ViewType,
    val thermometerEditedName: String,
    val connectedThermometersCount: Number,
    val thermometerSuperProperties: ThermometerSuperProperties
) : AnalyticsEvent(AnalyticsConstants.EventType.EventThermometerEditName, viewType)
