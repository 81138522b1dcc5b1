/*
 * Plain data holder for one technique record from the remote API.
 */
package com.ixlevex.android.data.feature.facilitation.remote.model

data class TechniqueDto(
    val id: String,
    val name: String,
    val type: String,
    val description: String,
    val searchValue: String
)
