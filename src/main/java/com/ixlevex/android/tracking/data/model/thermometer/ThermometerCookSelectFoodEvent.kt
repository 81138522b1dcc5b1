/*
 * Describes the analytics event for choosing a food in a thermometer cook, exposing the private
 * typed cook and food choices as ddeValue strings.
 */
package com.ixlevex.android.tracking.data.model.thermometer

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent
import com.ixlevex.android.tracking.dde2.ThermometerCookType
import com.ixlevex.android.tracking.dde2.ThermometerFoodType

data class ThermometerCookSelectFoodEvent(
    val viewType: AnalyticsConstants.ViewType,
    private val thermometerCookType: ThermometerCookType,
    private val thermometerFoodType: ThermometerFoodType,
    val connectedThermometersCount: Number,
    val thermometerSuperProperties: ThermometerSuperProperties
) : AnalyticsEvent(AnalyticsConstants.EventType.EventThermometerCookSelectFood, viewType) {
    /**
     * Set once at construction; data class equals and copy use the private typed values instead.
     */
    val cookType: String = thermometerCookType.ddeValue
    val foodType: String = thermometerFoodType.ddeValue
}
