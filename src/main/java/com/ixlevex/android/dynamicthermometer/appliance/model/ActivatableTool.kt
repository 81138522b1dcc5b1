/*
 * Immutable value pairing a tool name and image resource id with a maxDeviceReached flag that
 * defaults to false.
 */
package com.ixlevex.android.dynamicthermometer.appliance.model

data class ActivatableTool(
    val name: String,
    val imageRes: Int,
    val maxDeviceReached: Boolean = false
)
