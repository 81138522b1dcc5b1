package com.ixlevex.android.dynamicthermometer.service

/**
 * A logger for start resting exception.
 */
internal object StartRestingErrorLogger : (Throwable) -> Unit {
    /**
     * Error-level log for startResting, with the throwable attached rather than flattened.
     */
    override fun invoke(throwable: Throwable) {
        IxlevexThermometerService.logger.e("startResting failed: ", throwable)
    }
}
