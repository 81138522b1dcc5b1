/*
 * Before any reconnect it checks whether Bluetooth is on. If it is off, it asks the user to turn
 * it on through the launcher the caller passes in. If it is on, it reads the repeater's last known
 * connection status and asks the connection interactor to reconnect only while that status is
 * still searching.
 */
package com.ixlevex.android.dynamicthermometer.usecase

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.ixlevex.android.data.feature.thermometer.BluetoothInteractor
import com.ixlevex.android.dynamicthermometer.connect.ThermometerConnectionInteractor
import com.ixlevex.android.dynamicthermometer.data.local.model.BluetoothSearching

class BluetoothConnectionUseCase(private val connectionInteractor: ThermometerConnectionInteractor) {
    fun ensureBluetoothConnection(
        enableBluetoothWithResultLauncher: ActivityResultLauncher<Intent>,
        repeaterId: String?,
        isThermometerCooking: Boolean
    ) {
        // In this branch no reconnect happens during the call, and this class does not handle what
        // the launcher returns.
        if (!BluetoothInteractor.isBluetoothEnabled()) {
            enableBluetoothWithResultLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        } else {
            restartThermometerConnectionIfNeeded(repeaterId, isThermometerCooking)
        }
    }

    private fun restartThermometerConnectionIfNeeded(
        repeaterId: String?,
        isThermometerCooking: Boolean
    ) {
        // A null repeater id leaves nothing to reconnect, so the interactor is never queried.
        if (repeaterId == null) return
        val lastKnownStatus = connectionInteractor.getLastKnownConnectionStatus(repeaterId)
        if (lastKnownStatus is BluetoothSearching) {
            // An active cook gets a longer base window, 120 s against 30 s.
            // getRemainingConnectionTime turns that base into the value passed on, and the
            // manual-connect flag is carried over from the searching status.
            val timeInSeconds = if (isThermometerCooking) 120L else 30L
            connectionInteractor.reconnectToRepeater(
                repeaterId,
                connectionInteractor.getRemainingConnectionTime(timeInSeconds, repeaterId),
                lastKnownStatus.isManualConnect
            )
        }
    }
}
