/*
 * Lists the two units Temperature converts between; parcels store the constant names.
 */
package com.ixlevex.android.data.feature.thermometer.model

enum class TemperatureUnit {
    FAHRENHEIT,
    CELSIUS
}
