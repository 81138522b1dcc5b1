/*
 * Logs a failed computed-ambient-temperature update at error level, putting the full stack trace
 * into the message text.
 */
package com.ixlevex.android.dynamicthermometer

import io.reactivex.functions.Consumer

object ObserveThermoAmbientEstErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        IxlevexThermometerService.logger.e(
            "Fail to update computed ambient temperature: ${throwable.stackTraceToString()}")
    }
}
