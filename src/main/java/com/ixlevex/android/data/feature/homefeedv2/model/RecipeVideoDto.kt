/*
 * Holds a recipe video as read by Gson: DASH and HLS stream URLs, the original URL, an id, an
 * audio flag and a snapshot.
 */
package com.ixlevex.android.data.feature.homefeedv2.model

import com.google.gson.annotations.SerializedName

/**
 * The snapshot is the only field declared non-null.
 */
data class RecipeVideoDto(
    @SerializedName("dashUrl")
    val dashUrl: String?,
    @SerializedName("hlsUrl")
    val hlsUrl: String?,
    @SerializedName("hasAudio")
    val hasAudio: Boolean?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("originalUrl")
    val originalUrl: String?,
    @SerializedName("snapshot")
    val snapshot: IntroVideoSnapshotDto
)
