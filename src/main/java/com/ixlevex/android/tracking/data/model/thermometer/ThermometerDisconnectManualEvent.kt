/*
 * Analytics event for a manual thermometer disconnect. It records which UI entry point was used
 * and how many thermometers are connected.
 */
package com.ixlevex.android.tracking.data.model.thermometer

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.AnalyticsConstants.ViewType
import com.ixlevex.android.tracking.data.AnalyticsEvent
import com.ixlevex.android.tracking.dde2.ThermometerDisconnectEntryUi

data class ThermometerDisconnectManualEvent(
    val viewType: ViewType,
    val disconnectEntryUi: ThermometerDisconnectEntryUi,
    val connectedThermometersCount: Number,
    val thermometerSuperProperties: ThermometerSuperProperties
) : AnalyticsEvent(AnalyticsConstants.EventType.EventThermometerDisconnectManual, viewType)
