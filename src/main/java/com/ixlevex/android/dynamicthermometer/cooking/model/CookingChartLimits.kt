/*
 * Holds minimum and maximum float bounds for an x and y axis, with no check that each minimum is
 * below its maximum.
 */
package com.ixlevex.android.dynamicthermometer.cooking.model

data class CookingChartLimits(
    val xAxisMin: Float,
    val xAxisMax: Float,
    val yAxisMin: Float,
    val yAxisMax: Float
)
