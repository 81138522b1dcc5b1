/*
 * Turns a raw probe reading into a computed internal temperature for a cut by mapping the span
 * from an initial temperature up to the target onto the span from that initial temperature up to
 * the target minus the cut's offset. If there is no usable initial temperature or ratio, it falls
 * back to subtracting the offset. The returned entity copy also carries the initial temperature,
 * so one seeded here is reused on later calls.
 */
package com.ixlevex.android.dynamicthermometer.data.local.algorithm

import com.ixlevex.android.data.feature.thermometer.local.db.entity.ThermometerEntity
import com.ixlevex.android.data.feature.thermometer.model.CutType

class ThermoInternalOffset {
  companion object {
    private val TAG = ThermoInternalOffset::class.simpleName

    /**
     * Returns null if the cut, its minInternalInitialOffset or the initial temperature is missing,
     * or if target minus offset is not above the initial temperature. Example: target 140, offset
     * 10, initial 40 gives 90/100 = 0.9.
     */
    private fun internalAdjustmentInitialTemperature(
        initialInternalTemp: Int?,
        computedTargetTemperature: Int,
        cutType: CutType?
    ): Double? {
      if (cutType == null || cutType.minInternalInitialOffset == null ||
          initialInternalTemp == null) {
        return null
      }

      val targetTemperature = computedTargetTemperature.toDouble()
      val initialTemp = initialInternalTemp.toDouble()
      val adjustmentTarget = targetTemperature - cutType.offsetTemperatureF
      if (adjustmentTarget <= initialTemp) {
        return null
      }

      val adjustmentRange = adjustmentTarget - initialTemp
      val basisRange = targetTemperature - initialTemp
      return adjustmentRange / basisRange
    }


    // Scales the rise above the initial temperature by the adjustment ratio
    fun offsetInternalTemperature(
        thermometerEntity: ThermometerEntity,
        cutType: CutType?
    ): ThermometerEntity {

      // The reading is converted to Int before any arithmetic.
      val internalTemp = thermometerEntity.internalTemperature.toInt()
      var initialInternalTemperature = thermometerEntity.initialInternalTemperature
      val minInternalOffset = cutType?.minInternalInitialOffset
      // The initial temperature is seeded only once, with the lower of the cut's minimum and the
      // current reading.
      if (initialInternalTemperature == null && minInternalOffset != null) {
        initialInternalTemperature = Math.min(minInternalOffset, internalTemp)
      }

      val d = internalAdjustmentInitialTemperature(
          initialInternalTemperature,
          thermometerEntity.computedTargetTemperature, cutType)
      // Fallback path: the cut offset is subtracted directly, or 0 if there is no cut.
      if (d == null) {
        return thermometerEntity.copy(
            computedInternalTemperature = internalTemp - (cutType?.offsetTemperatureF ?: 0),
            initialInternalTemperature = initialInternalTemperature)
      }

      // Example: reading 100, initial 40, d 0.9 gives 60 × 0.9 + 40 = 94. A reading at the target
      // maps to target minus offset.
      val internalTempD: Double = (internalTemp - (initialInternalTemperature ?: 0)) * d +
          (initialInternalTemperature ?: 0)
      // A negative result is replaced by the initial temperature. Otherwise the value is truncated
      // toward zero.
      val internalTempInt = if (internalTempD < 0)
        (initialInternalTemperature ?: internalTemp) else internalTempD.toInt()
      val thermometerEntityOffset = thermometerEntity.copy(
          computedInternalTemperature = internalTempInt,
          initialInternalTemperature = initialInternalTemperature)
      return thermometerEntityOffset
    }
  }
}
