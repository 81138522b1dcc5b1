/*
 * Maps each thermometer-screen entry point to the string sent to analytics.
 */
package com.ixlevex.android.tracking.data.model.thermometer

enum class ThermometerEntryPoint(val trackingName: String) {
    DEEPLINK("deeplink_path"),
    NAVIGATION("bottom_navigation"),
    THERMOMETER_HELP_ICON("thermometer_help_icon"),
    THERMOMETER_OVERFLOW("thermometer_overflow")
}
