/*
 * Pairs a mutable list of subscription plans with an optional user status string.
 */
package com.ixlevex.android.data.feature.account.model

data class SubscriptionPlans(val plans: MutableList<SubscriptionPlan>, val userStatus : String?)
