/*
 * Holds the styling for one chart line, including text, colors, value formatter, highlight flag,
 * optional dash pattern and curve mode. Each instance is turned into an empty LineDataSet by the
 * binding adapter. Unless set otherwise, a line has no dashes and is drawn as a cubic Bézier
 * curve.
 */
package com.ixlevex.android.dynamicthermometer.cooking.binding

import android.graphics.Typeface
import androidx.annotation.ColorInt
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter

data class ChartLineDataSetModel(
        val label: String,
        val font: Typeface,
        val lineWidth: Float,
        val drawValues: Boolean,
        val drawCircles: Boolean,
        val drawCircleHole: Boolean,
        val drawIcons: Boolean,
        @ColorInt val circleColor: Int,
        @ColorInt val lineColor: Int,
        val valueFormatter: ValueFormatter,
        val valueTextSize: Float,
        val isHighlightEnabled: Boolean,
        val dashEffect: DashLineEffect? = null,
        val lineMode: LineDataSet.Mode = LineDataSet.Mode.CUBIC_BEZIER
)
