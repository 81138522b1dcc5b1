/*
 * Immutable pair of a device's sku and current version string.
 */
package com.ixlevex.android.dynamicthermometer.data.remote.model

data class DeviceDto(
    val sku: String,
    val currentVersion: String,
)
