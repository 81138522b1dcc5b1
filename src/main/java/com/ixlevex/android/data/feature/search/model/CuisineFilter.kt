/*
 * One cuisine option for search, with a mutable isSet flag that has no default, so every caller
 * must supply it.
 */
package com.ixlevex.android.data.feature.search.model

data class CuisineFilter(
    val id: String,
    val name: String,
    val searchValue: String,
    var isSet: Boolean
)
