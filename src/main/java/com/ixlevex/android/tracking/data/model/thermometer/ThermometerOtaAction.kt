/*
 * Maps each thermometer OTA action to the string reported to analytics.
 */
package com.ixlevex.android.tracking.data.model.thermometer

enum class ThermometerOtaAction(val trackingName: String) {
    DOWNLOAD("OTA_DOWNLOAD"), UPDATE("UPDATE")
}
