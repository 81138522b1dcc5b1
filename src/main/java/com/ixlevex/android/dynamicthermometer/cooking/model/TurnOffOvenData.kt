/*
 * Groups a repeater id, resting and timer-cancel flags, and a thermometer name.
 */
package com.ixlevex.android.dynamicthermometer.cooking.model

data class TurnOffOvenData(
    val repeaterId: String,
    val startResting: Boolean,
    val thermometerName: String = "",
    val timerCanceled: Boolean = false
)
