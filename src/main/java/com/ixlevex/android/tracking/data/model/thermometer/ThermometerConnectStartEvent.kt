/*
 * Describes the analytics event for starting a thermometer connection. The fixed connect-start
 * event type and the caller's view type are passed to AnalyticsEvent. Prompt details are reduced
 * to plain strings by MixpanelEventData.
 */
package com.ixlevex.android.tracking.data.model.thermometer

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

/*
 * Analytics event sent when a thermometer connection is started.
 */
class ThermometerConnectStartEvent(
    viewType: AnalyticsConstants.ViewType,
    val thermometerSuperProperties: ThermometerSuperProperties,
    val mixpanelEventData: MixpanelEventData,
) : AnalyticsEvent(AnalyticsConstants.EventType.EventThermometerConnectStart, viewType) {

    data class MixpanelEventData(private val thermometerPromptType: AnalyticsConstants.PromptType,
                                 private val thermometerPromptName: ThermometerPromptName,
                                 private val thermometerPromptAction: ThermometerPromptAction,
                                 val promptLabel: String) {

        /**
         * These strings are fixed once, at construction, from the private inputs. promptType uses
         * toString(), while promptName and promptAction use each enum's trackingName.
         */
        val promptType = thermometerPromptType.toString()
        val promptName = thermometerPromptName.trackingName
        val promptAction = thermometerPromptAction.trackingName
    }
}
