package com.ixlevex.android.dynamicthermometer.service

/**
 * A logger for failed updates of computed ambient temp.
 */
internal object ObserveThermoAmbientEstErrorLogger : (Throwable) -> Unit {
    /**
     * The stack trace is flattened into the message text, not passed as a throwable.
     */
    override fun invoke(throwable: Throwable) {
        IxlevexThermometerService.logger.e("Fail to update computed ambient temperature: ${throwable.stackTraceToString()}")
    }
}
