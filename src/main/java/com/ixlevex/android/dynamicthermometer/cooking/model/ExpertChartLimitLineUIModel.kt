/*
 * Holds the value, label text and styling of one limit line on the expert chart, where font may be
 * null.
 */
package com.ixlevex.android.dynamicthermometer.cooking.model

import android.graphics.Typeface

data class ExpertChartLimitLineUIModel(
    val limit: Float,
    val label: String,
    val lineColor: Int,
    val lineWidth: Float,
    val textSize: Float,
    val textColor: Int,
    val font: Typeface?
)
