/*
 * Reacts to Bluetooth adapter state broadcasts for one repeater id: on STATE_OFF it hands an
 * enable-request Intent to a stored callback, and on STATE_ON it asks the thermometer connection
 * interactor to reconnect. The public constructors differ only in how that callback delivers the
 * intent and in where the timeout comes from.
 */
package com.ixlevex.android.dynamicthermometer

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * Watches the Bluetooth adapter while a thermometer screen is shown: asks to turn Bluetooth on
 * when it goes off, and reconnects the screen's thermometer when it comes back on.
 */
class BluetoothStateChangesReceiver private constructor(
    private val requestEnableBluetooth: (Intent) -> Unit,
    private val repeaterId: String,
    private val connectionTimeout: Long
) : BroadcastReceiver() {

    constructor(
        enableBluetoothLauncher: ActivityResultLauncher<Intent>,
        repeaterId: String,
        connectionTimeout: Long
    ) : this({ enableBluetoothLauncher.launch(it) }, repeaterId, connectionTimeout)

    /**
     * The activity form starts the request without awaiting a result and fixes the timeout at 30L.
     */
    constructor(activity: Activity, repeaterId: String) :
            this({ activity.startActivity(it) }, repeaterId, 30L)

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != BluetoothAdapter.ACTION_STATE_CHANGED) {
            return
        }
        // A missing extra reads as ERROR and, like the intermediate turning states, falls to the
        // empty branch.
        when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
            BluetoothAdapter.STATE_OFF ->
                requestEnableBluetooth(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
            BluetoothAdapter.STATE_ON ->
                TemporaryInject.provideThermometerConnectionInteractor(context.applicationContext)
                    .reconnectToRepeater(repeaterId, connectionTimeout, false)
            else -> {
            }
        }
    }
}
