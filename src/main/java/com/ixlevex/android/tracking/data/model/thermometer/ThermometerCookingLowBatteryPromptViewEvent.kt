/*
 * Analytics event for a low-battery prompt shown during a thermometer cook. It records whether a
 * charged battery is required and passes the fixed low-battery prompt view type and the view type
 * to AnalyticsEvent.
 */
package com.ixlevex.android.tracking.data.model.thermometer

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.AnalyticsConstants.PromptType
import com.ixlevex.android.tracking.AnalyticsConstants.ViewType
import com.ixlevex.android.tracking.data.AnalyticsEvent

data class ThermometerCookingLowBatteryPromptViewEvent(
    val viewType: ViewType,
    val promptType: PromptType,
    private val thermometerPromptName: ThermometerPromptName,
    val batteryChargedRequired: Boolean,
    val thermometerSuperProperties: ThermometerSuperProperties
) :
    AnalyticsEvent(
        AnalyticsConstants.EventType.EventThermometerCookingLowBatteryPromptView, viewType
    ) {
    /**
     * Set once at construction from the private prompt-name object, so only its trackingName
     * string is public.
     */
    val promptName: String = thermometerPromptName.trackingName
}
