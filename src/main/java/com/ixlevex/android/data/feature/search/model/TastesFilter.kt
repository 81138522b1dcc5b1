/*
 * Holds one search filter's six taste slider positions, one field per taste in the same order as
 * TasteId. The constructor does not clamp values to the range set by the constants.
 */
package com.ixlevex.android.data.feature.search.model

data class TastesFilter(
    val saltySeekPosition: Int = DEFAULT_TASTE_POSITION,
    val savorySeekPosition: Int = DEFAULT_TASTE_POSITION,
    val sourSeekPosition: Int = DEFAULT_TASTE_POSITION,
    val bitterSeekPosition: Int = DEFAULT_TASTE_POSITION,
    val sweetSeekPosition: Int = DEFAULT_TASTE_POSITION,
    val spicySeekPosition: Int = DEFAULT_TASTE_POSITION
) {

    enum class TasteId {
        SALTY,
        SAVORY,
        SOUR,
        BITTER,
        SWEET,
        SPICY
    }

    companion object {
        const val TASTE_MIN = 0
        const val TASTE_MAX = 6
        /**
         * 3 is the midpoint of TASTE_MIN 0 and TASTE_MAX 6, so a default filter centres every
         * slider.
         */
        const val DEFAULT_TASTE_POSITION = 3
        const val TASTE_STEP = 1
    }
}
