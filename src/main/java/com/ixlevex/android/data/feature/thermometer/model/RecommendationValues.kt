/*
 * Pairs a recommended mode with a whole-number Fahrenheit temperature.
 */
package com.ixlevex.android.data.feature.thermometer.model

data class RecommendationValues(
    val recMode: String,
    val recTempF: Int
)
