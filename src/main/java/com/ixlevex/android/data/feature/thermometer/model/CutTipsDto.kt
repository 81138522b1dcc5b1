/*
 * Pairs a cut type name with its CookToolTipsDto list, mirroring CutTips field for field.
 */
package com.ixlevex.android.data.feature.thermometer.model

data class CutTipsDto(
    val cutType: String,
    val cookTools: List<CookToolTipsDto>
)
