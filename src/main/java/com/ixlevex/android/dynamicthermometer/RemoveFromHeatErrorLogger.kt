/*
 * Logs a failure to send the remove-from-heat analytics event at debug level through the service
 * logger.
 */
package com.ixlevex.android.dynamicthermometer

import io.reactivex.functions.Consumer

internal object RemoveFromHeatErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        IxlevexThermometerService.logger.d("failed to track remove from heat event", e)
    }
}
