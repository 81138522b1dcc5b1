/*
 * Builds the analytics event for a thermometer dock reminder: cook, food and cut enums come in
 * privately and are flattened into plain strings, and AnalyticsEvent gets the fixed event type and
 * the view type.
 */
package com.ixlevex.android.tracking.data.model.thermometer

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent
import com.ixlevex.android.tracking.dde2.ThermometerCookType
import com.ixlevex.android.tracking.dde2.ThermometerCutType
import com.ixlevex.android.tracking.dde2.ThermometerFoodType

data class ThermometerCookDockReminder(
    val viewType: AnalyticsConstants.ViewType,
    private val thermometerCookType: ThermometerCookType,
    private val thermometerFoodType: ThermometerFoodType,
    private val thermometerCutType: ThermometerCutType,
    val connectedThermometersCount: Number,
    val thermometerSuperProperties: ThermometerSuperProperties
) : AnalyticsEvent(AnalyticsConstants.EventType.EventThermometerCookDockReminder, viewType) {
    /**
     * These three strings are read once at construction and, as body properties, stay out of the
     * data-class equals, hashCode and toString, which use the private enums instead.
     */
    val cookType: String = thermometerCookType.ddeValue
    val foodType: String = thermometerFoodType.ddeValue
    val cutType: String  = thermometerCutType.ddeValue
}
