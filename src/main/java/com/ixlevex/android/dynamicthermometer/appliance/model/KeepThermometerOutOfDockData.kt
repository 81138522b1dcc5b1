/*
 * Carries a thermometer's repeater id, name and whether resting should start.
 */
package com.ixlevex.android.dynamicthermometer.appliance.model

data class KeepThermometerOutOfDockData(
    val repeaterId: String,
    val thermometerName: String,
    val shouldStartResting: Boolean
)
