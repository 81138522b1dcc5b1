/*
 * Gson model of web SEO data: a canonical term, link and meta tag objects, and a non-null noindex
 * flag.
 */
package com.ixlevex.android.data.feature.homefeedv2.model

import com.google.gson.annotations.SerializedName

data class WebSeo(
    @SerializedName("canonicalTerm")
    val canonicalTerm: String?,
    @SerializedName("linkTags")
    val linkTags: List<LinkTags>?,
    @SerializedName("metaTags")
    val metaTags: MetaTags?,
    @SerializedName("noindex")
    val noindex: Boolean
)
