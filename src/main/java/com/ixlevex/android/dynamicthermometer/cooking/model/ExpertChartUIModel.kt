/*
 * Holds one immutable snapshot of the expert chart's state: the target and estimated cook time,
 * every plotted item plus the latest one, the unit flag, colour and drawable resource ids, and
 * display flags. Only selection and redrawAll can be reassigned after construction.
 */
package com.ixlevex.android.dynamicthermometer.cooking.model

import com.github.mikephil.charting.data.Entry
import com.ixlevex.android.dynamicthermometer.R

data class ExpertChartUIModel(
  val targetTemperature: Int? = null,
  val estimatedCookTime: Long? = null,
  var selection: Entry? = null,
  val lastEntry: ExpertModeItemUI? = null,
  val allExpertModeUIItems: List<ExpertModeItemUI>,
  val isMetric: Boolean = false,
  val internalLineColor: Int = R.color.white,
  val internalBlinkingDrawable: Int = R.drawable.cooking_blinking_dock_white,
  val isAlmostDone: Boolean = false,
  val showTargetTemperatureValue: Boolean = true,
  var redrawAll: Boolean = false,
  val isThermometerConnected: Boolean = false,
  val ambientReachedThreshold: Boolean = false,
  val isInitialEntry: Boolean = false,
  val isChartShown: Boolean = false
)
