/*
 * Contract for finding bonded thermometers, checking whether Bluetooth is on, and unbonding
 * devices.
 */
package com.ixlevex.android.data

import android.bluetooth.BluetoothDevice

interface BluetoothRepository {
	fun getBondedThermometers(): Set<BluetoothDevice>?

	fun isBluetoothEnabled(): Boolean

	fun unpairDevice(deviceId: String)
}
