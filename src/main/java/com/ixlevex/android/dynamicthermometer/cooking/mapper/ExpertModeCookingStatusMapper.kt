package com.ixlevex.android.dynamicthermometer.cooking.mapper

import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.cooking.model.ExpertChartUIModel
import io.reactivex.functions.BiFunction

/**
 * Maps the current thermometer temperatures to an ExpertChartUIModel that contains the current data to be shown
 * in the chart (title color, docked thermometer icon and status flags).
 */
class ExpertModeCookingStatusMapper :
    BiFunction<Thermometer, ExpertChartUIModel, ExpertChartUIModel> {
    /**
     * Only the title color, dock icon, almostDone and isChartShown are replaced. Every other field
     * comes from the previous model. isChartShown ends up false in every branch.
     */
    override fun apply(it: Thermometer, expertChartUIModel: ExpertChartUIModel): ExpertChartUIModel {
        // Branches are tried top to bottom and the first match wins, so the fixed 210.0 check
        // beats the thermometer's own thresholds. With almostDone 140, removeFromHeat 145 and
        // overCooking 160, a reading of 150 gives teal, not almost done.
        return when {
            it.internalTemperature >= 210.0 -> {
                // Dangerous cooking status. Internal temperature is already raising danger temperature
                val newUIModel = expertChartUIModel.copy(
                    internalLineColor = R.color.pastel_red,
                    internalBlinkingDrawable = R.drawable.cooking_blinking_dock_red,
                    isAlmostDone = false,
                    isChartShown = false
                )
                newUIModel
            }
            it.internalTemperature >= it.overCookingTemperature -> {
                // Dangerous cooking status. Internal temperature is already raising the cooking target
                val newUIModel = expertChartUIModel.copy(
                    internalLineColor = R.color.pastel_red,
                    internalBlinkingDrawable = R.drawable.cooking_blinking_dock_red,
                    isAlmostDone = false,
                    isChartShown = false
                )
                newUIModel
            }
            it.internalTemperature >= it.removeFromHeatTemperature -> {
                // Internal temperature reached the remove from heat temperature
                val newUIModel = expertChartUIModel.copy(
                    internalLineColor = R.color.teal,
                    internalBlinkingDrawable = R.drawable.cooking_blinking_dock_green,
                    isAlmostDone = false,
                    isChartShown = false
                )
                newUIModel
            }
            // This is the only branch that sets almostDone to true. Every other status clears it.
            it.internalTemperature >= it.almostDoneTemperature -> {
                // Cooking status is very close to the target temperature
                val newUIModel = expertChartUIModel.copy(
                    internalLineColor = R.color.white,
                    internalBlinkingDrawable = R.drawable.cooking_blinking_dock_green,
                    isAlmostDone = true,
                    isChartShown = false
                )
                newUIModel
            }
            else -> {
                //good status
                val newUIModel = expertChartUIModel.copy(
                    internalLineColor = R.color.white,
                    internalBlinkingDrawable = R.drawable.cooking_blinking_dock_white,
                    isAlmostDone = false,
                    isChartShown = false
                )
                newUIModel
            }
        }
    }
}
