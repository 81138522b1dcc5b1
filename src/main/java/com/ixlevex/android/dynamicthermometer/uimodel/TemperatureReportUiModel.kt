/*
 * Holds the internal and target temperature readings for display, with their color resources, an
 * error flag and a reconnecting flag; by default both temperatures are zero and shown in grey_2.
 */
package com.ixlevex.android.dynamicthermometer.uimodel

import androidx.annotation.ColorRes
import com.ixlevex.android.dynamicthermometer.R

data class TemperatureReportUiModel(
    val internalTemperature: Int = 0,
    val targetTemperature: Int = 0,
    val internalTemperatureError: Boolean = false,
    @ColorRes val internalTemperatureColor: Int = R.color.grey_2,
    @ColorRes val targetTemperatureColor: Int = R.color.grey_2,
    val reconnecting: Boolean = false,
)
