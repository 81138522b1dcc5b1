/*
 * Groups a recipe's search metadata read by Gson into Firebase, Spotlight and web parts, each
 * nullable.
 */
package com.ixlevex.android.data.feature.homefeedv2.model

import com.google.gson.annotations.SerializedName

data class RecipeSeoDto(
    @SerializedName("firebase")
    val firebase: FirebaseSeo?,
    @SerializedName("spotlightSearch")
    val spotlightSearch: SpotlightSearch?,
    @SerializedName("web")
    val web: WebSeo?
)
