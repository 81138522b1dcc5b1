/*
 * Pairs a probe id with a temperature reading held as an integer.
 */
package com.ixlevex.android.dynamicthermometer.data.local.model

data class TemperatureData(val probeId: String, val temperature: Int)
