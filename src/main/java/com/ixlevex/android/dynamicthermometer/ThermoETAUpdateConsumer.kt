/*
 * Builds a new ThermoETA from a loaded thermometer, its ETA parameters and an optional override,
 * and stores it on the service. It then subscribes to the estimator's published-timestamp stream
 * so each value goes through ObserveThermoEtaCompletable.
 */
package com.ixlevex.android.dynamicthermometer

import com.ixlevex.android.data.feature.thermometer.model.ETAParameters
import com.ixlevex.android.data.feature.thermometer.model.ETAParametersOverride
import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.dynamicthermometer.data.local.algorithm.ThermoETA
import com.ixlevex.android.util.Optional

import io.reactivex.functions.Consumer

import kotlin.Triple

class ThermoETAUpdateConsumer constructor(
    val service: IxlevexThermometerService
) : Consumer<Triple<Thermometer, ETAParameters, Optional<ETAParametersOverride>>> {

    override fun accept(triple: Triple<Thermometer, ETAParameters, Optional<ETAParametersOverride>>) {
        val (thermometer, etaParameters, optionalOverride) = triple
        // Replaces any earlier estimator; the override is passed only when the Optional holds one,
        // otherwise null.
        service.thermoETA = ThermoETA(
            thermometer.repeaterId,
            thermometer.startCookTime,
            thermometer.targetTemperature.toDouble(),
            thermometer.restingDeltaF,
            etaParameters,
            if (optionalOverride is Optional.Some<*>) optionalOverride.element as ETAParametersOverride else null
        )

        // This subscription is not added to the service's disposables, so clearing them does not
        // stop it.
        service.thermoETA.estimatedPublishedTimestamp
            .flatMapCompletable(ObserveThermoEtaCompletable(this, thermometer))
            .subscribe()
    }
}
