/*
 * Maps a thermometer reading to TemperatureData holding only its probeId and ambientTemperature;
 * every other field of the reading is dropped.
 */
package com.ixlevex.android.dynamicthermometer

import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.dynamicthermometer.data.local.model.TemperatureData

import io.reactivex.functions.Function

object ObserveTemperatureChangeMapper
    : Function<Thermometer, TemperatureData> {
    override fun apply(it: Thermometer): TemperatureData {
        return TemperatureData(it.probeId, it.ambientTemperature)
    }
}
