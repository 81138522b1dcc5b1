/*
 * Bluetooth error kinds, with UNKNOWN as the catch-all for unrecognized codes.
 */
package com.ixlevex.android.dynamicthermometer.data.local.model

enum class BluetoothErrors {
    PCP_TYPE_REPEATER_REMEMBER_ANOTHER_PHONE,
    PCP_TYPE_NEED_TO_FORGET_BLUETOOTH_SETTING,
    UNKNOWN;
}
