package com.ixlevex.android.data.feature.thermometer.local.db.entity

/**
 * Only etaParameters lacks a default, so every construction must supply it.
 */
data class CookOptionEntity(
    val name: String = "",
    val sortOrder: Int = 0,
    val resizableBasePhoto: String = "",
    val restingDeltaF: Int = 0,
    val cutTypes: List<CutTypeEntity> = emptyList(),
    val doneness: List<DonenessEntity> = emptyList(),
    val etaParameters: ETAParametersEntity
) {
    // Kept outside the constructor, so it takes no part in equals, hashCode, toString or copy
    var id: Int = 0
}
