/*
 * Implements the vendor SDK callback interface purely as a logger: each callback formats its
 * arguments into a debug line under one tag and returns true, and no state is kept between calls.
 * Callbacks that take a device id exit early on a null or empty id and otherwise drop the first 12
 * characters of the id before logging. Status callbacks turn numeric type codes into readable
 * names, some through MitetiaLoggingHelper mappers, while still printing the raw type and value in
 * parentheses.
 */
package com.ixlevex.android.dynamicthermometer.wrapper

import com.mitetia.pcp.pcp_x2androidsdk.PCP_X2SDKCallbackFunction
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.dynamicthermometer.mapper.MitetiaLoggingHelper

class PcpSdkCallbackWrapper : PCP_X2SDKCallbackFunction {

    companion object {
        val TAG = "PcpSdkCallbackWrapper"
    }

    override fun repeaterDevicePropertiesCallback(
        deviceId: String?,
        powerLevel: Int
    ): Boolean {
        // Null or empty ids are logged and acknowledged. A non-empty id is assumed to have at
        // least 12 characters, since substring(12) throws for shorter ones.
        if (deviceId == null || deviceId.isEmpty()) {
            YLog.debug(TAG, "PCPScannedProbe: is empty ")
            return true
        }
        // Keeps only the characters from index 12 onward; for example, a 20-character id logs its
        // last 8.
        val macAddr = deviceId.substring(12)
        YLog.debug(TAG, "repeaterDeviceProperties: $macAddr, Power: $powerLevel")
        return true
    }

    override fun probeDevicePropertiesCallback(
        deviceId: String?,
        innerTemperature: Int,
        outerTemperature: Int,
        powerLevel: Int
    ): Boolean {
        if (deviceId == null || deviceId.isEmpty()) {
            YLog.debug(TAG, "PCPScannedProbe: is empty ")
            return true
        }
        val macAddr = deviceId.substring(12)
        YLog.debug(
            TAG,
            "probeDeviceProperties: $macAddr innerTemperature: $innerTemperature outerTemperature: $outerTemperature Power: $powerLevel"
        )
        return true
    }

    override fun progressCallBackFunction(
        deviceId: String?,
        progressLevel: Int
    ): Boolean {
        // Values above 4095 are logged as an error message rather than as progress; both paths
        // still return true.
        if (progressLevel > 4095) {
            YLog.debug(TAG, "progressCallBackFunction: $deviceId Error, msg = $progressLevel")
            return true
        }
        YLog.debug(TAG, "progressCallBackFunction : $deviceId $progressLevel")
        return true
    }

    override fun probeInfoCallbackFunction(
        probeId: String?,
        type: Int,
        value: String?
    ): Boolean {
        // Logs even when probeId or value is null, because Kotlin string templates render null as
        // the text null.
        YLog.debug(
            TAG,
            "probeInfoCallbackFunction: $probeId Type: ${MitetiaLoggingHelper.mapProbeInfo(type)} Value: $value"
        )
        return true
    }

    override fun repeaterStatusCallbackFunction(
        deviceId: String?,
        type: Int,
        value: Int
    ): Boolean {
        // Declared without initial values. Every branch of the when, including else, assigns both,
        // which Kotlin requires before the log line can read them.
        val propertyName: String
        val propertyValue: String

        // Status type codes reported by the repeater SDK
        when (type) {
            // Connection status is the only repeater code whose value goes through a mapper; codes
            // 6, 13, 19, 20 and 8 log the value as a plain number.
            0 -> {
                propertyName = "connect_status"
                propertyValue = MitetiaLoggingHelper.mapDeviceConnection(value)
            }
            6 -> {
                propertyName = "rssi"
                propertyValue = value.toString()
            }
            13 -> {
                propertyName = "low_battery"
                propertyValue = value.toString()
            }
            19 -> {
                propertyName = "need_to_forget_bluetooth_setting"
                propertyValue = value.toString()
            }
            20 -> {
                propertyName = "repeater_remember_another_phone"
                propertyValue = value.toString()
            }
            8 -> {
                propertyName = "mobile_rssi"
                propertyValue = value.toString()
            }
            else -> {
                // Unknown codes fall back to the number itself as the name, so the log still shows
                // which code arrived.
                propertyName = type.toString()
                propertyValue = value.toString()
            }
        }
        YLog.debug(
            TAG,
            "repeaterStatusCallbackFunction: $deviceId - Type: $propertyName($type) - Value: ${propertyValue}($value)"
        )
        return true
    }

    override fun callbackConnectedProbeFunction(
        repeaterId: String?,
        deviceId: String?,
        deviceName: String?,
        rssi: Int
    ): Boolean {
        if (deviceId == null || deviceId.isEmpty()) {
            YLog.debug(TAG, "callbackConnectedProbeFunction(): no probe is connected")
            return true
        }
        // The repeaterId argument is not included in this log line; only a missing probe id ends
        // the call early.
        val macAddr = deviceId.substring(12)
        YLog.debug(TAG, "PCPScannedProbe: $macAddr, $deviceName, $rssi")
        return true
    }

    override fun callbackScannedRepeaterFunction(
        deviceId: String?,
        deviceName: String?,
        rssi: Int
    ): Boolean {
        if (deviceId == null || deviceId.isEmpty()) {
            YLog.debug(TAG, "PCPScannedRepeater: is empty ")
            return true
        }
        val macAddr = deviceId.substring(12)
        YLog.debug(TAG, "PCPScannedRepeater: $macAddr, $deviceName, $rssi")
        return true
    }

    override fun probeStatusCallbackFunction(
        deviceId: String?,
        type: Int,
        value: Int
    ): Boolean {
        val propertyName: String
        val propertyValue: String

        // Status type codes reported by the probe SDK
        when (type) {
            // Cook and connection status values go through mappers, while the other recognised
            // codes log the raw value.
            7 -> {
                propertyName = "Cook"
                propertyValue = MitetiaLoggingHelper.mapCookingStatus(value)
            }
            2 -> {
                propertyName = "Probe Connect status"
                propertyValue = MitetiaLoggingHelper.mapDeviceConnection(value)
            }
            // Codes 3 to 6 and 13 take their names from mapPropertyName, while 22 logs its own
            // number as the name.
            3, 4, 5, 6 -> {
                propertyName = MitetiaLoggingHelper.mapPropertyName(type)
                propertyValue = value.toString()
            }
            13 -> {
                propertyName = MitetiaLoggingHelper.mapPropertyName(type)
                propertyValue = value.toString()
            }
            22 -> {
                propertyName = type.toString()
                propertyValue = value.toString()
            }
            else -> {
                // Unlisted codes show Other for both name and value, but the raw type and value
                // still appear in the parentheses of the log line.
                propertyName = "Other"
                propertyValue = "Other"
            }
        }
        YLog.debug(
            TAG,
            "probeStatusCallbackFunction: $deviceId - Type: $propertyName($type) - Value: ${propertyValue}($value)"
        )
        return true
    }

    override fun repeaterInfoCallbackFunction(
        repeaterId: String?,
        type: Int,
        value: String?
    ): Boolean {
        YLog.debug(
            TAG,
            "repeaterInfo: $repeaterId - Type: " + MitetiaLoggingHelper.mapRepeaterInfo(type) + " - Value: $$value"
        )
        return true
    }
}
