/*
 * Carries part of an oven record (thingId, temperature and cook mode), with every field required.
 */
package com.ixlevex.android.data.feature.thermometer.local.db.entity

data class ThermometerOvenShadowEntity(
	val thingId: String,
	val temperature: Int,
	val cookModeType: String,
	val cookModeDisplayName: String,
	val cookModeGerundName: String,
)
