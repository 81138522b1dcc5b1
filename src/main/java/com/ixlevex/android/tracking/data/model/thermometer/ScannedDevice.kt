package com.ixlevex.android.tracking.data.model.thermometer

/**
 *  This data model will hold the information of scanned BLE device
 *  @property deviceId holds the scanned BLE device Id
 *  @property deviceName holds the scanned BLE device Name
 */
data class ScannedDevice(
    val deviceId: String = "",
    val deviceName: String = ""
)
