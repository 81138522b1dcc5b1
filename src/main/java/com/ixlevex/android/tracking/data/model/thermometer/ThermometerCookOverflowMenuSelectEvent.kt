/*
 * Describes an analytics event for a choice made in the thermometer cook screen's overflow menu.
 * It pairs a fixed event type with the view the event came from.
 */
package com.ixlevex.android.tracking.data.model.thermometer

import com.ixlevex.android.tracking.AnalyticsConstants.EventType.EventThermometerCookOverflowMenuSelect
import com.ixlevex.android.tracking.AnalyticsConstants.ViewType
import com.ixlevex.android.tracking.data.AnalyticsEvent
import com.ixlevex.android.tracking.dde2.ThermometerCookOverflowMenuOption

/**
 * Only viewType reaches the AnalyticsEvent base. All constructor values, including the chosen
 * option and common and super properties, are data class properties, so equals, hashCode and copy
 * use every one of them.
 */
data class ThermometerCookOverflowMenuSelectEvent(
    val viewType: ViewType,
    val thermometerCookScreenMode: ThermometerCookScreenMode,
    val thermometerCookOverflowMenuOption: ThermometerCookOverflowMenuOption,
    val connectedThermometersCount: Number,
    // common properties to all cooking events
    val cookingCommonProperties: ThermometerCookingCommonProperties,
    // super properties
    val thermometerSuperProperties: ThermometerSuperProperties
) : AnalyticsEvent(EventThermometerCookOverflowMenuSelect, viewType)
