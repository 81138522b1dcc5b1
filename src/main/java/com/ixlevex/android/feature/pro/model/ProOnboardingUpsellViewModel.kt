/*
 * Drives an onboarding upsell screen that loads subscription plans, lets the user switch between
 * an annual and a monthly plan, and starts or cancels the subscription flow. When the lifecycle
 * reaches ON_CREATE, it fetches plans from the repository and hands them to the shared
 * ProSubscribeUI, then applies the selected plan to the mapper. Loading, errors, billing launches
 * and flow events go out through observable fields and one-shot events, and ProSubscribeUI writes
 * to these same objects. A reconnect forces a fresh fetch, and clearing the view model disposes
 * every subscription the two objects share.
 */
package com.ixlevex.android.feature.pro.model

import android.app.Application
import android.os.Bundle

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.ixlevex.android.analytics.OnBoardingTrackingHelper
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
import com.ixlevex.android.feature.pro.model.mapper.OnboardingUpsellVmMapper
import com.ixlevex.android.feature.pro.model.mapper.UpsellVmMapper
import com.ixlevex.android.tracking.data.model.pro.ProAnalyticsData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class ProOnboardingUpsellViewModel
constructor(
    app: Application,
    userSubscribedUseCase: UserSubscribedUseCase,
    val proRepo: ProSubscriptionRepo,
    val featureRepo: FeatureRepo,
    val authRepo: AuthRepo,
    val trackingData: ProAnalyticsData
): UserConnectionViewModel(app, authRepo),
    LifecycleObserver,
    ProSubscriptionSuccessDialog.SubscriptionSuccessDelegate {

    private val yLog = YLog.getLogger(this)

    // True only after a fetch returned at least one plan; while true, ON_CREATE skips the network
    // call and just reapplies the annual selection.
    private var initSuccess = false

    val proTerms = ObservableField<CharSequence>(UpsellVmMapper.mapDisclaimer(app,"-", false, SubscriptionPlanType.ANNUAL))
    val closeConfirmationDialog = SingleLiveEvent<Void>()
    val mapper = OnboardingUpsellVmMapper(app, this)
    val buttonText = ObservableField<String>( UpsellVmMapper.mapSubscribeButton(app, false, 30))
    val errors = SingleLiveEvent<Throwable>()
    // Starts true so the screen shows loading before the first fetch finishes.
    val isLoading = ObservableBoolean(true)
    val launchBillingEvent = SingleLiveEvent<LaunchBillingEvent>()
    // Also passed to proSubscribeUI, so onCleared disposes its subscriptions too.
    var disposables = CompositeDisposable()

    // These getters read proSubscribeUI on every access, so they show the plan state from the last
    // retrieval or selection.
    val selectedPlan: SubPlanUI? get() = proSubscribeUI.selectedPlan
    val annualPlanUI: SubPlanUI get() = proSubscribeUI.annualPlan
    val monthlyPlanUI: SubPlanUI get() = proSubscribeUI.monthlyPlan


    val events = SingleLiveEvent<SubscriptionFlowEvents>()

    var trackingBundle: Bundle? = null
    // Kotlin runs property initializers in declaration order, so every field passed here must be
    // declared above this line or it would still be null.
    val proSubscribeUI = ProSubscribeUI(
        app = app,
        disposables = disposables,
        userSubscribedUseCase = userSubscribedUseCase,
        authRepo = authRepo,
        proRepo = proRepo,
        featureRepo = featureRepo,
        events = events,
        isTrialedAlready = ObservableBoolean(false),
        isLoading = isLoading,
        errors = errors,
        closeConfirmationDialog = closeConfirmationDialog,
        launchBillingEvent =  launchBillingEvent
    )

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun init() {
        yLog.d("init()")

        if (!initSuccess) {
            isLoading.set(true)
            // Results are observed on the main thread because the handlers set observable fields
            // and SingleLiveEvent values.
            disposables.add(proRepo.getSubscriptionPlans()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onProductsRetrieved(it) },
                    { onRetrieveProductsError(it) }
                )
            )
        } else {
            onAnnualPlanSelected()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun trackPromptView() {
        OnBoardingTrackingHelper.trackUpsellView()
    }

    private fun onProductsRetrieved(model: ProSubscription) {
        yLog.d("onProductsRetrieved()")
        // Set before the empty check; for an empty plan list, onRetrieveProductsError sets it back
        // to false.
        initSuccess = true
        if (model.plans.isEmpty()) {
            onRetrieveProductsError(NoSubscriptionProductsException("no products"))
        } else {
            // ProSubscribeUI must take the model first, because annualPlanUI reads its annual plan
            // on the next line.
            proSubscribeUI.onProductsRetrieved(model)
            mapper.apply(annualPlanUI)
            isLoading.set(false)
        }
    }

    private fun onRetrieveProductsError(throwable: Throwable) {
        yLog.d("onRetrieveProductsError()", throwable)
        // Clearing the flag makes the next ON_CREATE or reconnect fetch again.
        initSuccess = false
        isLoading.set(false)
        errors.value = throwable
    }


    fun onSubscribeSelected() {
        val selectedPlan = this.proSubscribeUI.selectedPlan
        // Reports false both for the monthly plan and when no plan is selected yet.
        OnBoardingTrackingHelper.trackUpsellSubscribeClicked(
            selectedPlan?.planType == SubscriptionPlanType.ANNUAL
        )
        proSubscribeUI.onSubscribeSelected()
    }

    fun onAnnualPlanSelected() {
        proSubscribeUI.onAnnualPlanSelected()
        mapper.apply(annualPlanUI)
    }

    fun onMonthlyPlanSelected() {
        proSubscribeUI.onMonthlyPlanSelected()
        mapper.apply(monthlyPlanUI)
    }

    fun onClose() {
        yLog.d("onClose()")
        events.value = SubscriptionFlowEvents.CLOSE
        val selectedPlan = this.proSubscribeUI.selectedPlan
        OnBoardingTrackingHelper.trackUpsellExit(
            selectedPlan?.planType == SubscriptionPlanType.ANNUAL
        )

        // The flow is cancelled here after the CLOSE event and the tracking call.
        proRepo.onSubscriptionFlowCancelled()
    }

    fun onBackSelected() {
        yLog.d("onBackSelected()")
        proRepo.onSubscriptionFlowCancelled()
    }

    override fun onUserConnectedChanged(isConnected: Boolean) {
        // On reconnect, the flag is cleared so init refetches plans instead of only reselecting
        // the annual plan.
        if (isConnected) {
            initSuccess = false
            init()
            proSubscribeUI.onRetrySelected()
        } else {
            // On disconnect, the flow event is set to null.
            events.value = null
        }
    }

    override fun onSubscriptionSuccessAckSelected() {
        proSubscribeUI.onSubscriptionSuccessAckSelected()
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
