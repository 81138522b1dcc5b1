/*
 * Feeds each deduplicated reading into the ETA estimator the service currently holds, read from
 * the service on every call, on the main thread.
 */
package com.ixlevex.android.dynamicthermometer

import com.ixlevex.android.data.feature.thermometer.model.Thermometer

import io.reactivex.functions.Consumer

/**
 * Updates the ETA target on a target change, otherwise feeds the new internal temperature.
 */
class ObserveThermoEtaUpdater(
    private val subscriber: ObserveThermoEtaSubscriber
) : Consumer<Thermometer> {
    override fun accept(thermometer: Thermometer) {
        // Target is compared as a Double; when it changed, that reading's internal temperature is
        // not registered, so target 60 to 65 with internal 40 only sets the target to 65.
        if (subscriber.service.thermoETA.targetTemperature != thermometer.targetTemperature.toDouble()) {
            subscriber.service.thermoETA.targetTemperature = thermometer.targetTemperature.toDouble()

        } else {
            subscriber.service.thermoETA.registerInternalTemperature(
                thermometer.internalTemperature)
        }
    }
}
