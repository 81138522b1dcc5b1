/*
 * Analytics event for a completed thermometer cook setup. The base AnalyticsEvent gets the fixed
 * setup-complete type and the view type. The optional cook, food and cut types are kept private
 * and are exposed only through their ddeValue.
 */
package com.ixlevex.android.tracking.data.model.thermometer

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent
import com.ixlevex.android.tracking.dde2.ThermometerCookType
import com.ixlevex.android.tracking.dde2.ThermometerCutType
import com.ixlevex.android.tracking.dde2.ThermometerFoodType

data class ThermometerCookSetupComplete(
    val viewType: AnalyticsConstants.ViewType,
    private val thermometerCookType: ThermometerCookType?,
    private val thermometerFoodType: ThermometerFoodType?,
    private val thermometerCutType: ThermometerCutType?,
    val cookTemperature: Int,
    val notifyToFlip: Boolean,
    val connectedThermometersCount: Number,
    val cookingCommonProperties: ThermometerCookingCommonProperties,
    val thermometerSuperProperties: ThermometerSuperProperties
) : AnalyticsEvent(
    AnalyticsConstants.EventType.EventThermometerCookSetupComplete,
    viewType) {

    /**
     * Each value is computed once, when the object is built; a null input type gives null here, so
     * a missing selection stays null.
     */
    val cookType = thermometerCookType?.ddeValue
    val foodType = thermometerFoodType?.ddeValue
    val cutType = thermometerCutType?.ddeValue
}
