/*
 * Unwraps the payload's fetchHomefeedv2 key into the HomeFeeedV2 feed object.
 */
package com.ixlevex.android.data.feature.homefeedv2.model

import com.google.gson.annotations.SerializedName

data class HomeFeedData(
    @SerializedName("fetchHomefeedv2")
    val homeFeedV2: HomeFeeedV2
)
