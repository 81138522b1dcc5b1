/*
 * Drives the Pro landing and checkout screens. It loads the subscription plans once from
 * ProSubscriptionRepo and hands them to ProSubscribeUI, which holds the plan state and the
 * subscribe logic. ProSubscribeUI receives the same disposables, loading flag, trial flag and
 * event streams that this class exposes, so both write into shared state. ProPlanToVM is reapplied
 * with a plan whenever that plan is selected. Button handlers pick a plan, start the subscribe
 * flow and record tracking; a restored connection forces a fresh plan load and a retry.
 */
package com.ixlevex.android.feature.pro.model

import android.app.Application
import android.os.Bundle

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.ixlevex.android.R
import com.ixlevex.android.analytics.ProTrackingHelper
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AuthRepo
import com.ixlevex.android.data.FeatureRepo
import com.ixlevex.android.data.ProSubscriptionRepo
import com.ixlevex.android.data.UserSubscribedUseCase
import com.ixlevex.android.data.feature.account.exception.NoSubscriptionProductsException
import com.ixlevex.android.data.feature.account.model.ProSubscription
import com.ixlevex.android.data.feature.account.model.SubscriptionPlanType
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.feature.base.UserConnectionViewModel
import com.ixlevex.android.feature.pro.dialog.ProSubscriptionSuccessDialog
import com.ixlevex.android.feature.pro.model.event.LaunchBillingEvent
import com.ixlevex.android.feature.pro.model.event.SubscriptionFlowEvents
import com.ixlevex.android.feature.pro.model.mapper.ProPlanToVM
import com.ixlevex.android.feature.pro.model.mapper.UpsellVmMapper
import com.ixlevex.android.tracking.data.model.SubscriptionSignup

import io.reactivex.disposables.CompositeDisposable

