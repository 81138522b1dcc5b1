/*
 * Closed set of outcomes for a subscription flow; only Error carries data, the failing Throwable.
 */
package com.ixlevex.android.data.feature.account.model

sealed class SubscriptionFlowState {
    object Success : SubscriptionFlowState()
    object SuccessAck : SubscriptionFlowState()
    object Cancelled : SubscriptionFlowState()
    data class Error(val throwable: Throwable) : SubscriptionFlowState()
}
