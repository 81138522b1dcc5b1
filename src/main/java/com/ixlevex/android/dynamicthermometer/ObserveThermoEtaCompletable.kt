/*
 * Converts each published ETA value into a repository update of remaining cook time for the
 * thermometer's repeaterId, reaching the repository through the owning ThermoETAUpdateConsumer's
 * service.
 */
package com.ixlevex.android.dynamicthermometer

import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.util.Optional

import io.reactivex.CompletableSource
import io.reactivex.functions.Function

class ObserveThermoEtaCompletable(
    private val owner: ThermoETAUpdateConsumer,
    private val thermometer: Thermometer
) : Function<Optional<*>, CompletableSource> {
    override fun apply(nextValue: Optional<*>): CompletableSource {
        // An empty Optional becomes null for the update; a Some is cast to Double and throws if it
        // holds another type.
        val value = if (nextValue is Optional.Some) nextValue.element as Double else null
        return owner.service.thermometerRepo.updateRemainingCookTime(
            thermometer.repeaterId, value
        )
    }
}
