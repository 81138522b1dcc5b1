/*
 * Holds one country entry with its description, display order, id and search value.
 */
package com.ixlevex.android.data.feature.facilitation.remote.model

data class CountryDto(val description: String, val displayOrder: Number, val id: String, val searchValue: String)
