package com.ixlevex.android.dynamicthermometer.view

import android.graphics.Canvas
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Y axis renderer of the expert mode chart: the labels whose entry index is in [mExcludeLabels]
 * are not drawn (their grid lines still are).
 */
class CustomYAxisRenderer(
    viewPortHandler: ViewPortHandler,
    yAxis: YAxis,
    trans: Transformer
) : YAxisRenderer(viewPortHandler, yAxis, trans) {

    @JvmField
    val mExcludeLabels: MutableSet<Int> = mutableSetOf()

    override fun drawYLabels(c: Canvas, fixedPosition: Float, positions: FloatArray, offset: Float) {
        for (i in 0 until mYAxis.mEntryCount) {
            if (i in mExcludeLabels) {
                continue
            }
            val y = positions[2 * i + 1]
            if (!mViewPortHandler.isInBoundsY(y)) {
                continue
            }
            val label = mYAxis.valueFormatter.getAxisLabel(mYAxis.mEntries[i], mYAxis)
            c.drawText(label, fixedPosition, y + offset, mAxisLabelPaint)
        }
    }
}
