/*
 * Logs a throwable at error level through IxlevexThermometerService's logger, labelled as a
 * multi-unit foreground notification setup failure.
 */
package com.ixlevex.android.dynamicthermometer.service

/**
 * Logger for setupForegroundServiceNotification errors for multi units.
 */
internal object SetupForegroundServiceNotificationMultiErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        IxlevexThermometerService.logger.e("setupForegroundServiceNotification for multi units: ", throwable)
    }
}
