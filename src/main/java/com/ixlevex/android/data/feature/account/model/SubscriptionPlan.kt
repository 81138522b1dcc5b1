/*
 * Pairs a plan's own fields with its billing SkuDetails, plan type and trial period.
 */
package com.ixlevex.android.data.feature.account.model

import com.android.billingclient.api.SkuDetails

data class SubscriptionPlan(
    val id: String?,
    val name: String?,
    val googlePlanId: String?,
    val skuDetails: SkuDetails,
    val planType: SubscriptionPlanType,
    val trialPeriod: Int
)
