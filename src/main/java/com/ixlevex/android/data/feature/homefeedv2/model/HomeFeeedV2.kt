/*
 * The feed itself: a required id plus an optional list of SuperGroupDto entries.
 */
package com.ixlevex.android.data.feature.homefeedv2.model

import com.google.gson.annotations.SerializedName

data class HomeFeeedV2(
    @SerializedName("id")
    val id: String,
    @SerializedName("supergroups")
    val supergroups: List<SuperGroupDto>?
)
