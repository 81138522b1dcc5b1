package com.ixlevex.android.tracking.data.model.thermometer

import com.ixlevex.android.tracking.AnalyticsConstants.EventType
import com.ixlevex.android.tracking.AnalyticsConstants.ViewType
import com.ixlevex.android.tracking.data.AnalyticsEvent

/**
 *  This data class will hold the data for thermometer bluetooth on and off event
 *  @property eventType {@see EventType}
 *  @property viewType {@see ViewType}
 *  @property state the bluetooth state
 *  @property eventName the name of the event
 */
data class ThermometerBluetoothStateEvent(
    val viewType: ViewType,
    val state: Int,
    val eventName: String,
    val eventType: EventType
) : AnalyticsEvent(eventType, viewType)
