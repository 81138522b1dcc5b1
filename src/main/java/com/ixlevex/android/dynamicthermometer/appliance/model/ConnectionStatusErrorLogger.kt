/*
 * Logs a connection-status stream error, with its throwable, through the view model's logger.
 */
package com.ixlevex.android.dynamicthermometer.appliance.model

internal class ConnectionStatusErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        ApplianceViewModel.logger.e("subscribeConnectionStatus:", it)
    }
}
