/*
 * Sealed status for connects underway, adding disconnect time and manual-connect flag.
 */
package com.ixlevex.android.dynamicthermometer.data.local.model

sealed class ConnectionInProgress : ConnectionStatus() {
    abstract val disconnectTime: Long
    abstract val isManualConnect: Boolean
}
