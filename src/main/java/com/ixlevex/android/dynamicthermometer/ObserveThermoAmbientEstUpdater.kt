/*
 * Holds the subscriber only to reach its service; on every reading, the updater uses the estimator
 * the service holds at that moment, so after ObserveThermoAmbientEstFlow replaces it, later
 * readings go to the new one.
 */
package com.ixlevex.android.dynamicthermometer

import com.ixlevex.android.data.feature.thermometer.model.Thermometer

import io.reactivex.functions.Consumer

/**
 * Pushes changed thermometer readings into the service's ambient temperature estimator.
 */
class ObserveThermoAmbientEstUpdater(
    private val subscriber: ObserveThermoAmbientEstSubscriber
) : Consumer<Thermometer> {
    override fun accept(thermometer: Thermometer) {
        val thermoAmbientEst = subscriber.service.thermoAmbientEst
        // Each flag is written only when it differs, so a reading whose values already match
        // leaves the estimator untouched.
        if (thermoAmbientEst.canShowAmbientPrediction != thermometer.canShowAmbientPrediction) {
            subscriber.service.thermoAmbientEst.canShowAmbientPrediction =
                thermometer.canShowAmbientPrediction
        }

        if (thermoAmbientEst.cookStage != thermometer.cookStage) {
            subscriber.service.thermoAmbientEst.cookStage =
                thermometer.cookStage
        }

        // The ambient reading is compared as a Double with the estimator's last ambient value;
        // both temperatures are registered only when ambient changed, so a reading where only
        // internal temperature moved registers nothing here.
        if (subscriber.service.thermoAmbientEst.lastAmbientTemperature() != thermometer.ambientTemperature.toDouble()) {
            subscriber.service.thermoAmbientEst.registerAmbientAndInternalTemperature(
                thermometer.ambientTemperature.toDouble(), thermometer.internalTemperature
            )
        }
    }
}
