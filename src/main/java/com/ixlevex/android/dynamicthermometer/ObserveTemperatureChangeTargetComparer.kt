/*
 * Treats two thermometer readings as the same when their target temperatures match, ignoring every
 * other field, so only a target change counts as new.
 */
package com.ixlevex.android.dynamicthermometer

import com.ixlevex.android.data.feature.thermometer.model.Thermometer

import io.reactivex.functions.BiPredicate

object ObserveTemperatureChangeTargetComparer
    : BiPredicate<Thermometer, Thermometer> {
    override fun test(
        previous: Thermometer, current: Thermometer
    ): Boolean {
        return previous.targetTemperature == current.targetTemperature
    }
}
