/*
 * Carries an article's title, keywords, id and brand as parsed by Gson; any of them, including the
 * keyword list, may be null.
 */
package com.ixlevex.android.data.feature.homefeedv2.model

import com.google.gson.annotations.SerializedName

data class ArticleDetailsDto(

    @SerializedName("title") val title: String?,
    @SerializedName("keywords") val keywords: List<String>?,
    @SerializedName("id") val id: String?,
    @SerializedName("brand") val brand: String?
)
