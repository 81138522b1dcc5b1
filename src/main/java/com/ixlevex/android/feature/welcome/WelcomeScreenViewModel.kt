/*
 * Runs the welcome screen's sign-up, login, skip and post-login flow, and publishes each
 * navigation step as a one-shot event. The sign-up and login choices store a pending action and
 * start a screen transition; the action is emitted only when the motion layout reports its
 * trigger. After login, events lead to onboarding, then upsell, then the wow dialog, then home,
 * depending on isNewUser, feature access, device type and the deep-link flag. Construction
 * subscribes to feature access to toggle the thermometer button, and onCleared disposes that
 * subscription. Every user choice also records tracking for the current welcome experiment.
 */
package com.ixlevex.android.feature.welcome

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel

import com.ixlevex.android.R
import com.ixlevex.android.abtesting.AbTestingHelper
import com.ixlevex.android.analytics.WelcomeTrackingHelper
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AppStateProvider
import com.ixlevex.android.data.AuthRepo
import com.ixlevex.android.data.FeatureRepo
import com.ixlevex.android.data.HelpBubbleRepo
import com.ixlevex.android.data.OnBoardingRepo
import com.ixlevex.android.data.ProSubscriptionRepo
import com.ixlevex.android.data.ThermometerDataRepo
import com.ixlevex.android.data.feature.account.model.WelcomeStepExperiment
import com.ixlevex.android.data.feature.featureaccess.model.AccessLevel
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.tracking.AnalyticsConstants.ActionType
import com.ixlevex.android.tracking.AnalyticsConstants.WelcomeInteractionType
import com.ixlevex.android.view.binding.MotionLayoutBinding

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action

