package com.ixlevex.android.dynamicthermometer.service

/**
 * A logger for connection status observer error.
 */
internal object ObserveConnectionStatusErrorLogger : (Throwable) -> Unit {
    /**
     * Error-level log with the throwable attached, so its stack trace is kept.
     */
    override fun invoke(throwable: Throwable) {
        IxlevexThermometerService.logger.e("observeConnectionStatus failed", throwable)
    }
}
