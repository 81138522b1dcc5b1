/*
 * Identifies a device by id, name, firmware and model, plus its connection state.
 */
package com.ixlevex.android.dynamicthermometer.data.local.model

data class DeviceData(
    val deviceId: String,
    val deviceName: String,
    val deviceFirmwareVersion: String,
    val deviceModelNumber: String,
    val deviceConnected: Boolean
)
