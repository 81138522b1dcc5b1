/*
 * Records a click on a low-battery prompt shown for a thermometer over-the-air update, along with
 * the prompt's details and the update's hardware, target version and optional error code.
 */
package com.ixlevex.android.tracking.data.model.thermometer

import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent

/**
 * The superclass always gets the fixed low-battery-prompt-click event type plus viewType; every
 * other value, including batteryChargedRequire, is kept only here.
 */
data class ThermometerOtaLowBatteryPromptClickEvent(
        val viewType: AnalyticsConstants.ViewType,
        val thermometerPromptType: AnalyticsConstants.PromptType,
        val thermometerPromptName: ThermometerPromptName,
        val thermometerPromptAction: ThermometerPromptAction,
        val promptLabel: String,
        val batteryChargedRequire: Boolean,
        val thermometerOtaUpdateHardware: ThermometerOtaUpdateHardware,
        val otaNewVersion: String,
        val otaErrorCode: ThermometerOtaUpdateErrorCode?,
        val thermometerSuperProperties: ThermometerSuperProperties
    ) :
    AnalyticsEvent(AnalyticsConstants.EventType.EventThermometerOtaLowBatteryPromptClick, viewType)
