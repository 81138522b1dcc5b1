/*
 * Gson model holding a component's render type, which is null when the key is absent.
 */
package com.ixlevex.android.data.feature.homefeedv2.model

import com.google.gson.annotations.SerializedName

data class ComponentRenderingDto(
    @SerializedName("type")
    val type: RenderType?
)
