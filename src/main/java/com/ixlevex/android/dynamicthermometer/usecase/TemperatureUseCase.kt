/*
 * Turns the repository's stream of Thermometer snapshots for one repeater into per-probe
 * temperature streams, each tagged as Fahrenheit. Every observe method subscribes to the same
 * repository observable, drops snapshots whose chosen field has not changed, and maps that field
 * into a Temperature. The two get methods reuse the computed observe streams and take only the
 * first emission, failing with an error if the stream completes without one. The computed ambient
 * stream wraps its value in Optional because that field can be null.
 */
package com.ixlevex.android.dynamicthermometer.usecase

import com.ixlevex.android.data.feature.thermometer.model.Temperature
import com.ixlevex.android.data.feature.thermometer.model.TemperatureUnit
import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.util.Optional
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Keeps no state besides the repository, so each call returns a new chain built on the
 * repository's observable.
 */
class TemperatureUseCase constructor(
    private val thermometerRepo: ThermometerRepo
) {

    /**
     * Loads a Temperature object indicating the current computed Target probe's
     * temperature value only once.
     */
    fun getComputedTargetTemperature(repeaterId: String): Single<Temperature> =
        observeComputedTargetTemperature(repeaterId).firstOrError()

    /**
     * Loads a Temperature object indicating the current computed Internal probe's
     * temperature value only once.
     */
    fun getComputedInternalTemperature(repeaterId: String): Single<Temperature> =
        observeComputedInternalTemperature(repeaterId).firstOrError()

    /**
     * Observes the current Internal probe's temperature value.
     */
    fun observeInternalTemperature(repeaterId: String): Observable<Temperature> {
        // Compares only internalTemperature, so snapshots where just another field changed are
        // dropped; readings 150, 150, 152 emit 150 and then 152.
        return thermometerRepo.loadThermometerObservable(repeaterId)
            .distinctUntilChanged { t1: Thermometer, t2: Thermometer ->
                t1.internalTemperature == t2.internalTemperature
            }
            .map {
                // The internal value goes through toFloat, while the target and ambient values are
                // passed into Temperature without conversion.
                Temperature(it.internalTemperature.toFloat(), TemperatureUnit.FAHRENHEIT)
            }
    }

    /**
     * Observes the current Internal probe's computed temperature value.
     */
    fun observeComputedInternalTemperature(repeaterId: String): Observable<Temperature> {
        // Only a change in the computed internal value lets a snapshot through, whatever the raw
        // internal reading does.
        return thermometerRepo.loadThermometerObservable(repeaterId)
            .distinctUntilChanged { t1: Thermometer, t2: Thermometer ->
                t1.computedInternalTemperature == t2.computedInternalTemperature
            }
            .map {
                Temperature(it.computedInternalTemperature, TemperatureUnit.FAHRENHEIT)
            }
    }

    /**
     * Observes the current Target probe's temperature value.
     */
    fun observeTargetTemperature(repeaterId: String): Observable<Temperature> {
        // Filters on the raw target value, independent of the computed target stream below.
        return thermometerRepo.loadThermometerObservable(repeaterId)
            .distinctUntilChanged { t1: Thermometer, t2: Thermometer ->
                t1.targetTemperature == t2.targetTemperature
            }
            .map {
                Temperature(it.targetTemperature, TemperatureUnit.FAHRENHEIT)
            }
    }

    /**
     * Observes the current Target probe's computed temperature value.
     */
    fun observeComputedTargetTemperature(repeaterId: String): Observable<Temperature> {
        // This stream also backs getComputedTargetTemperature, which keeps only its first value.
        return thermometerRepo.loadThermometerObservable(repeaterId)
            .distinctUntilChanged { t1: Thermometer, t2: Thermometer ->
                t1.computedTargetTemperature == t2.computedTargetTemperature
            }
            .map {
                Temperature(it.computedTargetTemperature, TemperatureUnit.FAHRENHEIT)
            }
    }

    /**
     * Observes the current ambient probe's temperature value.
     */
    fun observeAmbientTemperature(repeaterId: String): Observable<Temperature> {
        // Filters on the raw ambient value; its computed counterpart below can be missing.
        return thermometerRepo.loadThermometerObservable(repeaterId)
            .distinctUntilChanged { t1: Thermometer, t2: Thermometer ->
                t1.ambientTemperature == t2.ambientTemperature
            }
            .map {
                Temperature(it.ambientTemperature, TemperatureUnit.FAHRENHEIT)
            }
    }

    /**
     * Observes the current ambient probe's computed temperature value,
     * or [Optional.None] when it is not available.
     */
    fun observeComputedAmbientTemperature(repeaterId: String): Observable<Optional<Temperature>> {
        // Two null values compare equal here, so a run of missing readings emits a single None.
        return thermometerRepo.loadThermometerObservable(repeaterId)
            .distinctUntilChanged { t1: Thermometer, t2: Thermometer ->
                t1.computedAmbientTemperature == t2.computedAmbientTemperature
            }
            .map { thermometer ->
                if (thermometer.computedAmbientTemperature == null) {
                    // Emitted while no computed ambient value is present, letting subscribers tell
                    // "missing" apart from a reading.
                    Optional.None
                } else {
                    // The present value is converted with toFloat before being wrapped.
                    Optional.Some(
                        Temperature(
                            thermometer.computedAmbientTemperature!!.toFloat(),
                            TemperatureUnit.FAHRENHEIT
                        )
                    )
                }
            }
    }

}
