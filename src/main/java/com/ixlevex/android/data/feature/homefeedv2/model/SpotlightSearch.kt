/*
 * Holds Spotlight search keywords and a noindex flag, as read by Gson.
 */
package com.ixlevex.android.data.feature.homefeedv2.model

import com.google.gson.annotations.SerializedName

data class SpotlightSearch(
    @SerializedName("keywords")
    val keywords: List<String>?,
    @SerializedName("noindex")
    val noindex: Boolean
)
