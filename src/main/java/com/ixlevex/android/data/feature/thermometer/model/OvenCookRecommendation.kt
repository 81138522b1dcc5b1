/*
 * Holds a recommended oven mode and Fahrenheit temperature for one meat, cut and appliance, plus a
 * tip.
 */
package com.ixlevex.android.data.feature.thermometer.model

data class OvenCookRecommendation(
    val appliance: String,
    val cut: String,
    val meat: String,
    val recMode: String,
    val recTempF: Int,
    val tip: String,
) {
    companion object {
        fun empty() = OvenCookRecommendation("", "", "", "", 0, "")
    }
}
