/*
 * Pairs the repeater's and the probe's battery levels as plain integers.
 */
package com.ixlevex.android.dynamicthermometer.data.local.model

data class BatteryData(val repeaterBatteryLevel: Int, val probeBatteryLevel: Int)
