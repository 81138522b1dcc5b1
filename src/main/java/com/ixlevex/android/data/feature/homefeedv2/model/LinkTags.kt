/*
 * Attributes of one link tag (href, hreflang and rel), each null when the key is missing.
 */
package com.ixlevex.android.data.feature.homefeedv2.model

import com.google.gson.annotations.SerializedName

data class LinkTags(
    @SerializedName("href")
    val href: String?,
    @SerializedName("hreflang")
    val hreflang: String?,
    @SerializedName("rel")
    val rel: String?
)
