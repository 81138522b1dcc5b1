/*
 * Carries the identifying and naming fields of one oven for display, plus whether a divider
 * follows it.
 */
package com.ixlevex.android.dynamicthermometer.uimodel

data class OvenUiModel(
    var id: String,
    val thingId: String,
    val type: String,
    val applianceName: String,
    val name: String,
    val nameType: String,
    val isDividerVisible: Boolean = true,
)
