/*
 * Gson model for a super group header: nullable caption and title text plus a non-null viewAll
 * flag.
 */
package com.ixlevex.android.data.feature.homefeedv2.model

import com.google.gson.annotations.SerializedName

data class SuperGroupHeaderDto(
    @SerializedName("caption") val caption: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("viewAll") val viewAll: Boolean
)
