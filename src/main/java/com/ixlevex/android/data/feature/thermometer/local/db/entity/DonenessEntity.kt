/*
 * Describes one doneness level with its photo and Fahrenheit temperature.
 */
package com.ixlevex.android.data.feature.thermometer.local.db.entity

data class DonenessEntity(
    val name: String = "",
    val photo: String = "",
    val recommended: Boolean = false,
    val temperatureF: Int = 0
)
