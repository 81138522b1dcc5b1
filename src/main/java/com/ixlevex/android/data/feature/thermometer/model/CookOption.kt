/*
 * Cook choice with its cuts, doneness levels and ETA parameters; unlike in CookOptionDto,
 * etaParameters cannot be null.
 */
package com.ixlevex.android.data.feature.thermometer.model

class CookOption(
    val name: String,
    val sortOrder: Int,
    val resizableBasePhoto: String,
    val restingDeltaF: Int,
    val cutTypes: List<CutType>,
    val doneness: List<Doneness>,
    val etaParameters: ETAParameters
)
