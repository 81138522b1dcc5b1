/*
 * Gson model for one image: a plain URL, a resizable large URL, and a height and width, all
 * optional and held as Long.
 */
package com.ixlevex.android.data.feature.homefeedv2.model

import com.google.gson.annotations.SerializedName

data class ContentImageDto(
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("resizableLargeUrl")
    val resizableLargeUrl: String?,
    @SerializedName("imageHeight")
    val imageHeight: Long?,
    @SerializedName("imageWidth")
    val imageWidth: Long?
)
