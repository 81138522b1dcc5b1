/*
 * Records that a thermometer prompt was shown, as an analytics event fixed to the prompt-view
 * type.
 */
package com.ixlevex.android.tracking.data.model.thermometer

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

data class ThermometerPromptViewEvent(
        val viewType: AnalyticsConstants.ViewType,
        val thermometerSuperProperties: ThermometerSuperProperties,
        val mixpanelEventData: MixpanelEventData
) : AnalyticsEvent(AnalyticsConstants.EventType.EventThermometerPromptView, viewType) {
    /**
     * Unlike the click payload, this one holds only the prompt type and name, turned into strings
     * when it is constructed.
     */
    data class MixpanelEventData(
        private val thermometerPromptType: AnalyticsConstants.PromptType,
        private val thermometerPromptName: ThermometerPromptName,
    ) {
        val promptType: String = thermometerPromptType.toString()
        val promptName: String = thermometerPromptName.trackingName
    }

}
