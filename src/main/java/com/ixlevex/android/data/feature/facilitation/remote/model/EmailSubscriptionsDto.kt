/*
 * Describes one email subscription option and the locales it is offered in.
 */
package com.ixlevex.android.data.feature.facilitation.remote.model

import com.google.gson.annotations.SerializedName

data class EmailSubscriptionsDto(
    val id: String,
    val description: String,
    val localesAvailableIn: List<String>,
    @SerializedName("value-type") val valueType: String,
    @SerializedName("exclusive?") val exclusive: Boolean,
)
