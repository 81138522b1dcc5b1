/*
 * Maps the JSON block type names to enum constants; Gson yields null for any name not listed.
 */
package com.ixlevex.android.data.feature.homefeedv2.model

import com.google.gson.annotations.SerializedName

enum class ComponentTypeName {
    @SerializedName("Recipe")
    RECIPE,
    @SerializedName("Article")
    ARTICLE,
    @SerializedName("Browse")
    BROWSE,
    @SerializedName("Header")
    HEADER
}
