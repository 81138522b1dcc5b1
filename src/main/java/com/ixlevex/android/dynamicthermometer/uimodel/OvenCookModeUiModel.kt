/*
 * Holds the display state of one oven cook mode option, including its temperature bounds and a
 * check of whether the current setting matches the recommendation that comes with it.
 */
package com.ixlevex.android.dynamicthermometer.uimodel

import com.ixlevex.android.data.feature.gebl.model.OvenCookMode
import com.ixlevex.android.data.feature.thermometer.model.OvenCookRecommendation
import com.ixlevex.android.data.feature.thermometer.model.Temperature
import com.ixlevex.android.data.feature.thermometer.model.TemperatureUnit

data class OvenCookModeUiModel(
    val cookMode: OvenCookMode,
    val nameDisplay: String,
    val gerundDisplay: String,
    val detailsStringId: Int,
    val cookModeIcon: String,
    val cookModeFallbackIcon: String,
    val isExpanded: Boolean = false,
    val isSelected: Boolean = false,
    val rightArrowVisible: Boolean = true,
    val leftArrowVisible: Boolean = true,
    val isMetric: Boolean = false,
    val isTurnOffOvenChecked: Boolean = true,
    val minTemperature: Int = 250,
    val maxTemperature: Int = 550,
    var temperature: Int = 400,
    val isDividerVisible: Boolean = true,
    val ovenCookRecommendation: OvenCookRecommendation
) {
    fun isRecommendedVisible(): Boolean {
        // Converts the chosen temperature to Fahrenheit first, reading it as Celsius when isMetric
        // is true, so it can be compared with the recommendation's Fahrenheit value.
        val fahrenheit = Temperature(
            temperature,
            if (isMetric) {
                TemperatureUnit.CELSIUS
            } else {
                TemperatureUnit.FAHRENHEIT
            }
        ).fahrenheit
        // The recommendation shows only when both the mode name and the converted temperature
        // match; the right mode at any other temperature hides it.
        return cookMode.modeName == ovenCookRecommendation.recMode && fahrenheit == ovenCookRecommendation.recTempF
    }
}
