/*
 * Records the insert-guide step of a thermometer cook as an analytics event, passing the event
 * type and view type up to AnalyticsEvent. The cook, food and cut types come in as typed values
 * and are exposed only as their ddeValue strings.
 */
package com.ixlevex.android.tracking.data.model.thermometer

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent
import com.ixlevex.android.tracking.dde2.ThermometerCookType
import com.ixlevex.android.tracking.dde2.ThermometerCutType
import com.ixlevex.android.tracking.dde2.ThermometerFoodType

data class ThermometerCookInsertGuideEvent(
    val viewType: AnalyticsConstants.ViewType,
    private val thermometerCookType: ThermometerCookType,
    private val thermometerFoodType: ThermometerFoodType,
    private val thermometerCutType: ThermometerCutType,
    val connectedThermometersCount: Number,
    val thermometerSuperProperties: ThermometerSuperProperties
) : AnalyticsEvent(AnalyticsConstants.EventType.EventThermometerCookInsertGuide, viewType) {
    /**
     * The typed constructor parameters are private, so these three strings are the only public
     * form of them; they are computed once, when the event is constructed.
     */
    val cookType: String = thermometerCookType.ddeValue
    val foodType: String = thermometerFoodType.ddeValue
    val cutType: String = thermometerCutType.ddeValue
}
