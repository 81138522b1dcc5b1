/*
 * Holds one computed internal and ambient temperature reading for a repeater at a timestamp.
 */
package com.ixlevex.android.data.feature.thermometer.local.db.entity

data class ExpertModeEntity(
    val id: Int? = null,
    val repeaterId: String,
    val computedInternalTemperature: Int = 0,
    val computedAmbientTemperature: Double? = null,
    val timestamp: Double
)
