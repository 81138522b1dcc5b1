/*
 * Carries one recommendation record; tip defaults to an empty string when not supplied.
 */
package com.ixlevex.android.data.feature.thermometer.model

data class OvenCookRecommendationDto(
    val meat: String,
    val cut: String,
    val appliance: String,
    val recMode: String,
    val recTempF: Int,
    val tip: String = "",
)
