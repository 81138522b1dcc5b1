/*
 * Starts ambient estimation for a thermometer and returns a Completable that writes every estimate
 * the new estimator publishes to the repository.
 */
package com.ixlevex.android.dynamicthermometer

import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.dynamicthermometer.data.local.algorithm.ThermoAmbientEst

import io.reactivex.CompletableSource
import io.reactivex.functions.Function

class ObserveThermoAmbientEstFlow(
    val service: IxlevexThermometerService
): Function<Thermometer, CompletableSource> {
    override fun apply(it: Thermometer): CompletableSource {
        // Each call replaces the service's estimator with a new one seeded from start cook time
        // and food type, so earlier readings are discarded and the stream below comes from this
        // instance.
        service.thermoAmbientEst = ThermoAmbientEst(it.startCookTime, it.foodType)

        return service.thermoAmbientEst.displayableAmbientTemperaturePublished
            .flatMapCompletable(ObserveThermoAmbientEstCompletable(this, it))
    }
}
