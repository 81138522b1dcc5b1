/*
 * Drives a Pro subscription upsell prompt. On lifecycle create it loads subscription plans from
 * the repo and passes them to ProSubscribeUI. ProSubscribeUI receives this model's disposables,
 * loading flag, error, event and dialog streams, so both objects write to the same instances.
 * After loading, the mapper fills the display texts from whichever plan is selected. User actions
 * such as subscribe, plan switch, checkout confirm and close are tracked and forwarded to
 * ProSubscribeUI or the repo, while initSuccess decides whether init reloads plans or only
 * reselects the annual plan.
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
import com.ixlevex.android.feature.pro.model.mapper.UpsellVmMapper
import com.ixlevex.android.tracking.data.model.pro.ProAnalyticsData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * ViewModel for the Pro upsell prompt
 */
class ProUpsellViewModel(app: Application,
                         userSubscribedUseCase: UserSubscribedUseCase,
                         val proRepo: ProSubscriptionRepo,
                         val featureRepo: FeatureRepo,
                         val authRepo: AuthRepo,
                         val trackingData: ProAnalyticsData)
    : UserConnectionViewModel(app, authRepo), CheckoutVMDelegate, LifecycleObserver,
        ProSubscriptionSuccessDialog.SubscriptionSuccessDelegate {

    private val yLog: YLog = YLog.getLogger(this)

    var trackingBundle: Bundle? = null

    // Checkout data passthroughs
    override val checkoutButton: ObservableField<String> = ObservableField(UpsellVmMapper.mapSubscribeButton(app, false, 30))
    override val proTerms: ObservableField<CharSequence> = ObservableField(UpsellVmMapper.mapDisclaimer(app, "-", false, SubscriptionPlanType.ANNUAL))
    override val closeConfirmationDialog: SingleLiveEvent<Void> = SingleLiveEvent()
    override val priceLabelConfirm: ObservableField<String> = ObservableField(app.getString(R.string.ixlevex_pro_confirm_subscription_price_trial, 30, "-"))
    override val dateLabelConfirm: ObservableField<String> = ObservableField(app.getString(R.string.ixlevex_pro_confirm_subscription_charge_date, "-", "-"))
    /**
     * Starts true so the prompt shows as loading before the first plan request returns;
     * ProSubscribeUI gets this same instance and can toggle it too.
     */
    private val isLoading: ObservableBoolean = ObservableBoolean(true)

    override fun isLoading() = isLoading

    // Upsell UI state
    val upsellDisclaimer: ObservableField<String> = ObservableField(app.getString(R.string.ixlevex_disclaimer_upsell_short_already_trial))
    val learnMore: SingleLiveEvent<Void> = SingleLiveEvent()
    val errors: SingleLiveEvent<Throwable> = SingleLiveEvent()
    val isTrialedAlready: ObservableBoolean = ObservableBoolean(false)
    val launchBillingEvent: SingleLiveEvent<LaunchBillingEvent> = SingleLiveEvent()

    // Disposables that are disposed in onCleared
    var disposables: CompositeDisposable = CompositeDisposable()

    // Emitted events representing the current state of a subscription flow
    val events: SingleLiveEvent<SubscriptionFlowEvents> = SingleLiveEvent()

    /**
     * Ends up true only after a response with at least one plan; an empty or failed response
     * leaves it false, so the next init or reconnect requests plans again.
     */
    private var initSuccess: Boolean = false

    /**
     * Must be declared before the reason fields below, because Kotlin runs property initializers
     * in order and those fields read the mapper's texts when they are created.
     */
    val mapper: UpsellVmMapper = UpsellVmMapper(app, this)

    val reasonOneText: ObservableField<CharSequence> = ObservableField(mapper.upsellReasonOne)
    val reasonTwoText: ObservableField<CharSequence> = ObservableField(mapper.upsellReasonTwo)
    val reasonThreeText: ObservableField<CharSequence> = ObservableField(mapper.upsellReasonThree)
    val reasonFourText: ObservableField<CharSequence> = ObservableField(mapper.upsellReasonFour)
    val buttonText: ObservableField<String> = ObservableField(app.getString(R.string.ixlevex_pro_confirm_subscription_subscribe_button))

    /**
     * Declared after every field it receives, so it gets the already-built instances rather than
     * uninitialized ones.
     */
    val proSubscribeUI: ProSubscribeUI = ProSubscribeUI(
            app,
            disposables,
            userSubscribedUseCase,
            authRepo,
            proRepo,
            featureRepo,
            events,
            isTrialedAlready,
            isLoading,
            errors,
            closeConfirmationDialog,
            launchBillingEvent,
            true)

    /**
     * A getter rather than a stored value, so each read reflects ProSubscribeUI's current annual
     * plan.
     */
    override val annualPlanUI: SubPlanUI get() = proSubscribeUI.annualPlan

    override val monthlyPlanUI: SubPlanUI get() = proSubscribeUI.monthlyPlan

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun init() {
        yLog.d("init()")
        // A first or retried call fetches plans; once plans have loaded, a repeated ON_CREATE only
        // re-selects the annual plan and remaps its texts without a network call.
        when {
            !initSuccess -> {
                isLoading.set(true)
                // Results are observed on the main thread because both callbacks update UI-bound
                // observable fields and events; the subscription is added to disposables so
                // onCleared cancels it.
                disposables.add(proRepo.getSubscriptionPlans()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(::onProductsRetrieved, ::onRetrieveProductsError))
            }
            else -> onAnnualPlanSelected()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun trackPromptView() {
        ProTrackingHelper.trackUpsellView(getApplication(), trackingData)
    }

    private fun onProductsRetrieved(model: ProSubscription) {
        yLog.d("onProductsRetrieved()")
        // Set before the empty check; with zero plans the error path below resets it to false, so
        // an empty response counts as a failure and is retried.
        initSuccess = true
        when {
            model.plans.isEmpty() -> onRetrieveProductsError(NoSubscriptionProductsException("no products"))
            else -> {
                proSubscribeUI.onProductsRetrieved(model)
                // The annual plan is the default whose texts are shown once products arrive.
                mapper.apply(proSubscribeUI.annualPlan)
                isLoading.set(false)
            }
        }
    }

    private fun onRetrieveProductsError(throwable: Throwable) {
        yLog.d("onRetrieveProductsError()", throwable)
        // Reset so a later init or reconnect retries, and loading is cleared so the UI can show
        // the emitted error instead of a spinner.
        initSuccess = false
        isLoading.set(false)
        errors.value = throwable
    }

    /**
     * User subscribes event coming from the upsell prompt
     */
    fun onSubscribeSelected() {
        // The subscribe path always switches to the annual plan first, so the tracked button text
        // and the started flow refer to that plan; a null button text is tracked as an empty
        // string.
        onAnnualPlanSelected()
        ProTrackingHelper.trackUpsellSubscribeClick(getApplication(), buttonText.get() ?: "", trackingData)

        proSubscribeUI.onSubscribeSelected()
    }

    /**
     * Closes the confirmation dialog
     */
    override fun onConfirmationBackSelected() {
        closeConfirmationDialog.call()
    }

    override fun onConfirmSubscriptionCheckoutSelected() {
        // Tracks the trial state, plan and button text as they are at click time, before
        // ProSubscribeUI starts the purchase.
        ProTrackingHelper.trackCheckoutClick(isTrialedAlready.get(), proSubscribeUI.selectedPlan, checkoutButton.get())
        proSubscribeUI.onConfirmProSubscriptionSelected()
    }

    override fun onSubscriptionSuccessAckSelected() = proSubscribeUI.onSubscriptionSuccessAckSelected()

    override fun onAnnualPlanSelected() {
        // Each plan switch updates the selection first and then remaps texts from that same plan,
        // keeping the labels in step with the selection.
        proSubscribeUI.onAnnualPlanSelected()
        mapper.apply(proSubscribeUI.annualPlan)
    }

    override fun onMonthlyPlanSelected() {
        proSubscribeUI.onMonthlyPlanSelected()
        mapper.apply(proSubscribeUI.monthlyPlan)
    }

    fun onClose() {
        yLog.d("onClose()")
        // Closing emits CLOSE and is tracked, whereas onBackSelected below only tells the repo
        // that the flow was cancelled.
        events.value = SubscriptionFlowEvents.CLOSE
        ProTrackingHelper.trackUpsellCloseClick(getApplication(), trackingData)
        proRepo.onSubscriptionFlowCancelled()
    }

    fun onBackSelected() {
        yLog.d("onBackSelected()")
        proRepo.onSubscriptionFlowCancelled()
    }

    fun onLearnMoreSelected() {
        learnMore.call()
    }

    override fun onUserConnectedChanged(isConnected: Boolean) {
        // After reconnecting, initSuccess is cleared so init fetches plans again even if they had
        // loaded before, then ProSubscribeUI retries its own work; on disconnect the current flow
        // event is cleared to null.
        if (isConnected) {
            initSuccess = false
            init()
            proSubscribeUI.onRetrySelected()
        } else {
            events.value = null
        }
    }

    /**
     *  Exposes the currently selected plan
     */
    val selectedPlan: SubPlanUI? get() = proSubscribeUI.selectedPlan

    override fun onCleared() {
        super.onCleared()
        // Also ends subscriptions that ProSubscribeUI added, since it holds this same
        // CompositeDisposable.
        disposables.dispose()
    }

}
