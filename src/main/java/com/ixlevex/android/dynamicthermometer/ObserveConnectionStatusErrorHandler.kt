/*
 * Logs errors from the connection-status stream to the service logger, attaching the throwable to
 * a fixed message.
 */
package com.ixlevex.android.dynamicthermometer

import io.reactivex.functions.Consumer

object ObserveConnectionStatusErrorHandler : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        IxlevexThermometerService.logger.e("observeConnectionStatus failed", throwable)
    }
}
