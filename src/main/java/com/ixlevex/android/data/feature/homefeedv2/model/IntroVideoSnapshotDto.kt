/*
 * Holds an intro video snapshot's original value and a resizable flag that reads false when
 * absent.
 */
package com.ixlevex.android.data.feature.homefeedv2.model

import com.google.gson.annotations.SerializedName

data class IntroVideoSnapshotDto(
    @SerializedName("original")
    val original: String?,
    @SerializedName("resizable")
    val resizable: Boolean
)
