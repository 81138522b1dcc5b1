package com.ixlevex.android.data.feature.search.model

data class PrepTimeFilter(
  var prepTimeSeekPosition: Int = DEFAULT_POSITION
) {
  companion object{
    // Prep-time values indexed by seek position; the last entry means no limit.
    @JvmField
    val TIME_VALUES = arrayOf(
      "300", "600", "900", "1200", "1500", "1800",
      "2700", "3600", "5400", "7200", "14400", "28800", "43200", "anytime"
    )

    /**
     * The last index, 13 of 14 entries, so a new filter starts at "anytime".
     */
    @JvmField
    val DEFAULT_POSITION = TIME_VALUES.size - 1
  }
}
