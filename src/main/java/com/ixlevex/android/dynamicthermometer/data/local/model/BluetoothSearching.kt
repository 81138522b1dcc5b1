/*
 * Parcelable in-progress connection state while searching for a repeater, carrying the disconnect
 * time, manual-connect flag, pairing state and Bluetooth error.
 */
package com.ixlevex.android.dynamicthermometer.data.local.model

import kotlinx.parcelize.Parcelize

@Parcelize
data class BluetoothSearching(
    override val repeaterId: String,
    override val disconnectTime: Long,
    override val isManualConnect: Boolean,
    val isAlreadyPaired: Boolean,
    val bluetoothError: BluetoothErrors
) : ConnectionInProgress()
