/*
 * An SDKOperationStatus variant carrying an integer operation result and its device type.
 */
package com.ixlevex.android.dynamicthermometer.data.local.model

import com.ixlevex.android.dynamicthermometer.core.events.type.DeviceType

data class OperationSuccess(
    override val operationResult: Int,
    override val deviceType: DeviceType
) : SDKOperationStatus()
