/*
 * Gson model for the source of a browse item: the eyebrow text, an optional display name and a pro
 * flag.
 */
package com.ixlevex.android.data.feature.homefeedv2.model

import com.google.gson.annotations.SerializedName

data class BrowseContentSourceDto(
    @SerializedName("eyebrowText")
    val eyebrowText: String,
    @SerializedName("sourceDisplayName")
    val sourceDisplayName: String?,
    @SerializedName("proSource")
    val proSource: Boolean
)
