/*
 * Reads the default Bluetooth adapter on each call to list bonded thermometers by their two known
 * names, report whether Bluetooth is on, and remove a bond by address.
 */
package com.ixlevex.android.data.feature.thermometer

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.util.removeBond

object BluetoothInteractor {

    private const val THERMOMETER_NAME = "Ixlevex T1"
    private const val OLD_THERMOMETER_NAME = "Meat D2"

    /**
     * Returns null when the device has no adapter, and an empty set when no bonded device carries
     * either name.
     */
    fun getBondedThermometers(): Set<BluetoothDevice>? =
        BluetoothAdapter.getDefaultAdapter()?.bondedDevices?.filter {
            it.name == OLD_THERMOMETER_NAME || it.name == THERMOMETER_NAME
        }?.toSet()

    /**
     * With no adapter at all this reports true, not false.
     */
    fun isBluetoothEnabled(): Boolean =
        BluetoothAdapter.getDefaultAdapter()?.isEnabled ?: true

    fun unpairDevice(deviceId: String) {
        // An invalid address or a failing removeBond is logged and swallowed, so callers never see
        // an error.
        try {
            BluetoothAdapter.getDefaultAdapter()?.getRemoteDevice(deviceId)?.removeBond()
        } catch (e: Exception) {
            YLog.error(
                javaClass.simpleName,
                "unpairDevice() called with: deviceId = $deviceId",
                e
            )
        }
    }
}
