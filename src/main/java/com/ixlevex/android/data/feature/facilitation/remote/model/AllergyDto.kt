package com.ixlevex.android.data.feature.facilitation.remote.model

/**
 * Simply encapsulates all the details on an individual allergy.
 *
 */
data class AllergyDto(val id: String, val longDescription: String, val shortDescription: String,
                      val searchValue: String, val type: String)
