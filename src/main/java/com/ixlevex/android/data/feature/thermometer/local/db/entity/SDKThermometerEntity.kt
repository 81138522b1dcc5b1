/*
 * Holds one flat snapshot of a repeater and a probe, with identity, connection, firmware and
 * battery fields for each plus temperature readings.
 */
package com.ixlevex.android.data.feature.thermometer.local.db.entity

/**
 * Only repeaterId must be passed, and every other field has a default. Battery levels default to
 * -1, not 0. internalTemperature is the only Double, and initialInternalTemperature is the only
 * nullable field, null by default.
 */
data class SDKThermometerEntity(
    val repeaterId: String,
    val repeaterConnected: Boolean = false,
    val repeaterName: String = "",
    val repeaterFirmwareVersion: String = "",
    val repeaterModelNumber: String = "",
    val repeaterProductionDate: String = "",
    val repeaterBatteryLevel: Int = -1,
    val repeaterNeedOTA: Boolean = false,
    val probeId: String = "",
    val probeConnected: Boolean = false,
    val probeName: String = "",
    val probeFirmwareVersion: String = "",
    val probeModelNumber: String = "",
    val probeProductionDate: String = "",
    val probeBatteryLevel: Int = -1,
    val probeNeedOTA: Boolean = false,
    val internalTemperature: Double = 0.0,
    val ambientTemperature: Int = 0,
    val targetTemperature: Int = 0,
    val computedInternalTemperature: Int = 0,
    val computedTargetTemperature: Int = 0,
    val initialInternalTemperature: Int? = null
)
