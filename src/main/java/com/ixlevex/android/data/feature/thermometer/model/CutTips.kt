/*
 * Pairs a cut type name with the cooking-tool tips for that cut.
 */
package com.ixlevex.android.data.feature.thermometer.model

data class CutTips(
    val cutType: String,
    val cookTools: List<CookToolTips>
)
