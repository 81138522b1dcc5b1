/*
 * Unpairs a Bluetooth device by calling its removeBond method through reflection; any exception is
 * logged and swallowed, so callers get no failure signal.
 */
package com.ixlevex.android.data.util

import android.bluetooth.BluetoothDevice
import com.ixlevex.android.commons.YLog

fun BluetoothDevice.removeBond() {
    try {
        this::class.java
            .getMethod("removeBond")
            .invoke(this)
    } catch (e: java.lang.Exception) {
        YLog.debug(this::class.java.simpleName, "Removing bond has been failed. ${e.message}")
    }
}
