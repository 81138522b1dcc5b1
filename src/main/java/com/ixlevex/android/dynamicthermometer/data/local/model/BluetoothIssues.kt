/*
 * Parcelable connection status for a repeater with a Bluetooth error, also recording whether the
 * compass is connected.
 */
package com.ixlevex.android.dynamicthermometer.data.local.model

import kotlinx.parcelize.Parcelize

@Parcelize
data class BluetoothIssues(
    override val repeaterId: String,
    val compassConnected: Boolean,
    val bluetoothError: BluetoothErrors
) : ConnectionStatus()
