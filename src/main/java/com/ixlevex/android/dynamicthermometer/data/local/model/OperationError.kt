/*
 * An SDKOperationStatus variant carrying an integer operation result and the device type it
 * concerns.
 */
package com.ixlevex.android.dynamicthermometer.data.local.model

import com.ixlevex.android.dynamicthermometer.core.events.type.DeviceType

data class OperationError(
    override val operationResult: Int,
    override val deviceType: DeviceType
) : SDKOperationStatus()
