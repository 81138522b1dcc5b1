/*
 * Holds one diet entry, carrying separate long and short description text.
 */
package com.ixlevex.android.data.feature.facilitation.remote.model

data class DietDto(
    val id: String,
    val longDescription: String,
    val shortDescription: String,
    val searchValue: String,
    val type: String,
)
