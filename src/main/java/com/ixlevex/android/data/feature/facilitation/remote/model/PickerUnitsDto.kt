/*
 * Holds the picker's unit choices as separate imperial and metric lists.
 */
package com.ixlevex.android.data.feature.facilitation.remote.model

data class PickerUnitsDto(
  val imperial: List<UnitDto>,
  val metric: List<UnitDto>
)
