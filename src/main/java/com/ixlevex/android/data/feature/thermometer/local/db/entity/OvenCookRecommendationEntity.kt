/*
 * Describes one oven cooking recommendation for a meat, cut and appliance: a tip, a mode and a
 * Fahrenheit temperature.
 */
package com.ixlevex.android.data.feature.thermometer.local.db.entity

data class OvenCookRecommendationEntity(
    val meat: String,
    val cut: String,
    val appliance: String,
    val tip: String,
    val recommendedMode: String,
    val recommendedTemperatureF: Int
) {
    companion object {
        const val TABLE_NAME = "oven_cook_recommendation"
    }
}
