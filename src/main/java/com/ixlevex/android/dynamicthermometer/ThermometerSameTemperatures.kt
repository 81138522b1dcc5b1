/*
 * Treats two thermometers as equal when both computed temperatures match, so distinctUntilChanged
 * passes a reading only when either value changes; other fields are ignored.
 */
package com.ixlevex.android.dynamicthermometer

import com.ixlevex.android.data.feature.thermometer.model.Thermometer

import io.reactivex.functions.BiPredicate

internal object ThermometerSameTemperatures : BiPredicate<Thermometer, Thermometer> {
    override fun test(t1: Thermometer, t2: Thermometer): Boolean =
        t1.computedInternalTemperature == t2.computedInternalTemperature && t1.computedAmbientTemperature == t2.computedAmbientTemperature
}
