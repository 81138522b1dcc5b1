/*
 * Callbacks to retry a subscription flow, either from the start or from its last step.
 */
package com.ixlevex.android.feature.pro.listener

interface OnRetrySubscriptionFlowListener {
    fun onRetrySelected()
    fun onRetryLastStepSelected()
}
