/*
 * Carries SEO fields read by Gson: app and web URLs, name, description, and a noindex flag.
 */
package com.ixlevex.android.data.feature.homefeedv2.model

import com.google.gson.annotations.SerializedName

/**
 * noindex is a non-null Boolean, so a missing key leaves it false.
 */
data class FirebaseSeo(
    @SerializedName("appUrl")
    val appUrl: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("noindex")
    val noindex: Boolean,
    @SerializedName("webUrl")
    val webUrl: String?
)
