/*
 * Plain data holder for one cuisine entry, with five non-null string fields.
 */
package com.ixlevex.android.data.feature.facilitation.remote.model

data class CuisineDto(
    val id: String,
    val name: String,
    val type: String,
    val description: String,
    val searchValue: String,
)
