package com.ixlevex.android.tracking.data.model.thermometer

import com.ixlevex.android.tracking.dde2.ThermometerCookType
import com.ixlevex.android.tracking.dde2.ThermometerCutType
import com.ixlevex.android.tracking.dde2.ThermometerFoodType

/**
 * Shared by thermometer cook events. adjustedInternalTemp is the only fractional temperature here, and
 * both ETA values may be null.
 */
data class ThermometerCookingCommonProperties(
  val cookTemp: Int,
  val adjustedCookTemp: Int,
  val internalTemp: Int,
  val adjustedInternalTemp: Double,
  val ambientTemp: Int,
  val cookType: ThermometerCookType,
  val foodType: ThermometerFoodType,
  val cutType: ThermometerCutType,
  val flipSelected: Boolean,
  val batteryDock: String,
  val batteryProbe: String,
  val estimatedEta: Double?,
  val displayedEtaTimestamp: Double?,
)
