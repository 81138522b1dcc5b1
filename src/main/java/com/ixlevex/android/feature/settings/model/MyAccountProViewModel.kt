/*
 * Drives the Pro subscription section of the account settings screen through data-binding
 * observables. On each resume, and whenever the user's connection state changes, initProData reads
 * the feature access level and decides whether to show the section. onProAvailable then either
 * subscribes to the combined pro status and subscription plan streams for a connected user, or
 * sets up the logged-out layout. Results and fallbacks are passed, together with this view model,
 * to MapMyProAccountToVM. User actions leave as values on liveEvent and unexpected failures on
 * error, while the combined subscription is held in userSatusDisposable and released in onCleared.
 */
package com.ixlevex.android.feature.settings.model

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import com.ixlevex.android.R
import com.ixlevex.android.analytics.ProTrackingHelper
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AccountRepo
import com.ixlevex.android.data.AuthRepo
import com.ixlevex.android.data.FeatureRepo
import com.ixlevex.android.data.ProSubscriptionRepo
import com.ixlevex.android.data.SyncAccountUseCase
import com.ixlevex.android.data.exception.SyncException
import com.ixlevex.android.data.feature.account.model.ProSubscription
import com.ixlevex.android.data.feature.account.remote.model.ProUserDto
import com.ixlevex.android.data.feature.featureaccess.model.AccessLevel
import com.ixlevex.android.data.local.exception.NotCachedException
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.data.remote.exception.ConnectivityException
import com.ixlevex.android.feature.base.UserConnectionViewModel
import com.ixlevex.android.feature.settings.model.mapper.MapMyProAccountToVM

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction

/**
 * Implements LifecycleObserver so that a lifecycle owner observing it calls initProData on every
 * ON_RESUME; without that registration only onUserConnectedChanged triggers it.
 */
