package com.ixlevex.android.tracking.data.model.thermometer

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

/**
 * Represent a ThermometerCookCookingStart event.
 *
 * @property thermometerCookScreenMode The type of Thermometer cooking screen mode
 * @property connectedThermometersCount The number of Thermometers connected in the app
 * @property cookingCommonProperties Thermometer Additional Properties related to cooking operations
 *
 */
data class ThermometerCookCookingStartEvent(
    val viewType: AnalyticsConstants.ViewType,
    val thermometerCookScreenMode: ThermometerCookScreenMode,
    val connectedThermometersCount: Number,
    val cookingCommonProperties: ThermometerCookingCommonProperties,
    val thermometerSuperProperties: ThermometerSuperProperties
) : AnalyticsEvent(AnalyticsConstants.EventType.EventThermometerCookCookingStart, viewType)
