/*
 * Formats internal-temperature chart labels: axis values become whole numbers with a degree sign,
 * while point labels read the ExpertModeItemUI attached to the entry and, when its computed
 * temperature is below the floor for the chosen unit, show a fixed "<16.0°" or "<60.0°" text.
 */
package com.ixlevex.android.dynamicthermometer.cooking.formatters

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.ixlevex.android.dynamicthermometer.cooking.model.ExpertModeItemUI
import java.text.DecimalFormat

class InternalTemperatureValueFormatter(val isMetric: Boolean) : ValueFormatter() {
    /**
     * The "##0" pattern drops all decimals and rounds, so 72.6 prints as "73".
     */
    private val formatter = DecimalFormat("##0")
    override fun getAxisLabel(value: Float, axis: AxisBase): String {
        return formatter.format(value).toString() + "\u00B0"
    }

    override fun getPointLabel(entry: Entry): String {
        return if (entry.data == null) {
            ""
        } else {
            // The cast throws if an entry carries data of another type; the floor check uses the
            // item's computed temperature, but the printed number comes from entry.y.
            val expertModeItemUI = entry.data as ExpertModeItemUI
            val temperature = expertModeItemUI.computedInternalTemperature
            // Below the lower limit only the limit itself is shown
            if (isMetric) {
                if (temperature.celsius < 16.0f) {
                    "<16.0\u00B0"
                } else {
                    formatter.format(entry.y) + "\u00B0"
                }
            } else {
                if (temperature.fahrenheit < 60.0f) {
                    "<60.0\u00B0"
                } else {
                    formatter.format(entry.y) + "\u00B0"
                }
            }
        }

    }

}
