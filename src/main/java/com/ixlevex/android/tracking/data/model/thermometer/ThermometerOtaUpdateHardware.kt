/*
 * Names the two OTA update targets, dock and probe, each with its lowercase tracking string.
 */
package com.ixlevex.android.tracking.data.model.thermometer

enum class ThermometerOtaUpdateHardware(val trackingName: String) {
    DOCK("dock"),
    PROBE("probe")
}
