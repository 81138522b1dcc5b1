/*
 * Maps every interval tick to the same captured thermometer, so one reading can be re-emitted on a
 * timer.
 */
package com.ixlevex.android.dynamicthermometer

import com.ixlevex.android.data.feature.thermometer.model.Thermometer

import io.reactivex.functions.Function

internal class ThermometerConstantMapper(private val thermometer: Thermometer) : Function<Long, Thermometer> {
    override fun apply(t: Long): Thermometer = thermometer
}
