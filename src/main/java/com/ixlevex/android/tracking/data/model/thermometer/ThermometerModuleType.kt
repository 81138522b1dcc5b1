/*
 * Lists thermometer modules with their analytics strings; only the overflow module is defined.
 */
package com.ixlevex.android.tracking.data.model.thermometer

enum class ThermometerModuleType(val trackingName: String) {
    THERMOMETER_OVERFLOW(
        trackingName = "thermometer_overflow"
    )
}
