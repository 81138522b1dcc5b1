/*
 * Bundles repeater and probe DeviceData, one BatteryData and an editNameAllowed flag into one
 * immutable value; unlike ActivatableTool, every field must be passed, since none has a default.
 */
package com.ixlevex.android.dynamicthermometer.appliance.model

import com.ixlevex.android.dynamicthermometer.data.local.model.BatteryData
import com.ixlevex.android.dynamicthermometer.data.local.model.DeviceData

data class ApplianceBottomSheetData(
    val repeaterData: DeviceData,
    val probeData: DeviceData,
    val batteryData: BatteryData,
    val editNameAllowed: Boolean
)
