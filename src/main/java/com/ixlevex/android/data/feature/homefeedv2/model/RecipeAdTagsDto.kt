/*
 * Gson maps each ad tag entry to this model, with display name, group and URL all nullable.
 */
package com.ixlevex.android.data.feature.homefeedv2.model

import com.google.gson.annotations.SerializedName

data class RecipeAdTagsDto(
    @SerializedName("displayName")
    val displayName: String?,
    @SerializedName("tagGroup")
    val tagGroup: String?,
    @SerializedName("tagUrl")
    val tagUrl: String?
)
