/*
 * Holds six taste seek positions, each defaulting to -1; unlike a data class, two instances are
 * equal only by reference.
 */
package com.ixlevex.android.data.feature.search.local.model

class TastesFilterDto(
    val saltySeekPosition: Int = -1,
    val savorySeekPosition: Int = -1,
    val sourSeekPosition: Int = -1,
    val bitterSeekPosition: Int = -1,
    val sweetSeekPosition: Int = -1,
    val spicySeekPosition: Int = -1
)
