/*
 * Logs a failure to observe ovens as a warning and passes the throwable along.
 */
package com.ixlevex.android.dynamicthermometer.appliance.model

internal class ThermometerOvensErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        ApplianceViewModel.logger.w("Failed to observe thermometer ovens:", it)
    }
}
