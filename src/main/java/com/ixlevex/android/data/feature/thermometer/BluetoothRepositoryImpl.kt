/*
 * Implements the Bluetooth contract against the device's default adapter. Each call fetches the
 * adapter again and handles its absence instead of failing.
 */
package com.ixlevex.android.data.feature.thermometer

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.BluetoothRepository
import com.ixlevex.android.data.util.removeBond

private const val OLD_THERMOMETER_NAME = "Meat D2"
private const val THERMOMETER_NAME = "Ixlevex T1"

class BluetoothRepositoryImpl : BluetoothRepository {
	override fun getBondedThermometers(): Set<BluetoothDevice>? {
		val adapter = BluetoothAdapter.getDefaultAdapter()

		// Keeps only bonded devices whose name exactly matches either thermometer name, and
		// returns null when there is no adapter.
		return adapter?.bondedDevices?.filter { it.name == OLD_THERMOMETER_NAME || it.name == THERMOMETER_NAME }?.toSet()
	}

	override fun isBluetoothEnabled(): Boolean {
		val adapter = BluetoothAdapter.getDefaultAdapter()

		// With no adapter this reports true, so a missing adapter counts as enabled.
		return adapter?.isEnabled ?: true
	}

	override fun unpairDevice(deviceId: String) {
		try {
			// getRemoteDevice throws on a malformed address, and that failure or any from
			// removeBond is logged and swallowed.
			BluetoothAdapter.getDefaultAdapter()?.getRemoteDevice(deviceId)?.removeBond()
		} catch (e: Exception) {
			YLog.error(javaClass.simpleName, "unpairDevice() called with: deviceId = $deviceId", e)
		}

	}

}
