/*
 * Holds one plotted reading for a repeater: the internal temperature, an optional ambient
 * temperature, a Double timestamp and a temporary flag that defaults to false.
 */
package com.ixlevex.android.dynamicthermometer.cooking.model

import com.ixlevex.android.data.feature.thermometer.model.Temperature

data class ExpertModeItemUI(
  val repeaterId: String,
  val computedInternalTemperature: Temperature,
  val computedAmbientTemperature: Temperature? = null,
  val timestamp: Double,
  val isTemporary: Boolean = false
)
