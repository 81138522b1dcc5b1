/*
 * Gson-mapped grocery category pairing an id with its display name; both may be null.
 */
package com.ixlevex.android.data.feature.homefeedv2.model

import com.google.gson.annotations.SerializedName

data class GroceryCategory(
    @SerializedName("categoryId")
    val categoryId: String?,
    @SerializedName("categoryName")
    val categoryName: String?
)
