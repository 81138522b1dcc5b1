/*
 * Gson model for one home feed super group; the JSON key "componentgroups" fills
 * superGroupComponents, and every field may be null.
 */
package com.ixlevex.android.data.feature.homefeedv2.model

import com.google.gson.annotations.SerializedName

data class SuperGroupDto(
    @SerializedName("name") val name: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("type") val type: SuperGroupType?,
    @SerializedName("componentgroups") val superGroupComponents: List<SuperGroupComponentDto>?
)
