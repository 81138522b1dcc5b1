/*
 * Records a click on the overflow menu of the thermometer cook screen as an analytics event,
 * tagged with the current screen mode and the connected thermometer count.
 */
package com.ixlevex.android.tracking.data.model.thermometer

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

/**
 * All fields are public constructor properties, so data-class equality compares every one of them.
 */
data class ThermometerCookOverflowMenuClickEvent(
    val viewType: AnalyticsConstants.ViewType,
    val thermometerCookScreenMode: ThermometerCookScreenMode,
    val connectedThermometersCount: Number,
    val cookingCommonProperties: ThermometerCookingCommonProperties,
    val thermometerSuperProperties: ThermometerSuperProperties
) : AnalyticsEvent(AnalyticsConstants.EventType.EventThermometerCookOverflowMenuClick, viewType)
