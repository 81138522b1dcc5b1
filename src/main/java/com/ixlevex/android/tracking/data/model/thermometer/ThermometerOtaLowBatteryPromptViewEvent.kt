/*
 * Analytics event data for a low-battery prompt shown during a thermometer OTA update. It hands
 * its fixed event type and the given view type to AnalyticsEvent, and its fields carry the prompt,
 * hardware, version and error details.
 */
package com.ixlevex.android.tracking.data.model.thermometer

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

/**
 * Only otaErrorCode is nullable, so the event can be built without an error code; every other
 * field, including otaNewVersion as free text, is required.
 */
data class ThermometerOtaLowBatteryPromptViewEvent(
    val viewType: AnalyticsConstants.ViewType,
    val thermometerPromptType: AnalyticsConstants.PromptType,
    val thermometerPromptName: ThermometerPromptName,
    val batteryChargedRequire: Boolean,
    val thermometerOtaUpdateHardware: ThermometerOtaUpdateHardware,
    val otaNewVersion: String,
    val otaErrorCode: ThermometerOtaUpdateErrorCode?,
    val thermometerSuperProperties: ThermometerSuperProperties
) :
    AnalyticsEvent(
        AnalyticsConstants.EventType.EventThermometerOtaLowBatteryPromptView,
        viewType
    )