class MyAccountProViewModel(
        app: Application,
        private val proRepo: ProSubscriptionRepo,
        private val authRepo: AuthRepo,
        private val accountRepo: AccountRepo,
        private val syncAccountUseCase: SyncAccountUseCase,
        private val featureRepo: FeatureRepo
) : UserConnectionViewModel(app, authRepo), LifecycleObserver {

    companion object {
        private const val TAG = "MyAccountProViewModel"
    }

    /**
     * Holds the combined pro-status subscription; it is checked before resubscribing and disposed
     * in onCleared.
     */
    private var userSatusDisposable: Disposable? = null

    val nextBillDate = ObservableField<String>()
    val nextBillLabelRes = ObservableInt(R.string.ixlevex_pro_next_bill)
    val subscriptionStatus = ObservableField<String>()
    /**
     * Plan price and name start as "-" so the bound views show a dash until another value is set.
     */
    val planPrice  = ObservableField<String>("-")
    val planName = ObservableField<String>("-")
    /**
     * Default labels assume the Google billing provider, matching the default
     * subscriptionProviderType of MANAGE_PRO_GOOGLE.
     */
    val manageSubscriptionLabelRes = ObservableInt(R.string.ixlevex_pro_manage_subscriptions_google)
    val manageSubscriptionLabelHighlight = ObservableInt(R.string.ixlevex_pro_manage_subscriptions_mobile_google_highlight)
    val subscribeProLabelRes = ObservableField<String>(app.getString(R.string.pro_settings_cta))
    val proDescription = ObservableField<Int>(R.string.pro_settings_description)
    val isShowCancelSubscriptionDisclamer = ObservableBoolean()
    val isProPlanDataVisible = ObservableBoolean()
    val isSubscriptionStatusTitleVisible = ObservableBoolean()
    val showActionButton = ObservableBoolean()
    val isSectionVisible = ObservableBoolean()
    /**
     * Public and mutable; the Action from getManageSelectedHandler emits whatever value this holds
     * when it runs.
     */
    var subscriptionProviderType = MyAccountEventEnum.MANAGE_PRO_GOOGLE
    /**
     * liveEvent is set with value, so those emissions must happen on the main thread; error is fed
     * through postValue instead.
     */
    val liveEvent: MutableLiveData<MyAccountEventEnum> = SingleLiveEvent()
    val error: MutableLiveData<Throwable> = SingleLiveEvent()
    /**
     * Ensures the subscribe-button view is tracked at most once per view model instance.
     */
    private var subscribeButtonViewNotTracked = true

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun initProData() {
        YLog.debug(TAG, "initProData()")
        // The sync runs only when the section was already shown, so a first resume with the
        // section still hidden skips it; its completion and errors are only logged.
        if (isSectionVisible.get()) {
            YLog.debug(TAG, "initProData: sync user for pro state")
            syncAccountUseCase.syncAccount().subscribe(
                    { YLog.debug(TAG, "syncAccount onComplete") },
                    { YLog.error(TAG, "syncAccount onError:", it) })
        }

        val isConnected = authRepo.isConnected
        // Example: a connected user with isAccountPro false but accountHasProAccess true counts as
        // having access, while a disconnected user never does.
        val accountHasProAccess = isConnected &&
                (proRepo.isAccountPro() || proRepo.accountHasProAccess())

        with(featureRepo.featuresAccessModel.proSubscription) {
            // Any access level other than the three handled leaves the section's visibility and
            // bindings as they were.
            when (this) {
                AccessLevel.ON_USER_ACCESS, AccessLevel.ON_PAYWALLED -> onProAvailable(isConnected)
                AccessLevel.OFF -> {
                    // Signed-out users still see the section in its logged-out form, because
                    // onProAvailable(false) goes to setupUserLoggedOut.
                    if (!isConnected) {
                        onProAvailable(isConnected)
                    } else {
                        // Feature is off: show the section only to accounts with pro access
                        isSectionVisible.set(accountHasProAccess)
                        if (accountHasProAccess) {
                            onProAvailable(isConnected)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Reruns the whole resume logic so visibility and bindings follow a login or logout.
     */
    override fun onUserConnectedChanged(isConnected: Boolean) {
        initProData()
    }

    private fun onProAvailable(isConnected: Boolean) {
        YLog.debug(TAG, "onProAvailable()")
        isSectionVisible.set(true)

        if (isConnected) { // User is logged
            // A new combined stream is built only when none exists or the last one is disposed, so
            // repeated resumes do not stack subscriptions.
            if (userSatusDisposable == null || userSatusDisposable!!.isDisposed) {
                // combineLatest waits until both sources have emitted; the plans Single emits
                // once, so each later status emission is mapped again with that same plan. The
                // mapped value itself is discarded, and the success handler only refreshes
                // visibility and tracking.
                userSatusDisposable = Flowable.combineLatest(
                        proRepo.getProStatus(),
                        proRepo.getSubscriptionPlans().toFlowable(),
                        BiFunction { proStatus: ProUserDto, subscription: ProSubscription ->
                            MapMyProAccountToVM(getApplication(), this).invoke(
                                    isWhirlpoolConnected(),
                                    proRepo.isAccountInGrandfatheringPeriod(),
                                    proStatus,
                                    subscription)
                        })
                        .subscribe(
                                { onRetrieveProStatus() },
                                { onRetrieveProStatusError(it) }
                        )
            }

        } else { // User not logged
            setupUserLoggedOut()
        }
    }

    private fun onRetrieveProStatus() {
        YLog.debug(TAG, "onRetrieveProStatus()")
        isSectionVisible.set(true)
        // Whether tracking fires depends on showActionButton as it stands after the mapper has
        // run.
        trackProSubscribeView()
    }

    private fun onRetrieveProStatusError(t: Throwable) {
        YLog.error(TAG, "onRetrieveProStatusError: ", t)
        // Connectivity failures retry the status stream alone with an empty plan, falling back to
        // empty defaults if that fails too. NotCachedException maps empty defaults directly,
        // SyncException is ignored, and anything else is posted to error.
        when (t) {
            is ConnectivityException -> {
                // in case ixlevex db has pro user then continue using the app
                // otherwise setup disconnected events
                proRepo.getProStatus().subscribe({
                    MapMyProAccountToVM(getApplication(), this).invoke(
                            isWhirlpoolConnected(),
                            proRepo.isAccountInGrandfatheringPeriod(),
                            it,
                            ProSubscription())
                }, {
                    MapMyProAccountToVM(getApplication(), this).invoke(
                            isWhirlpoolConnected(),
                            proRepo.isAccountInGrandfatheringPeriod(),
                            ProUserDto(),
                            ProSubscription())
                })
            }
            is NotCachedException -> {
                MapMyProAccountToVM(getApplication(), this).invoke(
                        isWhirlpoolConnected(),
                        proRepo.isAccountInGrandfatheringPeriod(),
                        ProUserDto(),
                        ProSubscription())
            }
            is SyncException -> {}
            else -> error.postValue(t)
        }
        // Every error path still shows the section and attempts the one-time view tracking.
        isSectionVisible.set(true)
        trackProSubscribeView()
    }

    /**
     * Public, so callers can force the logged-out layout; onProAvailable(false) reaches it too.
     */
    fun setupUserLoggedOut() {
        YLog.debug(TAG, "setupUserLoggedOut()")
        if (isWhirlpoolConnected()) {
            // User is WHR connected: show the status, but don't allow to subscribe or manage the account
            isProPlanDataVisible.set(false)
            isSubscriptionStatusTitleVisible.set(true)
            showActionButton.set(false)
            isShowCancelSubscriptionDisclamer.set(false)
            proDescription.set(R.string.pro_settings_grandfatherred_whr)

        } else {
            // Not logged, not WHR connected
            subscribeProLabelRes.set(getApplication<Application>().getString(R.string.pro_settings_cta))
            isProPlanDataVisible.set(false)
            isSubscriptionStatusTitleVisible.set(false)
            showActionButton.set(true)
            isShowCancelSubscriptionDisclamer.set(false)
            proDescription.set(R.string.pro_settings_description)
            trackProSubscribeView()
        }
    }

    private fun isWhirlpoolConnected(): Boolean {
        // True when either repository's connection flag is set.
        return accountRepo.isUserWhirlpoolConnected || authRepo.isWhirlpoolConnected
    }

    fun onExploreProSelected() {
        YLog.debug(TAG, "onExploreProSelected()")
        liveEvent.value = MyAccountEventEnum.SUBSCRIBE_PRO
    }

    /**
     * Returns a new Action on each call; running it emits subscriptionProviderType as read at run
     * time, not when the Action was created.
     */
    fun getManageSelectedHandler() = Action {
        YLog.debug(TAG, "onManageSelected()")
        liveEvent.value = subscriptionProviderType
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the combined status stream from updating this view model after it is cleared.
        userSatusDisposable?.dispose()
    }

    private fun trackProSubscribeView() {
        // Example: for a logged-out user without that connection, setupUserLoggedOut sets
        // showActionButton true, so the first call tracks the CTA label and flips the flag. Later
        // resumes then skip tracking.
        if (isSectionVisible.get() && showActionButton.get() && subscribeButtonViewNotTracked) {
            subscribeButtonViewNotTracked = false
            ProTrackingHelper.trackProSubscribeView(subscribeProLabelRes.get())
        }
    }

}
