/*
 * Models one stored oven record for the thermometer feature, keyed by thingId; every field has a
 * default, with turnOff true and all others empty, false or zero.
 */
package com.ixlevex.android.data.feature.thermometer.local.db.entity

data class ThermometerOvenEntity(
	val thingId: String = "",
	val type: String = "",
	val applianceName: String = "",
	val name: String = "",
	val nameType: String = "",
	val ovenConnected: Boolean = false,
	val temperature: Int = 0,
	val turnOff: Boolean = true,
	val cookModeType: String = "",
	val cookModeDisplayName: String = "",
	val cookModeGerundName: String = "",
	val repeaterId: String = "",
) {
	companion object {
		const val TABLE_NAME = "thermometer_oven"
	}
}
