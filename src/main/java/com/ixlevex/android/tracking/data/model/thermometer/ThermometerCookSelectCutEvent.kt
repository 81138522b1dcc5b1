/*
 * Describes the analytics event sent when a cut is chosen for a thermometer cook, handing the
 * cut-selection event type and view type to AnalyticsEvent.
 */
package com.ixlevex.android.tracking.data.model.thermometer

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent
import com.ixlevex.android.tracking.dde2.ThermometerCookType
import com.ixlevex.android.tracking.dde2.ThermometerCutType
import com.ixlevex.android.tracking.dde2.ThermometerFoodType

data class ThermometerCookSelectCutEvent(
    val viewType: AnalyticsConstants.ViewType,
    private val thermometerCookType: ThermometerCookType,
    private val thermometerFoodType: ThermometerFoodType,
    private val thermometerCutType: ThermometerCutType,
    val connectedThermometersCount: Number,
    val thermometerSuperProperties: ThermometerSuperProperties
) : AnalyticsEvent(AnalyticsConstants.EventType.EventThermometerCookSelectCut, viewType) {
    /**
     * Set once at construction, these body properties are left out of the data class's equals,
     * hashCode, toString and copy, which use only the constructor values.
     */
    val cookType: String = thermometerCookType.ddeValue
    val foodType: String = thermometerFoodType.ddeValue
    val cutType: String = thermometerCutType.ddeValue
}
