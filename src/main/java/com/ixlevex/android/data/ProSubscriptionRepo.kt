/*
 * Defines the paid-subscription contract: synchronous account checks, RxJava streams for pro
 * status and purchase-flow state, the Google Play Billing client, and chef listings. Callers
 * report flow cancellation and acknowledgement back through plain calls, and the companion holds
 * status, vendor and trial-length constants.
 */
package com.ixlevex.android.data

import com.android.billingclient.api.BillingClient
import com.ixlevex.android.data.feature.account.model.ProFeatureStateEnum
import com.ixlevex.android.data.feature.account.model.ProSubscription
import com.ixlevex.android.data.feature.account.model.SubscriptionFlowState
import com.ixlevex.android.data.feature.account.remote.model.ProChefDto
import com.ixlevex.android.data.feature.account.remote.model.ProUserDto
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface ProSubscriptionRepo {

    // paywall integration
    fun getSubscriptionPlans(): Single<ProSubscription>

    fun isAccountPro(): Boolean

    fun accountHasProAccess(): Boolean

    fun getBillingClient(): BillingClient

    fun isAccountInGrandfatheringPeriod(): Boolean

    fun isProCancelled(): Boolean

    /**
     * Returns a Flowable rather than a Single, so subscribers receive updates over time instead of
     * one value.
     */
    fun getProStatus(): Flowable<ProUserDto>

    fun getSubscriptionFlowStatus(): Flowable<SubscriptionFlowState>

    fun onSubscriptionFlowCancelled()

    fun onSubscriptionSuccessAck()

    fun resetProSubscription(): Completable

    fun clear()

    fun retryTokenValidation()

    // the older paywall screen's calls
    fun proFeatureState(): ProFeatureStateEnum

    fun getChefsCollection(): Single<List<ProChefDto>>

    /**
     * Status and vendor values are plain strings, so a misspelled comparison compiles but never
     * matches.
     */
    companion object {

        // statuses
        const val PRO_STATE_CANCELLED = "cancelled"
        const val PRO_STATE_TRIAL = "trial"
        const val PRO_STATE_ACTIVE = "active"

        // vendor specific
        const val PRO_VENDOR_STRIPE = "stripe"
        const val PRO_VENDOR_APPLE = "apple"
        const val PRO_VENDOR_GOOGLE = "google"

        // default trial period
        const val DEFAULT_TRIAL_PERIOD = 30
    }
}
