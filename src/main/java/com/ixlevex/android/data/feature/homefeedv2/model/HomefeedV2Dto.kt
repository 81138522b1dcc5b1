/*
 * Top-level response envelope: HomeFeedData under data, possibly null, next to a list of
 * HomeFeedError entries.
 */
package com.ixlevex.android.data.feature.homefeedv2.model

import com.google.gson.annotations.SerializedName

data class HomefeedV2Dto(
    @SerializedName("data")
    val data: HomeFeedData?,
    @SerializedName("errors")
    val errors: List<HomeFeedError>
)
