/*
 * Gson model for how a browse item is shown: an optional name, a list of images and a content
 * source, any of which may be absent.
 */
package com.ixlevex.android.data.feature.homefeedv2.model

import com.google.gson.annotations.SerializedName

data class BrowseDisplayDto(
    @SerializedName("displayName")
    val displayName: String?,
    @SerializedName("images")
    val images: List<ContentImageDto>?,
    @SerializedName("source")
    val source: BrowseContentSourceDto?
)
