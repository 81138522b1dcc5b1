/*
 * Wraps the "content" object of a feed component; the wrapped content itself may arrive null.
 */
package com.ixlevex.android.data.feature.homefeedv2.model

import com.google.gson.annotations.SerializedName

data class ComponentDto(
    @SerializedName("content")
    val componentContent: ComponentContentDto?
)
