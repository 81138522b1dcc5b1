/*
 * Logs a failure to load thermometers for cook select as a warning that includes the full stack
 * trace.
 */
package com.ixlevex.android.dynamicthermometer.appliance.model

internal class CookSelectErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        ApplianceViewModel.logger.w(
            "Failed to load thermometers for cook select deep link: ${it.stackTraceToString()}"
        )
    }
}
