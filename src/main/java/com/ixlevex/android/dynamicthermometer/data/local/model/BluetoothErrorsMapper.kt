/*
 * Converts a raw integer error code to BluetoothErrors as an RxJava Function, so it can be passed
 * to map operators; 0x13 and 0x14 get specific values and any other code becomes UNKNOWN.
 */
package com.ixlevex.android.dynamicthermometer.data.local.model

import io.reactivex.functions.Function

class BluetoothErrorsMapper : Function<Int, BluetoothErrors> {
    @Throws(Exception::class)
    override fun apply(error: Int): BluetoothErrors {
        return when (error) {
            0x13 -> BluetoothErrors.PCP_TYPE_NEED_TO_FORGET_BLUETOOTH_SETTING
            0x14 -> BluetoothErrors.PCP_TYPE_REPEATER_REMEMBER_ANOTHER_PHONE
            else -> BluetoothErrors.UNKNOWN
        }
    }
}
