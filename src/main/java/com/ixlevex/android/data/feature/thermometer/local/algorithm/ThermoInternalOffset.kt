/*
 * Rescales a probe's raw internal reading into the computed internal temperature, which is stored
 * on a returned copy of the entity along with the initial reading it used. With a ratio, the span
 * from the initial reading up to the target is mapped linearly. The computed value equals the
 * initial reading at the start and reaches target minus the cut's offset when the raw reading hits
 * the target. Without a ratio, the cut's offset is simply subtracted from the raw reading.
 */
package com.ixlevex.android.data.feature.thermometer.local.algorithm

import com.ixlevex.android.data.feature.thermometer.local.db.entity.ThermometerEntity
import com.ixlevex.android.data.feature.thermometer.model.CutType
import kotlin.math.min

object ThermoInternalOffset {
    /**
     * Returns null when there is no cut, no cut minimum or no initial reading. Otherwise returns
     * (target - offset - initial) / (target - initial); for example, target 135, offset 10 and
     * initial 40 give 85 / 95 ≈ 0.895.
     */
    private fun internalAdjustmentInitialTemperature(
        initialInternalTemp: Int?,
        computedTargetTemperature: Int,
        cutType: CutType?
    ): Double? {
        cutType?.let {
            if (it.minInternalInitialOffset == null || initialInternalTemp == null) {
                return null
            }

            val fInitialTemperature: Double = initialInternalTemp.toDouble()
            val adjustedTargetTemperature: Double = (computedTargetTemperature - it.offsetTemperatureF).toDouble()

            return when {
                // When the offset-adjusted target is at or below the initial reading there is no
                // span to scale, so the caller falls back to plain subtraction.
                adjustedTargetTemperature <= fInitialTemperature -> null
                else ->
                    (adjustedTargetTemperature - fInitialTemperature) / (computedTargetTemperature - fInitialTemperature)
            }
        } ?: run {
            return null
        }
    }

    fun offsetInternalTemperature(
        thermometerEntity: ThermometerEntity,
        cutType: CutType?
    ): ThermometerEntity {
        val internalTemp = thermometerEntity.internalTemperature.toInt()

        var initialInternalTemperature = thermometerEntity.initialInternalTemperature

        /*
         * If the internal temperature is below the min offset, we need to adjust
         * the initial internal temperature to that value
         */
        cutType?.minInternalInitialOffset?.let {
            // A raw reading below the cut minimum replaces any stored initial reading. A missing
            // initial reading is seeded with the minimum, because the raw reading is then at least
            // that value.
            when {
                internalTemp < it -> initialInternalTemperature =
                    internalTemp.toInt()
                initialInternalTemperature == null -> initialInternalTemperature =
                    min(it, internalTemp.toInt())
            }
        }


        val adjustmentRatio = internalAdjustmentInitialTemperature(
            initialInternalTemperature,
            thermometerEntity.computedTargetTemperature,
            cutType
        )

        return adjustmentRatio?.let {
            // For example, initial 40, raw 100 and ratio 0.895 give 60 × 0.895 + 40 = 93.7, which
            // is stored as 93.
            val offsetTemp =
                ((thermometerEntity.internalTemperature - (initialInternalTemperature ?: 0)) *
                        it) + ((initialInternalTemperature ?: 0))

            thermometerEntity.copy(
                computedInternalTemperature = when {
                    offsetTemp < 0 -> initialInternalTemperature ?: internalTemp.toInt()
                    else -> offsetTemp.toInt()
                },
                initialInternalTemperature = initialInternalTemperature
            )
        } ?: run {
            // For example, raw 100 with an offset of 10 stores 90; without a cut, nothing is
            // subtracted.
            thermometerEntity.copy(
                computedInternalTemperature = internalTemp - (cutType?.offsetTemperatureF ?: 0),
                initialInternalTemperature = initialInternalTemperature
            )
        }
    }
}
