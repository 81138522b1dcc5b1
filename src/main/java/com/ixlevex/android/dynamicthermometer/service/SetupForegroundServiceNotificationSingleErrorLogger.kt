/*
 * Logs a throwable at error level through IxlevexThermometerService's logger, labelled as a
 * single-unit foreground notification setup failure.
 */
package com.ixlevex.android.dynamicthermometer.service

/**
 * Logger for setupForegroundServiceNotification errors for single unit.
 */
internal object SetupForegroundServiceNotificationSingleErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        IxlevexThermometerService.logger.e("setupForegroundServiceNotification for single unit: ", throwable)
    }
}
