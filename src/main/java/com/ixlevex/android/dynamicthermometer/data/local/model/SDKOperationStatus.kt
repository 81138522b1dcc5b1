/*
 * Sealed base for SDK operation outcomes, each giving a device type and an integer result.
 */
package com.ixlevex.android.dynamicthermometer.data.local.model

import com.ixlevex.android.dynamicthermometer.core.events.type.DeviceType

sealed class SDKOperationStatus {
    abstract val deviceType: DeviceType
    abstract val operationResult: Int
}
