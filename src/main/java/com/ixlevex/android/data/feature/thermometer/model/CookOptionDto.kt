/*
 * Every field has a default, so an empty instance can be built; only etaParameters may be null.
 */
package com.ixlevex.android.data.feature.thermometer.model

data class CookOptionDto(
    val name: String = "",
    val sortOrder: Int = 0,
    val resizableBasePhoto: String = "",
    val restingDeltaF: Int = 0,
    val cutTypes: List<CutTypeDto> = emptyList(),
    val doneness: List<DonenessDto> = emptyList(),
    val etaParameters: ETAParametersDto? = null
)
