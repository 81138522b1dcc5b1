/*
 * Holds a food type together with tips for each of its cuts.
 */
package com.ixlevex.android.data.feature.thermometer.model

data class CookingTipsDto(
    val foodType: String,
    val cutTypes: List<CutTipsDto>
)
