/*
 * Gson maps a recipe's source block to this model: marketing copy and image, an intro video,
 * source URLs and the display name.
 */
package com.ixlevex.android.data.feature.homefeedv2.model

import com.google.gson.annotations.SerializedName

/**
 * eyebrowText and proSource are declared non-null, unlike every other field. Callers read them
 * without null checks.
 */
data class RecipeContentSourceDto(
    @SerializedName("eyebrowText")
    val eyebrowText: String,
    @SerializedName("introVideo")
    val introVideo: RecipeVideoDto?,
    @SerializedName("marketingCopy")
    val marketingCopy: String?,
    @SerializedName("marketingImage")
    val marketingImage: String?,
    @SerializedName("proSource")
    val proSource: Boolean,
    @SerializedName("sourceDisplayName")
    val sourceDisplayName: String?,
    @SerializedName("sourceHttpOk")
    val sourceHttpOk: String?,
    @SerializedName("sourceHttpsOk")
    val sourceHttpsOk: String?,
    @SerializedName("sourceInFrame")
    val sourceInFrame: String?,
    @SerializedName("sourcePageUrl")
    val sourcePageUrl: String?,
    @SerializedName("sourceSiteUrl")
    val sourceSiteUrl: String?
)
