/*
 * Meta tag values for a page: nullable title and description strings.
 */
package com.ixlevex.android.data.feature.homefeedv2.model

import com.google.gson.annotations.SerializedName

data class MetaTags(
    @SerializedName("description")
    val description: String?,
    @SerializedName("title")
    val title: String?
)
