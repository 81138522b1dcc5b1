package com.ixlevex.android.tracking.data.model.thermometer

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

/**
 * Represent a ThermometerCookDiffScreenAlert event.
 *
 * @property alertType The type of the screen alert
 * @property thermometerCookScreenMode The type of Thermometer cooking screen mode
 * @property cookingCommonProperties Thermometer Additional Properties related to cooking operations
 * @property connectedThermometersCount The number of Thermometers connected in the app
 */
data class ThermometerCookDiffScreenAlertEvent(
    val viewType: AnalyticsConstants.ViewType,
    val alertType: ThermometerCookAlertType,
    val thermometerCookScreenMode: ThermometerCookScreenMode,
    val cookingCommonProperties: ThermometerCookingCommonProperties,
    val connectedThermometersCount: Number,
    val thermometerSuperProperties: ThermometerSuperProperties
) : AnalyticsEvent(AnalyticsConstants.EventType.EventThermometerCookDiffScreenAlert, viewType)
