/*
 * Builds an analytics event of the fixed EventThermometerCookRestingCancel type, carrying screen
 * mode, thermometer count and shared property groups.
 */
package com.ixlevex.android.tracking.data.model.thermometer

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

/**
 * Only viewType is passed to the AnalyticsEvent constructor; the other fields live solely as
 * data-class properties.
 */
data class ThermometerCookRestingCancelEvent(
    val viewType: AnalyticsConstants.ViewType,
    val thermometerCookScreenMode: ThermometerCookScreenMode,
    val connectedThermometersCount: Number,
    val cookingCommonProperties: ThermometerCookingCommonProperties,
    val thermometerSuperProperties: ThermometerSuperProperties
) : AnalyticsEvent(
    AnalyticsConstants.EventType.EventThermometerCookRestingCancel, viewType
)
