/*
 * Gson maps a status string and the deleteGracePeriodInDays count, which defaults to 0.
 */
package com.ixlevex.android.data.feature.account.remote.model

import com.google.gson.annotations.SerializedName

data class MarkUserDeletionResponseDto(
  val status: String? = null,
  @SerializedName("deleteGracePeriodInDays") val gracePeriod: Int = 0
)
