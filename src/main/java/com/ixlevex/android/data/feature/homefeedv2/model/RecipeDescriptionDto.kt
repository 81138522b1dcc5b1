/*
 * Gson maps a recipe description to this model: a section name plus short and full text, each
 * nullable.
 */
package com.ixlevex.android.data.feature.homefeedv2.model

import com.google.gson.annotations.SerializedName

data class RecipeDescriptionDto(
    @SerializedName("mobileSectionName")
    val mobileSectionName: String?,
    @SerializedName("shortText")
    val shortText: String?,
    @SerializedName("text")
    val text: String?
)
