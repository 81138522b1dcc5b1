/*
 * Gson fills the single flag from the mustOptIntoEmail field, which defaults to false.
 */
package com.ixlevex.android.data.feature.account.remote.model

import com.google.gson.annotations.SerializedName

data class GdprLocaleResponseDto(
  @SerializedName("mustOptIntoEmail") val isEmailOptingNeeded: Boolean = false
)
