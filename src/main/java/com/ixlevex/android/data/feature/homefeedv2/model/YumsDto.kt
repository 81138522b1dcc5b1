/*
 * Gson model pairing a nullable count with a non-null thisUser flag.
 */
package com.ixlevex.android.data.feature.homefeedv2.model

import com.google.gson.annotations.SerializedName

data class YumsDto(
    @SerializedName("count") val count: Long?,
    @SerializedName("thisUser") val thisUser: Boolean
)
