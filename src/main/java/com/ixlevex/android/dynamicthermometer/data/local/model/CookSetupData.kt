/*
 * Holds the settings for one cook: a target temperature, resting and offset integers defaulting to
 * zero, a flip flag and an optional doneness.
 */
package com.ixlevex.android.dynamicthermometer.data.local.model

import com.ixlevex.android.data.feature.thermometer.model.Doneness
import com.ixlevex.android.data.feature.thermometer.model.Temperature

data class CookSetupData(
    val targetTemperature: Temperature,
    val restingDeltaF: Int = 0,
    val restingTime: Int = 0,
    val offsetTemperature: Int = 0,
    val flip: Boolean,
    val doneness: Doneness? = null
)
