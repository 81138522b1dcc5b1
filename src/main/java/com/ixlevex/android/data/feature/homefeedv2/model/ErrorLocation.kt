/*
 * Gson-mapped line and column of one error position, each nullable.
 */
package com.ixlevex.android.data.feature.homefeedv2.model

import com.google.gson.annotations.SerializedName

data class ErrorLocation(
    @SerializedName("line")
    val line: Int?,
    @SerializedName("column")
    val column: Int?
)
