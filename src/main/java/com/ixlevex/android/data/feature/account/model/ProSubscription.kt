/*
 * The available plans plus a trial flag, which default to an empty list and false.
 */
package com.ixlevex.android.data.feature.account.model

data class ProSubscription(val plans: List<SubscriptionPlan> = emptyList(), val isTrialedAlready: Boolean = false) {

}
