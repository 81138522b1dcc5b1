/*
 * One error entry holding a message, ErrorLocation positions and path segments, all nullable.
 */
package com.ixlevex.android.data.feature.homefeedv2.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key path fills the paths property.
 */
data class HomeFeedError(
    @SerializedName("message")
    val message: String ?= null,
    @SerializedName("locations")
    val locations: List<ErrorLocation> ?= null,
    @SerializedName("path")
    val paths: List<String> ?= null
)
