/*
 * Describes a super group as read by Gson: its id, name, rendering, header and a list of child
 * components.
 */
package com.ixlevex.android.data.feature.homefeedv2.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "header" fills the field headerSuperGroup.
 */
data class SuperGroupComponentDto(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("rendering")
    val rendering: ComponentRenderingDto?,
    @SerializedName("header")
    val headerSuperGroup: SuperGroupHeaderDto?,
    @SerializedName("components")
    val components: List<ComponentDto>?
)
