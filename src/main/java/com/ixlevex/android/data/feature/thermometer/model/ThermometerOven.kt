/*
 * Immutable value holding one oven's identity, connection flag, temperature, turn-off flag, cook
 * mode names and repeater id, compared field by field.
 */
package com.ixlevex.android.data.feature.thermometer.model

data class ThermometerOven(
    val thingId: String,
    val type: String,
    val applianceName: String,
    val name: String,
    val nameType: String,
    val ovenConnected: Boolean,
    val temperature: Int,
    val turnOff: Boolean,
    val cookModeType: String,
    val cookModeDisplayName: String,
    val cookModeGerundName: String,
    val repeaterId: String,
)
