/*
 * Maps a stored oven cook recommendation entity to the OvenCookRecommendation model, and the
 * JvmName annotation sets the Java class name for this extension.
 */
@file:JvmName("OvenCookRecommendationEntityKt")

package com.ixlevex.android.data.feature.thermometer.local.db.entity

import com.ixlevex.android.data.feature.thermometer.model.OvenCookRecommendation

fun OvenCookRecommendationEntity.toOvenCookRecommendation(): OvenCookRecommendation {
    // Only the mode and Fahrenheit temperature are renamed, to recMode and recTempF.
    return OvenCookRecommendation(
        appliance = appliance,
        cut = cut,
        meat = meat,
        recMode = recommendedMode,
        recTempF = recommendedTemperatureF,
        tip = tip
    )
}
