/*
 * Enumerates thermometer OTA update error codes, each pairing a constant with the lowercase
 * snake_case string kept in trackingName for analytics.
 */
package com.ixlevex.android.tracking.data.model.thermometer

enum class ThermometerOtaUpdateErrorCode(val trackingName: String) {
    BLUETOOTH_OFF("bluetooth_off"),
    DISCONNECTED("disconnected"),
    NO_CALLBACK("no_callback"),
    NO_FILE("no_file"),
    POWER_LOW("power_low"),
    NO_UPDATE_REQUIRED("no_update_required"),
    COOKING("cooking"),
    FILE_NAME_ERROR("file_name_error"),
    OTHER("other")
}
