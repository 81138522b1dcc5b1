/*
 * Describes where an article comes from: its display name, site, favicon and page URLs, plus
 * in-frame and HTTP/HTTPS markers.
 */
package com.ixlevex.android.data.feature.homefeedv2.model

import com.google.gson.annotations.SerializedName

/**
 * All seven fields are nullable strings, the markers included, so callers must null-check and
 * parse them.
 */
data class ArticleSourceDto(

    @SerializedName("sourceDisplayName")
    val sourceDisplayName: String?,
    @SerializedName("sourceSiteUrl")
    val sourceSiteUrl: String?,
    @SerializedName("sourceFaviconUrl")
    val sourceFaviconUrl: String?,
    @SerializedName("sourcePageUrl")
    val sourcePageUrl: String?,
    @SerializedName("sourceInFrame")
    val sourceInFrame: String?,
    @SerializedName("sourceHttpOk")
    val sourceHttpOk: String?,
    @SerializedName("sourceHttpsOk")
    val sourceHttpsOk: String?,

)