class WelcomeScreenViewModel(thermoDataRepo: ThermometerDataRepo,
                             val authRepo: AuthRepo,
                             val helpBubbleRepo: HelpBubbleRepo,
                             val onBoardingRepo: OnBoardingRepo,
                             val featureRepo: FeatureRepo,
                             val appState: AppStateProvider,
                             val proRepo: ProSubscriptionRepo, val isInDeepLink: Boolean)

    : ViewModel(), MotionLayoutBinding.OnTransitionTriggerListener {

    private val yLog = YLog.getLogger(this)

    val events = SingleLiveEvent<WelcomeUIAction>()

    val transitionToNextScreen = ObservableBoolean(false)
    val showConnectSmartThermometerButton = ObservableBoolean(false)

    /**
     * Holds the chosen login action until onTransitionTrigger, so the login screen opens only
     * after the animation. It is cleared on emission, so a repeated trigger emits nothing.
     */
    private var actionAfterTransition: WelcomeUIAction? = null
    /**
     * Set by onRegisterOrLoginDone and read by onOnboardingDone, onUpsellDismissed and onFlowDone,
     * so those calls depend on it having been set first.
     */
    var isNewUser : Boolean = false

    val welcomeExperimentState = AbTestingHelper.getWelcomeState()

    var disposable: Disposable? = null

    init {
        // Show the thermometer button only when the feature is available and no repeater is connected yet
        disposable = featureRepo.getFeaturesAccess().map { level ->
            level.thermometer != AccessLevel.OFF
        }.flatMap { hasAccess ->
            if (hasAccess) {
                // This is reached only when thermometer access is not OFF; when it is OFF, false
                // is emitted without querying the thermometer repo.
                thermoDataRepo.hasNotConnectedARepeater()
            } else {
                Single.just(false)
            }

        }.observeOn(AndroidSchedulers.mainThread())
                .subscribe { show ->
                    showConnectSmartThermometerButton.set(show)
                }

        WelcomeTrackingHelper.trackWelcomeView()
    }

    fun onSignUpSelected() {
        yLog.d("onSignUpSelected()")

        actionAfterTransition = WelcomeUIAction.SHOW_LOGIN_NEW_USER

        transitionToNextScreen.set(true)

        WelcomeTrackingHelper.trackWelcomeClick(ActionType.NEW_USER)
        WelcomeTrackingHelper.trackStepInteraction(welcomeExperimentState, WelcomeInteractionType.NEW_USER)

    }

    fun onLoginSelected() {
        yLog.d("onLoginSelected()")

        actionAfterTransition = WelcomeUIAction.SHOW_LOGIN_EXISTING_USER

        transitionToNextScreen.set(true)

        WelcomeTrackingHelper.trackWelcomeClick(ActionType.EXISTING_USER)
        WelcomeTrackingHelper.trackStepInteraction(welcomeExperimentState, WelcomeInteractionType.EXISTING_USER)

    }

    /**
     * Called by the motion layout binding. Without a pending action, for example after skip, it
     * does nothing.
     */
    override fun onTransitionTrigger() {
        actionAfterTransition?.let {
            events.value = it
            actionAfterTransition = null
        }
    }

    /**
     * Wraps onSkipSelected in an Rx Action for callers that take that type.
     */
    fun onActionSkipSelected() =  Action {
        onSkipSelected()
    }

    fun onSkipSelected() {
        yLog.d("onSkipSelected()")
        events.value = WelcomeUIAction.SHOW_HOME_WITH_SKIP

        WelcomeTrackingHelper.trackWelcomeClick(ActionType.SKIP)
        WelcomeTrackingHelper.trackStepInteraction(welcomeExperimentState, WelcomeInteractionType.SKIP)
    }

    fun onConnectSmartThermoSelected() {
        yLog.d("onConnectSmartThermoSelected()")
        events.value = WelcomeUIAction.SHOW_CONNECT_SMART_THERMO

        WelcomeTrackingHelper.trackStepInteraction(welcomeExperimentState, WelcomeInteractionType.THERMOMETER)
    }

    fun onOnboardingDone() {
        yLog.d("onOnboardingDone()")
        // Upsell needs all four conditions: a new user, pro subscription access not OFF, not a
        // tablet, and no existing pro access. Otherwise the flow skips upsell with isInDeepLink
        // forced false, so a connected new user still gets the wow dialog.
        if (isNewUser && featureRepo.featuresAccessModel.proSubscription != AccessLevel.OFF && !appState.isTablet && !proRepo.accountHasProAccess()) {
            events.value = WelcomeUIAction.SHOW_UPSELL
        } else {
            onUpsellDismissed(false)
        }
    }

    /**
     * Existing users skip onboarding and upsell. Because isNewUser is false, onUpsellDismissed
     * then always emits SHOW_HOME.
     */
    fun onRegisterOrLoginDone(isNewUser: Boolean) {
        yLog.d("onRegisterOrLoginDone(isNewUser: $isNewUser)")
        this.isNewUser = isNewUser
        if (isNewUser) {
            events.value = WelcomeUIAction.SHOW_ONBOARDING
        } else {
            onUpsellDismissed()
        }
    }

    /**
     * Uses the constructor's deep-link flag, so a new user arriving through a deep link goes
     * straight home.
     */
    fun onUpsellDismissed() {
        onUpsellDismissed(isInDeepLink)
    }

    private fun onUpsellDismissed(isInDeepLink: Boolean) {
        yLog.d("onUpsellDismissed()")
        // For example, a new, connected user outside a deep link gets SHOW_WOW_DIALOG; any other
        // case gets SHOW_HOME.
        if (isNewUser && authRepo.isConnected && !isInDeepLink) {
            events.value = WelcomeUIAction.SHOW_WOW_DIALOG
        } else {
            events.value = WelcomeUIAction.SHOW_HOME
        }
    }

    fun onWowDialogDismissed() {
        yLog.d("onWowDialogDismissed()")
        events.value = WelcomeUIAction.SHOW_HOME
    }

    fun onFlowDone() {
        yLog.d("onFlowDone()")
        onBoardingRepo.sendOnBoardingData(isNewUser)
    }

    fun onOnboardingCancelled() {
        yLog.d("onOnboardingCancelled()")
        // Reverting the transition puts the welcome choices back so the user can pick again.
        transitionToNextScreen.set(false)
    }

    fun onRegisterOrLoginCancelled() {
        yLog.d("onRegisterOrLoginCancelled()")
        transitionToNextScreen.set(false)
    }

    /**
     * Each call records an impression, so repeated calls track repeated impressions.
     */
    fun getWelcomeLayout(): Int {
        WelcomeTrackingHelper.trackStepImpression(welcomeExperimentState.name)
        return getWelcomeLayoutFor((welcomeExperimentState))
    }


    /**
     * As an expression over the enum, the when must cover every value, so adding an experiment
     * state requires a new layout branch here.
     */
    private fun getWelcomeLayoutFor(welcomeStepState: WelcomeStepExperiment): Int {
        return when (welcomeStepState) {
            WelcomeStepExperiment.SIMPLE -> {
                R.layout.activity_welcome_simple
            }
            WelcomeStepExperiment.SIMPLE_ACCOUNT -> {
                R.layout.activity_welcome_pro
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the feature-access subscription so it no longer updates the button after the view
        // model is gone.
        disposable?.dispose()
    }
}
