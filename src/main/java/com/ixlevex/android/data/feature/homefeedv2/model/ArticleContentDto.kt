/*
 * Bundles an article's details and tags with an optional yums object, each read by Gson from its
 * JSON key.
 */
package com.ixlevex.android.data.feature.homefeedv2.model

import com.google.gson.annotations.SerializedName

data class ArticleContentDto(

    @SerializedName("yums") val yums: YumsDto?,
    @SerializedName("details") val details: ArticleDetailsDto,
    @SerializedName("tags") val tags: ArticleTagsDto
)
