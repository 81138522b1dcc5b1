package com.ixlevex.android.tracking.data.model.thermometer

import com.ixlevex.android.tracking.AnalyticsConstants.EventType
import com.ixlevex.android.tracking.AnalyticsConstants.ViewType
import com.ixlevex.android.tracking.data.AnalyticsEvent
import com.ixlevex.android.tracking.dde2.ThermometerConnectionEntryUi

/**
 * This data class will hold the data for thermometer connect event
 */
data class ThermometerConnectEvent(
    val eventType: EventType,
    val viewType: ViewType,
    private val thermometerConnectionEntryUi: ThermometerConnectionEntryUi,
    val connectedThermometersCount: Number,
    val mixpanelEventData: MixpanelEventData? = null,
    val thermometerSuperProperties: ThermometerSuperProperties,
) : AnalyticsEvent(eventType, viewType) {

    /**
     * connectionEntryUi holds the ddeValue from ThermometerConnectionEntryUi
     */
    val connectionEntryUi: String = thermometerConnectionEntryUi.ddeValue

    /**
     * This data class will hold the data for tracking mixpanel event thermometer pairing connection
     */
    data class MixpanelEventData(val thermometerPairing: Boolean)

}
