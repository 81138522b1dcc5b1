/*
 * Immutable pair of a connection timeout and a flag marking a manual connection.
 */
package com.ixlevex.android.dynamicthermometer.connect

data class ConnectionQueueData(
    val connectionTimeout: Long,
    val isManualConnect: Boolean,
)
