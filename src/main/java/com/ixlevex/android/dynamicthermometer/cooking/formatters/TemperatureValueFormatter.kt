/*
 * Formats chart axis values and point labels the same way: the "##0" pattern rounds the value to a
 * whole number and a degree sign follows, so 98.6 becomes "99°".
 */
package com.ixlevex.android.dynamicthermometer.cooking.formatters

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.DecimalFormat

class TemperatureValueFormatter : ValueFormatter() {
    private val formatter = DecimalFormat("##0")

    override fun getAxisLabel(value: Float, axis: AxisBase): String {
        return formatter.format(value).toString() + "\u00B0"
    }

    override fun getPointLabel(entry: Entry): String {
        return formatter.format(entry.y).toString() + "\u00B0"
    }
}
