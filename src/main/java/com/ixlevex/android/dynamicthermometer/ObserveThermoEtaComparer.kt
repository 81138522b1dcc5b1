/*
 * Counts readings as unchanged when target and internal temperature both match, so a change in
 * either one passes the reading on to the ETA updater.
 */
package com.ixlevex.android.dynamicthermometer

import com.ixlevex.android.data.feature.thermometer.model.Thermometer

import io.reactivex.functions.BiPredicate

object ObserveThermoEtaComparer
    : BiPredicate<Thermometer, Thermometer> {
    override fun test(
        previous: Thermometer, current: Thermometer
    ): Boolean {
        return previous.targetTemperature == current.targetTemperature
                && previous.internalTemperature == current.internalTemperature
    }
}
