/*
 * Holds the fields used to show an article: images, icon, flag, URL and optional source. Here yums
 * is a string, not the YumsDto used by ArticleContentDto.
 */
package com.ixlevex.android.data.feature.homefeedv2.model

import com.google.gson.annotations.SerializedName

data class ArticleDisplayDto(

    @SerializedName("yums") val yums: String?,
    @SerializedName("images") val images: List<ContentImageDto>,
    @SerializedName("iconImage") val iconImage: String?,
    @SerializedName("flag") val flag: String?,
    @SerializedName("source") val source: ArticleSourceDto?,
    @SerializedName("url") val url: String?

)
