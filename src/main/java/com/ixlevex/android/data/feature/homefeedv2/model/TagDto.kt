/*
 * Gson model for one tag: a display name, a tag URL and a tag group, each nullable.
 */
package com.ixlevex.android.data.feature.homefeedv2.model

import com.google.gson.annotations.SerializedName

data class TagDto(
    @SerializedName("displayName") val displayName: String?,
    @SerializedName("tagUrl") val tagUrl: String?,
    @SerializedName("tagGroup") val tagGroup: String?
)
