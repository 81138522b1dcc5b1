/*
 * Runs the pro subscription purchase flow for a hosting view model. It holds the annual and
 * monthly plan UI state, decides from login, account and feature-access state what a subscribe tap
 * should do, and starts billing. Results go out only through the observables and live events
 * passed in, which the host owns and the screen observes. Plans must be filled through
 * onProductsRetrieved and one plan selected before billing starts, or
 * NoSubscriptionProductsException is reported. Billing status subscriptions go into the shared
 * CompositeDisposable, so the host controls how long they live.
 */
package com.ixlevex.android.feature.pro.model

import android.app.Application
import androidx.databinding.ObservableBoolean
import com.ixlevex.android.analytics.ProTrackingHelper
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AuthRepo
import com.ixlevex.android.data.FeatureRepo
import com.ixlevex.android.data.ProSubscriptionRepo
import com.ixlevex.android.data.UserSubscribedUseCase
import com.ixlevex.android.data.feature.account.exception.NoSubscriptionProductsException
import com.ixlevex.android.data.feature.account.model.ProSubscription
import com.ixlevex.android.data.feature.account.model.SubscriptionFlowState
import com.ixlevex.android.data.feature.featureaccess.model.AccessLevel
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.feature.pro.listener.OnRetrySubscriptionFlowListener
import com.ixlevex.android.feature.pro.model.event.LaunchBillingEvent
import com.ixlevex.android.feature.pro.model.event.SubscriptionFlowEvents
import com.ixlevex.android.feature.pro.model.event.SubscriptionFlowEvents.*
import com.ixlevex.android.feature.pro.model.mapper.PlansUIMapper
import io.reactivex.disposables.CompositeDisposable

/**
 * With hasCheckout true (the default), a subscribe tap asks for the checkout screen, and billing
 * starts only from onConfirmProSubscriptionSelected.
 */
class ProSubscribeUI(
    private val app: Application,
    private val disposables: CompositeDisposable,
    private val userSubscribedUseCase: UserSubscribedUseCase,
    private val authRepo: AuthRepo,
    private val proRepo: ProSubscriptionRepo,
    private val featureRepo: FeatureRepo,
    private val events: SingleLiveEvent<SubscriptionFlowEvents>,
    private val isTrialedAlready: ObservableBoolean,
    private val isLoading: ObservableBoolean,
    private val errors: SingleLiveEvent<Throwable>,
    private val closeConfirmationDialog: SingleLiveEvent<*> = SingleLiveEvent<Any>(),
    private val launchBillingEvent: SingleLiveEvent<LaunchBillingEvent>,
    private val hasCheckout: Boolean = true
) : OnRetrySubscriptionFlowListener {

    companion object {
        const val CHECKOUT_TYPE = "ProLandingType"
    }

    private val yLog = YLog.getLogger(this)

    /**
     * Both start empty; PlansUIMapper fills them, and their isSelected flags decide selectedPlan.
     */
    val annualPlan = SubPlanUI()
    val monthlyPlan = SubPlanUI()

    fun onProductsRetrieved(model: ProSubscription) {
        // A new mapper is built on each call and writes the model into both plan holders.
        PlansUIMapper(app, annualPlan, monthlyPlan).apply(model)
    }

    fun onSubscribeSelected() {
        yLog.d("onStartProSubscriptionSelected()")
        // Branch order matters: a logged-in user with active or granted pro access is unlocked
        // even when the proSubscription access level is OFF, because that check comes first.
        when {
            !authRepo.isConnected -> events.value = REQUEST_LOGIN
            // && binds tighter than ||, so this reads (isAccountPro && !isProCancelled) ||
            // accountHasProAccess.
            proRepo.isAccountPro() && !proRepo.isProCancelled() ||
                    proRepo.accountHasProAccess() -> { // account already has pro, unlock it and proceed
                onAccountHasAccess()
            }
            featureRepo.featuresAccessModel.proSubscription == AccessLevel.OFF ->
                events.value = SHOW_PRO_NOT_AVAILABLE
            hasCheckout -> {
                ProTrackingHelper.trackViewCheckout(app)
                events.value = REQUEST_CHECKOUT
            }
            else -> subscribeToPro()
        }
    }

    private fun onAccountHasAccess() {
        // The user is marked subscribed in both branches; only an active, uncancelled pro account
        // gets ACCOUNT_IS_PRO, while access granted any other way goes straight to the success
        // acknowledgement.
        userSubscribedUseCase.onUserSubscribed()
        if (proRepo.isAccountPro() && !proRepo.isProCancelled()) {
            events.value = ACCOUNT_IS_PRO
        } else {
            onSubscriptionSuccessAckSelected()
        }
    }

    fun onAnnualPlanSelected() {
        // Setting both flags keeps the selection exclusive, so selectedPlan resolves to one plan.
        annualPlan.isSelected.set(true)
        monthlyPlan.isSelected.set(false)
    }

    fun onMonthlyPlanSelected() {
        annualPlan.isSelected.set(false)
        monthlyPlan.isSelected.set(true)
    }

    fun onConfirmProSubscriptionSelected() {
        yLog.d("onConfirmProSubscriptionSelected()")
        subscribeToPro()
    }

    fun onSubscriptionSuccessAckSelected() {
        proRepo.onSubscriptionSuccessAck()
        events.value = SUCCESS_ACK
    }

    private fun subscribeToPro() {
        isLoading.set(true)
        selectedPlan?.let {
            launchBilling(it)
        } ?: also {
            isLoading.set(false)
            errors.value = NoSubscriptionProductsException("no products, this is unexpected")
        }
    }

    /**
     * Annual wins if both flags are set; the result is null before any plan is selected.
     */
    val selectedPlan get() =
        if (annualPlan.isSelected.get()) {
            annualPlan
        } else if (monthlyPlan.isSelected.get()) {
            monthlyPlan
        } else {
            null
        }

    private fun launchBilling(selectedPlan: SubPlanUI) {
        isLoading.set(true)

        // The status subscription is made before the launch event is posted, and each call adds
        // another subscription to the shared disposables.
        disposables.add(
            proRepo.getSubscriptionFlowStatus()
            .subscribe(
                { onSubscriptionStatusUpdated(it) },
                { onSubscriptionError(it)}
            )
        )
        // The observer receives the selected plan's skuDetails together with the repo's billing
        // client.
        launchBillingEvent.value = LaunchBillingEvent(selectedPlan.skuDetails, proRepo.getBillingClient())
    }

    private fun onSubscriptionStatusUpdated(state: SubscriptionFlowState) {
        // States other than Success and Error are ignored, so loading stays on until one of those
        // arrives.
        when (state) {
            is SubscriptionFlowState.Success -> {
                closeConfirmationDialog.call()
                isLoading.set(false)
                userSubscribedUseCase.onUserSubscribed()
                events.value = BILLING_SUCCESS
            }
            is SubscriptionFlowState.Error ->
                onSubscriptionError(state.throwable)
            else -> {}
        }
    }

    private fun onSubscriptionError(throwable: Throwable) {
        yLog.d("onSubscriptionError", throwable)
        isLoading.set(false)
        errors.value = throwable
    }

    /**
     * A retry reruns the whole decision chain, including the login and access checks.
     */
    override fun onRetrySelected() {
        onSubscribeSelected()
    }

    override fun onRetryLastStepSelected() {
        // Only the token validation step is retried in the repo; billing is not relaunched.
        proRepo.retryTokenValidation()
    }
}
