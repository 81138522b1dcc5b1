/*
 * Maps a recommendation DTO to its database entity, copying each field and moving the mode and
 * temperature to longer-named entity fields.
 */
package com.ixlevex.android.data.feature.thermometer.model

import com.ixlevex.android.data.feature.thermometer.local.db.entity.OvenCookRecommendationEntity

fun OvenCookRecommendationDto.toOvenCookRecommendationEntity() = OvenCookRecommendationEntity(
    meat = meat,
    cut = cut,
    appliance = appliance,
    tip = tip,
    recommendedMode = recMode,
    recommendedTemperatureF = recTempF
)
