/*
 * Holds display fields for one store product on the home screen; only id is required, and the text
 * fields default to empty strings.
 */
package com.ixlevex.android.feature.home.model

import com.google.gson.JsonElement

data class StoreItemUI(
    val contentId: String?,
    val directionsUrl: String?,
    val trackingId: JsonElement?,
    val id: String,
    val imageUrl: String?,
    val productName: String = "",
    val productCompany: String = "",
    val roundedPrice: String = "",
    val roundedListPrice: String = "",
)