class ProLandingViewModel(
        app: Application,
        userSubscribedUseCase: UserSubscribedUseCase,
        private val proRepo: ProSubscriptionRepo,
        featureRepo: FeatureRepo,
        authRepo: AuthRepo)
    : UserConnectionViewModel(app, authRepo),
        LifecycleObserver,
        CheckoutVMDelegate,
        ProSubscriptionSuccessDialog.SubscriptionSuccessDelegate {

    var trackingBundle: Bundle? = null

    private val yLog = YLog.getLogger(this)
    /**
     * Becomes true once plans load with a non-empty result, which lets a later ON_CREATE skip the
     * remote fetch.
     */
    private var initSuccess = false

    override fun isLoading(): ObservableBoolean {
        return isLoading
    }

    /**
     * The initial texts are built from resources at construction, with "-" for values that are not
     * yet known.
     */
    override val checkoutButton: ObservableField<String> = ObservableField(UpsellVmMapper.mapSubscribeButton(app, false, 30))
    override val priceLabelConfirm: ObservableField<String> = ObservableField(app.getString(R.string.ixlevex_pro_confirm_subscription_price_trial, 30, "-"))
    override val dateLabelConfirm: ObservableField<String> = ObservableField(app.getString(R.string.ixlevex_pro_confirm_subscription_charge_date, "-", "-"))
    override val proTerms = ObservableField<CharSequence>(UpsellVmMapper.mapDisclaimer(app, "-", false, SubscriptionPlanType.ANNUAL))
    /**
     * Must stay above proSubscribeUI: that initializer calls isLoading(), which would return an
     * uninitialized field if this declaration came later.
     */
    private val isLoading = ObservableBoolean()
    val isTrialedAlready = ObservableBoolean()
    val subscribeButtonLabel = ObservableField(app.getString(R.string.pro_button_subscribe_now))
    val secondSubscribeButtonLabel = ObservableField(app.getString(R.string.pro_button_subscribe_now))
    val disclaimerLabel = ObservableField(app.getString(R.string.ixlevex_disclaimer_upsell_short))
    val subscribeFloatingButton = ObservableField(app.getString(R.string.pro_landing_button_floating_start_trial))

    val launchBillingEvent = SingleLiveEvent<LaunchBillingEvent>()

    val events = SingleLiveEvent<SubscriptionFlowEvents>()
    override val closeConfirmationDialog: SingleLiveEvent<*> = SingleLiveEvent<Any>()

    val errors = SingleLiveEvent<Throwable>()

    private val disposables = CompositeDisposable()
    private val mapper = ProPlanToVM(app, this)
    /**
     * Shares the disposables, flags and event streams above, so whatever it emits reaches this
     * ViewModel's observers, and its subscriptions end in onCleared.
     */
    val proSubscribeUI = ProSubscribeUI(
            app,
            disposables,
            userSubscribedUseCase,
            authRepo,
            proRepo,
            featureRepo,
            events,
            isTrialedAlready,
            isLoading(),
            errors,
            closeConfirmationDialog,
            launchBillingEvent)


    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    fun init() {
        yLog.d("init()")

        if (!initSuccess) {
            // Stays true until onProductsRetrieved or onRetrieveProductsError clears it.
            isLoading().set(true)

            disposables.add(
                    proRepo.getSubscriptionPlans()
                            .subscribe(
                                    { onProductsRetrieved(it) },
                                    { onRetrieveProductsError(it) }))
        } else {
            //if products were retrieved already skip product retrieval from remote, update the mapper and select the annual check-out by default
            onAnnualPlanSelected()
        }
    }

    private fun onProductsRetrieved(model: ProSubscription) {
        yLog.d("onProductsRetrieved()")

        // Set before the emptiness check, but an empty plan list goes through
        // onRetrieveProductsError, which resets the flag, so only a non-empty result keeps it
        // true.
        initSuccess = true

        if (model.plans.isEmpty()) {
            onRetrieveProductsError(NoSubscriptionProductsException("no products"))
        } else {
            // proSubscribeUI takes the plans before mapper.apply and tracking read its annualPlan.
            proSubscribeUI.onProductsRetrieved(model)
            mapper.apply(proSubscribeUI.annualPlan)
            ProTrackingHelper.trackSubscriptionSignupView(
                    SubscriptionSignup.FirstButton,
                    isTrialedAlready.get(),
                    subscribeButtonLabel.get())
            isLoading().set(false)
        }
    }

    private fun onRetrieveProductsError(throwable: Throwable) {
        yLog.d("onRetrieveProductsError()", throwable)
        // Clearing the flag makes the next ON_CREATE or reconnection fetch the plans again.
        initSuccess = false
        isLoading().set(false)
        errors.value = throwable
    }

    override fun onAnnualPlanSelected() {
        // The mapper is updated from the annual plan before proSubscribeUI records the selection;
        // the monthly handler below follows the same order.
        mapper.apply(proSubscribeUI.annualPlan)
        proSubscribeUI.onAnnualPlanSelected()
    }

    override fun onMonthlyPlanSelected() {
        mapper.apply(proSubscribeUI.monthlyPlan)
        proSubscribeUI.onMonthlyPlanSelected()
    }

    fun onCloseSelected() {
        // Close both tells the repo the flow was cancelled and emits CLOSE, whereas onBackSelected
        // below only tells the repo.
        proRepo.onSubscriptionFlowCancelled()
        events.value = SubscriptionFlowEvents.CLOSE
    }

    fun onFirstButtonClick() {
        // Each landing button forces the annual plan before subscribing, which overrides any
        // earlier monthly choice; the buttons differ only in the label and SubscriptionSignup
        // value they track.
        onAnnualPlanSelected()
        proSubscribeUI.onSubscribeSelected()
        ProTrackingHelper.trackLandingSubscriptionSignupClick(subscribeButtonLabel.get(), SubscriptionSignup.FirstButton, isTrialedAlready.get())
    }

    fun onSecondButtonClick() {
        onAnnualPlanSelected()
        proSubscribeUI.onSubscribeSelected()
        ProTrackingHelper.trackLandingSubscriptionSignupClick(secondSubscribeButtonLabel.get(), SubscriptionSignup.SecondButton, isTrialedAlready.get())
    }

    fun onFloatingButtonClick() {
        onAnnualPlanSelected()
        proSubscribeUI.onSubscribeSelected()
        ProTrackingHelper.trackLandingSubscriptionSignupClick(subscribeButtonLabel.get(), SubscriptionSignup.FloatingButton, isTrialedAlready.get())
    }

    override fun onConfirmSubscriptionCheckoutSelected() {
        // Tracking runs before confirming, so it records the plan and checkout label as they stand
        // at the click.
        ProTrackingHelper.trackCheckoutClick(isTrialedAlready.get(), proSubscribeUI.selectedPlan, checkoutButton.get())
        proSubscribeUI.onConfirmProSubscriptionSelected()
    }

    override fun onSubscriptionSuccessAckSelected() {
        proSubscribeUI.onSubscriptionSuccessAckSelected()
    }

    override val annualPlanUI: SubPlanUI
        get() = proSubscribeUI.annualPlan

    override val monthlyPlanUI: SubPlanUI
        get() = proSubscribeUI.monthlyPlan

    fun onBackSelected() {
        proRepo.onSubscriptionFlowCancelled()
    }

    override fun onUserConnectedChanged(isConnected: Boolean) {
        if (isConnected) {
            // Resetting the flag makes init() refetch the plans instead of only reselecting
            // annual; losing the connection does nothing.
            initSuccess = false
            init()
            proSubscribeUI.onRetrySelected()
        }
    }

    fun deeplinkOpenCheckout() {
        // Unlike the button handlers, this keeps whatever plan is currently selected.
        proSubscribeUI.onSubscribeSelected()
    }

    val selectedPlan: SubPlanUI? get() {
        return proSubscribeUI.selectedPlan
    }

    override fun onConfirmationBackSelected() {
        // Fires the event with no payload, which tells observers to close the confirmation dialog.
        closeConfirmationDialog.call()
    }

    override fun onCleared() {
        super.onCleared()
        // dispose, rather than clear, also ends the subscriptions ProSubscribeUI added to this
        // shared composite, and any later add is disposed at once.
        disposables.dispose()
    }
}
