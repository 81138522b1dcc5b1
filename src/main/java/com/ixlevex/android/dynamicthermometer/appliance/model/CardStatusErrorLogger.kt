/*
 * Logs a thermometer load error by repeater id only; the throwable itself is not written.
 */
package com.ixlevex.android.dynamicthermometer.appliance.model

import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectionStatus

internal class CardStatusErrorLogger(private val connectionStatus: ConnectionStatus) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        ApplianceViewModel.logger.e("Error loading thermometer: ${connectionStatus.repeaterId}")
    }
}
