/*
 * Turns one thermometer into a stream that emits it at once and then every waitThresholdTime
 * seconds; under switchMap, the repeats stop as soon as a newer reading replaces it.
 */
package com.ixlevex.android.dynamicthermometer

import com.ixlevex.android.data.feature.thermometer.model.Thermometer

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

import java.util.concurrent.TimeUnit

internal class ThresholdIntervalSource(private val waitThresholdTime: Long): Function<Thermometer, ObservableSource<out Thermometer>> {

    /**
     * Example: with 30 seconds, a reading kept for 65 seconds is emitted at 0, 30 and 60 seconds.
     */
    override fun apply(thermometer: Thermometer): ObservableSource<out Thermometer> = Observable
            .interval(0, waitThresholdTime, TimeUnit.SECONDS)
            .map(ThermometerConstantMapper(thermometer))
}
