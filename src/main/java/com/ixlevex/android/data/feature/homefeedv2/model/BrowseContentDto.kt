/*
 * Holds a browse query and browse id read by Gson; either may be null.
 */
package com.ixlevex.android.data.feature.homefeedv2.model

import com.google.gson.annotations.SerializedName

data class BrowseContentDto(
    @SerializedName("query") val query: String?,
    @SerializedName("browseId") val browseId: String?
)
