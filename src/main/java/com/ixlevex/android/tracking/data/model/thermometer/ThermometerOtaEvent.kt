/*
 * Packs the details of one thermometer over-the-air update (hardware, versions, file path and
 * optional error fields) into an analytics event.
 */
package com.ixlevex.android.tracking.data.model.thermometer

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

/**
 * The superclass gets a fixed event type and this event's viewType; the other fields stay only on
 * this class, and any error field may be null.
 */
data class ThermometerOtaEvent(
        val viewType: AnalyticsConstants.ViewType,
        val eventName: String,
        val otaHardware: ThermometerOtaUpdateHardware,
        val otaNewVersion: String,
        val otaOldVersion: String,
        val otaError: Int?,
        val otaErrorMessage: String?,
        val otaFilePath: String,
        val otaErrorCode: ThermometerOtaUpdateErrorCode?,
        val thermometerSuperProperties: ThermometerSuperProperties
    ):
    AnalyticsEvent(AnalyticsConstants.EventType.EventThermometerOta, viewType)
