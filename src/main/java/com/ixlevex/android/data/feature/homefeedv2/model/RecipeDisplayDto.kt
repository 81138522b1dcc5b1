/*
 * Holds a recipe's display data as read by Gson: a name, two layout flags, its images and its
 * content source.
 */
package com.ixlevex.android.data.feature.homefeedv2.model

import com.google.gson.annotations.SerializedName

/**
 * The two flags are non-null Booleans, while every other field allows null.
 */
data class RecipeDisplayDto(
    @SerializedName("displayName")
    val displayName: String?,
    @SerializedName("proRecipe")
    val proRecipe: Boolean,
    @SerializedName("displayPrepStepsInline")
    val displayPrepStepsInline: Boolean,
    @SerializedName("images")
    val images: List<ContentImageDto>?,
    @SerializedName("source")
    val source: RecipeContentSourceDto?
)
