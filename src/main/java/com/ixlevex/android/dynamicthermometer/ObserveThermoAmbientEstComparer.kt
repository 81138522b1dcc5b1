/*
 * Counts two readings as unchanged only when ambient temperature, internal temperature,
 * canShowAmbientPrediction and cookStage all match; a difference in any of these four lets the
 * reading through to ObserveThermoAmbientEstUpdater.
 */
package com.ixlevex.android.dynamicthermometer

import com.ixlevex.android.data.feature.thermometer.model.Thermometer

import io.reactivex.functions.BiPredicate

object ObserveThermoAmbientEstComparer
    : BiPredicate<Thermometer, Thermometer> {
    override fun test(
        previous: Thermometer, current: Thermometer
    ): Boolean {
        return previous.ambientTemperature == current.ambientTemperature
                && previous.internalTemperature == current.internalTemperature
                && previous.canShowAmbientPrediction == current.canShowAmbientPrediction
                && previous.cookStage == current.cookStage
    }
}
