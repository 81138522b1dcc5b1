/*
 * Holds a single prep-time seek position for the search filters, defaulting to -1.
 */
package com.ixlevex.android.data.feature.search.local.model

data class PrepTimeFilterDto(
    val prepTimeSeekPosition: Int = -1
)
