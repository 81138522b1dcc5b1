/*
 * Billing period of a subscription plan, either monthly or annual.
 */
package com.ixlevex.android.data.feature.account.model

enum class SubscriptionPlanType {
    MONTHLY,
    ANNUAL
}
