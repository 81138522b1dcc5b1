/*
 * View model for the meal planner pro upsell screen. On create it loads subscription plans from
 * ProSubscriptionRepo, passes them to a ProSubscribeUI built around its own events, loading flag,
 * errors and disposables, and relabels the checkout fields through UpsellMealPlanVmMapper for the
 * chosen plan. Clicks on the upsell and on the checkout confirmation are tracked, then forwarded
 * to ProSubscribeUI, which emits the flow events the screen observes. initSuccess stops repeated
 * loads: once plans arrive, init only reselects the annual plan, and a login resets it so plans
 * are fetched again and the subscribe step is retried.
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
import com.ixlevex.android.feature.pro.model.mapper.UpsellMealPlanVmMapper
import com.ixlevex.android.tracking.data.model.pro.ProAnalyticsData
import com.ixlevex.android.tracking.data.model.pro.UpsellVersion
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class ProUpsellMealPlannerViewModel(
    app: Application,
    userSubscribedUseCase: UserSubscribedUseCase,
    val proRepo: ProSubscriptionRepo,
    val featureRepo: FeatureRepo,
    val authRepo: AuthRepo,
    val trackingData: ProAnalyticsData
) : UserConnectionViewModel(app, authRepo), CheckoutVMDelegate, LifecycleObserver, ProSubscriptionSuccessDialog.SubscriptionSuccessDelegate {

    /**
     * Only a non-empty plan response leaves this true; any load error or reconnect resets it to
     * false.
     */
    private var initSuccess = false
    var trackingBundle: Bundle? = null
    val yLog = YLog.getLogger(this)

    val events = SingleLiveEvent<SubscriptionFlowEvents>()
    val buttonText = ObservableField(app.getString(R.string.ixlevex_pro_confirm_subscription_subscribe_button))
    val upsellDisclaimer = ObservableField(app.getString(R.string.ixlevex_disclaimer_upsell_short_already_trial))

    /**
     * Until a plan is applied, the checkout fields hold "-" placeholders.
     */
    override val proTerms = ObservableField<CharSequence>(UpsellMealPlanVmMapper.mapDisclaimer(app, "-", false,
        SubscriptionPlanType.ANNUAL))

    override val checkoutButton = ObservableField(UpsellMealPlanVmMapper.mapSubscribeButton(app,
        false, 30))

    override val priceLabelConfirm = ObservableField(app.getString(R.string.ixlevex_pro_confirm_subscription_price_trial, 30, "-"))

    override val dateLabelConfirm = ObservableField(app.getString(R.string.ixlevex_pro_confirm_subscription_charge_date, "-", "-"))

    /**
     * Starts true so the screen shows loading before plans arrive; proSubscribeUI sets and clears
     * this same instance.
     */
    private val isLoading = ObservableBoolean(true)

    override val closeConfirmationDialog = SingleLiveEvent<Void>()

    override fun isLoading() = isLoading

    /**
     * proSubscribeUI keeps the instance it got at construction, so assigning a new
     * CompositeDisposable here does not change where its billing subscriptions go.
     */
    var disposables = CompositeDisposable()

    val isTrialedAlready = ObservableBoolean(false)
    val errors = SingleLiveEvent<Throwable>()
    val launchBillingEvent = SingleLiveEvent<LaunchBillingEvent>()

    /**
     * Shares this view model's events, loading flag, errors, dialog event and disposables, so
     * state set by either side shows in the same observables.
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
        isLoading,
        errors,
        closeConfirmationDialog,
        launchBillingEvent
    )

    val learnMore = SingleLiveEvent<Void>()

    /**
     * On login, plans are fetched again and the subscribe decision reruns; on logout, null is
     * posted to events.
     */
    override fun onUserConnectedChanged(isConnected: Boolean) {
        if (isConnected) {
            initSuccess = false
            init()
            proSubscribeUI.onRetrySelected()
        } else {
            events.setValue(null)
        }
    }

    override fun onSubscriptionSuccessAckSelected() {
        proSubscribeUI.onSubscriptionSuccessAckSelected()
    }

    override fun onConfirmationBackSelected() {
        closeConfirmationDialog.call()
    }

    /**
     * Tracks the trial state, the selected plan and the current button text before billing starts.
     */
    override fun onConfirmSubscriptionCheckoutSelected() {
        ProTrackingHelper.trackCheckoutClick(isTrialedAlready.get(), proSubscribeUI.selectedPlan,
            checkoutButton.get())
        proSubscribeUI.onConfirmProSubscriptionSelected()
    }

    override val annualPlanUI: SubPlanUI get() {
        return proSubscribeUI.annualPlan
    }

    override val monthlyPlanUI: SubPlanUI get() {
        return proSubscribeUI.monthlyPlan
    }

    override fun onAnnualPlanSelected() {
        proSubscribeUI.onAnnualPlanSelected()
        // Selection changes first, then the mapper relabels the checkout from that plan.
        mapper.apply(proSubscribeUI.annualPlan)
    }

    override fun onMonthlyPlanSelected() {
        proSubscribeUI.onMonthlyPlanSelected()
        mapper.apply(proSubscribeUI.monthlyPlan)
    }

    val mapper = UpsellMealPlanVmMapper(app, this)

    /**
     * Both init and trackPromptView observe ON_CREATE; init is also called directly on login.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun init() {
        yLog.d("init()")
        // After a successful load, calling init again only reselects the annual plan instead of
        // fetching plans again.
        if (!initSuccess) {
            isLoading().set(true)
            disposables.add(
                proRepo.getSubscriptionPlans()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { onProductsRetrieved(it)},
                        { onRetrieveProductsError(it) }
                    )
            )
        } else {
            onAnnualPlanSelected()
        }
    }

    private fun onProductsRetrieved(model: ProSubscription) {
        yLog.d("onProductsRetrieved()")
        // Set before the emptiness check; the empty branch sets it back to false through
        // onRetrieveProductsError.
        initSuccess = true
        if (model.plans.isEmpty()) {
            // no plans returned, report it as an error
            onRetrieveProductsError(NoSubscriptionProductsException("no products"))
        } else {
            proSubscribeUI.onProductsRetrieved(model)
            // The mapper fills the checkout labels from the annual plan by default.
            mapper.apply(proSubscribeUI.annualPlan)
            isLoading().set(false)
        }
    }

    private fun onRetrieveProductsError(throwable: Throwable) {
        yLog.d("onRetrieveProductsError()", throwable)
        initSuccess = false
        isLoading().set(false)
        errors.setValue(throwable)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun trackPromptView() {
        ProTrackingHelper.trackUpsellView(getApplication(), trackingData, UpsellVersion.MEAL_PLANNER)
    }

    fun onClose() {
        yLog.d("onClose()")
        events.setValue(SubscriptionFlowEvents.CLOSE)
        ProTrackingHelper.trackUpsellCloseClick(getApplication(), trackingData, UpsellVersion.MEAL_PLANNER)
        // Closing emits CLOSE, tracks the close click and tells the repo the flow was cancelled.
        proRepo.onSubscriptionFlowCancelled()
    }

    fun onLearnMoreSelected() {
        learnMore.call()
    }

    fun onSubscribeSelected() {
        // The upsell always subscribes to the annual plan: selecting it first makes selectedPlan
        // non-null once plans exist.
        onAnnualPlanSelected()
        // A null button text is tracked as an empty string.
        ProTrackingHelper.trackUpsellSubscribeClick(getApplication(), buttonText.get() ?: "", trackingData, UpsellVersion.MEAL_PLANNER)
        proSubscribeUI.onSubscribeSelected()
    }

    fun onBackSelected() {
        yLog.d("onBackSelected()")
        proRepo.onSubscriptionFlowCancelled()
    }

    fun getSelectedPlan(): SubPlanUI? {
        return proSubscribeUI.selectedPlan
    }
}
