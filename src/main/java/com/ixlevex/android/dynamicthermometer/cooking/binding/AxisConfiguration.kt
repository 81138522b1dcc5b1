/*
 * Groups the settings for styling one chart axis: line and text colours as colour resource ids,
 * text size, step granularity, a label formatter and the minimum and maximum values.
 */
package com.ixlevex.android.dynamicthermometer.cooking.binding

import androidx.annotation.ColorRes

import com.github.mikephil.charting.formatter.ValueFormatter

data class AxisConfiguration ( @ColorRes val axisLineColor: Int,
                               @ColorRes val axisTextColor: Int,
                               val axisTextSize: Float,
                               val axisGranularity: Float,
                               val valueFormatter: ValueFormatter,
                               val axisMin: Float,
                               val axisMax: Float) {}
