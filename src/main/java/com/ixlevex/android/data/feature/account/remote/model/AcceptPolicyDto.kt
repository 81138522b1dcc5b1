/*
 * Gson payload that sends the policy version as "value" and the user attribute id as "attribute".
 */
package com.ixlevex.android.data.feature.account.remote.model

import com.google.gson.annotations.SerializedName

data class AcceptPolicyDto(
    @SerializedName(value = "value") val version: String,
    @SerializedName(value = "attribute") val userAttributeId: String
)
