package com.ixlevex.android.dynamicthermometer.service

/**
 * A logger to log updates of computed ambient temp.
 */
internal object ObserveThermoAmbientEstUpdatedLogger : () -> Unit {
    /**
     * Debug level only. It carries no detail about the new value.
     */
    override fun invoke() {
        IxlevexThermometerService.logger.d("Updated computed ambient temperature")
    }
}
