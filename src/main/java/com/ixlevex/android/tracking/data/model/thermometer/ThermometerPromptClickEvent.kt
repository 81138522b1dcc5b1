/*
 * Records a click on a thermometer prompt as an analytics event of the prompt-click type, with the
 * view type, shared thermometer properties and a payload of prompt strings.
 */
package com.ixlevex.android.tracking.data.model.thermometer

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

data class ThermometerPromptClickEvent(
         val viewType: AnalyticsConstants.ViewType,
         val thermometerSuperProperties: ThermometerSuperProperties,
         val mixpanelEventData: MixpanelEventData
) : AnalyticsEvent(AnalyticsConstants.EventType.EventThermometerPromptClick, viewType) {
    /**
     * The enum inputs stay private; only the strings derived from them once at construction, plus
     * the optional label, are public fields.
     */
    data class MixpanelEventData(
        private val thermometerPromptType: AnalyticsConstants.PromptType,
        private val thermometerPromptName: ThermometerPromptName,
        private val thermometerPromptAction: ThermometerPromptAction,
        val promptLabel: String? = null,
    ) {
        val promptType: String = thermometerPromptType.toString()
        val promptName: String = thermometerPromptName.trackingName
        val promptAction: String = thermometerPromptAction.trackingName
    }
}
