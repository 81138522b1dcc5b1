/*
 * Turns chart values counted in minutes into time labels: axis labels switch from whole minutes to
 * hours with one decimal once they reach 60, and point labels use the entry's x value, with fixed
 * strings for zero, under one and exactly one minute and DateUtils for the rest.
 */
package com.ixlevex.android.dynamicthermometer.cooking.formatters

import android.content.Context
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.utils.DateUtils
import java.text.DecimalFormat

class TimeValueFormatter(val context: Context) : ValueFormatter() {
    val TAG = "TimeValueFormatter"
    private val minutesFormatter = DecimalFormat("##0")
    private val hourFormatter = DecimalFormat("##0.#")
    private val HOUR = 60
    private val dateUtils = DateUtils(context)

    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        // At 90 minutes the axis shows "1.5" plus the hour suffix; at 45 it shows "45" with no
        // unit at all.
        return if (value >= HOUR) {
            val timeValuesMinutesHr =
                context.getString(R.string.time_values_hour_shortest)
            hourFormatter.format(value / HOUR).toString() + timeValuesMinutesHr
        } else minutesFormatter.format(value.toDouble())
    }

    override fun getPointLabel(entry: Entry): String {
        return getFormattedCookTimeForMinutes(entry.x)
    }


    private fun getFormattedCookTimeForMinutes(minutes: Number): String {
        val floatValue = minutes.toFloat()
        return when {
            // Zero is checked before the under-one case so it gets its own text; negative values
            // fall into the less-than-one-minute branch.
            floatValue == 0f -> context.getString(R.string.time_values_no_time)
            floatValue < 1f -> context.getString(R.string.time_values_less_than_one_minute)
            floatValue == 1f -> context.getString(R.string.time_values_one_minute)
            else -> dateUtils.getFormattedCookTimeForMinutes(minutes, false)

        }
    }
}
