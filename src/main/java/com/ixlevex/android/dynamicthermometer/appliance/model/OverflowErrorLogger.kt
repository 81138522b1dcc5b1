/*
 * Logs an overflow-menu error with only the throwable's localized message.
 */
package com.ixlevex.android.dynamicthermometer.appliance.model

internal class OverflowErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        ApplianceViewModel.logger.e("Error opening overflow menu: ${it.localizedMessage}")
    }
}
