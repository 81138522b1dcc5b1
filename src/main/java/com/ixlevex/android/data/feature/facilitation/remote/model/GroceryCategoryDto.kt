/*
 * Holds one grocery category, whose name is read from the JSON key "category"; the id and icon URL
 * may be missing and default to null.
 */
package com.ixlevex.android.data.feature.facilitation.remote.model

import com.google.gson.annotations.SerializedName

data class GroceryCategoryDto(
    @SerializedName("category") val categoryName: String,
    val categoryId: String? = null,
    @SerializedName("iconUrl") val categoryIconUrl: String? = null,
)
