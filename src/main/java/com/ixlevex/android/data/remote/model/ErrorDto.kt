/*
 * Carries the message Gson reads from an error body's "error" field.
 */
package com.ixlevex.android.data.remote.model

import com.google.gson.annotations.SerializedName

data class ErrorDto(
    @SerializedName("error")
    val errorMessage: String?
)
