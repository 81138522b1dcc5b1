/*
 * Maps one entry of the feature-access response, which uses hyphenated JSON keys, to a feature
 * name plus four access flags, one per kind of access.
 */
package com.ixlevex.android.data.feature.featureaccess.remote.model

import com.google.gson.annotations.SerializedName

data class FeatureDto(
    @SerializedName("feature-name")
    val featureName: String,
    @SerializedName("allow-premium-access")
    val allowPremiumAccess: Boolean,
    @SerializedName("allow-grandfather-access")
    val allowGrandfatherAccess: Boolean,
    @SerializedName("allow-basic-access")
    val allowBasicAccess: Boolean,
    @SerializedName("allow-user-access")
    val allowUserAccess: Boolean
)
