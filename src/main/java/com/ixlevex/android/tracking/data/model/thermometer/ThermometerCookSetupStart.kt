/*
 * Analytics event for the start of a thermometer cook setup. It has the same cook, food and cut
 * handling as the completion event, but no temperature, flip flag or common cooking properties.
 * The base class gets the setup-start type and the view type.
 */
package com.ixlevex.android.tracking.data.model.thermometer

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent
import com.ixlevex.android.tracking.dde2.ThermometerCookType
import com.ixlevex.android.tracking.dde2.ThermometerCutType
import com.ixlevex.android.tracking.dde2.ThermometerFoodType

data class ThermometerCookSetupStart(
    val viewType: AnalyticsConstants.ViewType,
    private val thermometerCookType: ThermometerCookType?,
    private val thermometerFoodType: ThermometerFoodType?,
    private val thermometerCutType: ThermometerCutType?,
    val connectedThermometersCount: Number,
    val thermometerSuperProperties: ThermometerSuperProperties
) : AnalyticsEvent(
    AnalyticsConstants.EventType.EventThermometerCookSetupStart,
    viewType) {

    /**
     * Each value is read once, at construction; a null cook, food or cut type yields null.
     */
    val cookType = thermometerCookType?.ddeValue
    val foodType = thermometerFoodType?.ddeValue
    val cutType = thermometerCutType?.ddeValue
}
