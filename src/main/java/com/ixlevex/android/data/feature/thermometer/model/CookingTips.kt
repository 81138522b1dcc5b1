/*
 * Groups tips for each cut under one food type name.
 */
package com.ixlevex.android.data.feature.thermometer.model

data class CookingTips(
    val foodType: String,
    val cuts: List<CutTips>
)
