/*
 * Holds a paywalled action until the user gains pro access and then runs it once the screen is
 * back in the foreground. On construction it subscribes to login changes and feature-access
 * changes; these subscriptions go into the caller's CompositeDisposable, so the caller owns their
 * disposal. When an action is selected without access, it is kept in pendingAction and a
 * subscription-flow listener is started. That listener combines the purchase status with resume
 * and pause events, and consumes the pending action after a short delay. Cancelling the purchase
 * or logging out drops the pending action.
 */
package com.ixlevex.android.feature.pro.model

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AuthRepo
import com.ixlevex.android.data.FeatureRepo
import com.ixlevex.android.data.ProSubscriptionRepo
import com.ixlevex.android.data.feature.account.model.SubscriptionFlowState
import com.ixlevex.android.data.feature.featureaccess.model.AccessLevel
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.feature.pro.model.mapper.FeaturesPaywallAccessMapper

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

class ProPaywallUI(
    private val disposable: CompositeDisposable,
    private val proRepo: ProSubscriptionRepo,
    private val featureRepo: FeatureRepo,
    private val authRepo: AuthRepo,
    private val vmDelegate: PaywallVMFeatureDelegate,
) : LifecycleObserver {

    /**
     * Flowable.combineLatest emits only after both sources have emitted once. resumedSubject is a
     * PublishSubject, so it replays nothing, and readiness is first evaluated at the next
     * ON_RESUME or ON_PAUSE after the listener starts.
     */
    val yLog: YLog = YLog.getLogger(this)

    val unlockProEvent = SingleLiveEvent<ProUnlockRequestEvent>()

    val accessMapper = FeaturesPaywallAccessMapper()

    private var pendingAction: ProPaywallActionEvent? = null

    /**
     * Feeds the readiness check: true on ON_RESUME and false on ON_PAUSE.
     */
    private val resumedSubject: PublishSubject<Boolean> = PublishSubject.create<Boolean>()

    /**
     * Handle of the current subscription-flow listener, so that starting a new listener replaces
     * the old one instead of stacking duplicates.
     */
    private var disposeFlow: Disposable? = null

    init {
        disposable.add(
            authRepo.onConnectedChangedObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onUserConnectedChanged(it) },
                    { yLog.d("onConnectedChangedObservable: ", it) }
                )
        )
        disposable.add(
            featureRepo.getFeaturesAccessObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { vmDelegate.onFeatureAccessChanged(it) },
                    { yLog.d("onConnectedChangedObservable: ", it) }
                )
        )
    }

    private fun startListeningToSubscribeFlow() {
        // Disposing first keeps at most one listener active, so a second paywall tap cannot
        // consume the pending action twice.
        disposeFlow?.dispose()
        disposeFlow = Flowable.combineLatest(
            proRepo.getSubscriptionFlowStatus().doOnNext { onSubscriptionFlowStatus(it) },
            resumedSubject.toFlowable(BackpressureStrategy.BUFFER)
        ) { proStatus, isResumed -> mapIsReadyToConsumePendingAction(proStatus, isResumed) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onProAndReady(it) },
                { yLog.e("zip isPro && isResumed", it) }
            )

        disposeFlow?.let {
            disposable.add(it)
        }
    }

    /**
     * Ready only when the purchase is acknowledged and the screen is resumed. For example,
     * SuccessAck with false (paused) stays false until the next resume.
     */
    fun mapIsReadyToConsumePendingAction(proStatus: SubscriptionFlowState, isResumed: Boolean) =
        proStatus == SubscriptionFlowState.SuccessAck && isResumed

    private fun onSubscriptionFlowStatus(flowState: SubscriptionFlowState) {
        yLog.d("onSubscriptionFlowStatus: $flowState")
        when (flowState) {
            is SubscriptionFlowState.Cancelled -> {
                clearPendingAction()
                vmDelegate.onUserCanceledSubscriptionFlow()
            }
            else -> {}
        }
    }

    private fun onUserConnectedChanged(isConnected: Boolean) {
        yLog.d("onUserConnectedChanged: $isConnected")
        // Logging out drops the pending action, so it cannot run later for another account.
        if (!isConnected && pendingAction != null)
            clearPendingAction()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onReadyToConsumePending() {
        yLog.d("onReadyToConsumePending()")
        resumedSubject.onNext(true)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onNotToConsumePending() {
        yLog.d("onNotToConsumePending()")
        resumedSubject.onNext(false)
    }

    private fun onProAndReady(isReady: Boolean) {
        yLog.d("onProAndReady: $isReady")
        // Waits 500 ms on the main thread before consuming; consumePendingPaywallAction re-checks
        // its own conditions when the timer fires.
        if (isReady) Single.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe { consumePendingPaywallAction() }
    }

    fun onPaywallActionSelected(paywallAction: ProPaywallActionEvent) {
        yLog.d("onPaywallActionSelected()")

        val featuresModel = featureRepo.featuresAccessModel
        val hasUserConnected = authRepo.isConnected
        val configCachedProSubAccess = featuresModel.proSubscription

        // An anonymous user whose cached config says OFF is treated as ON_USER_ACCESS, so the
        // action is still kept. A connected user with OFF gets needToListen false, and nothing is
        // stored.
        val proSubAccess = if (!hasUserConnected && configCachedProSubAccess == AccessLevel.OFF)
            AccessLevel.ON_USER_ACCESS else featuresModel.proSubscription


        // user has access
        if (accessMapper.apply(paywallAction, featuresModel)) {
            paywallAction.action.run()
        } else {
            // no access yet: keep the action pending if a subscription can unlock it
            val needToListen = proSubAccess != AccessLevel.OFF

            if (needToListen)
                pendingAction = paywallAction

            // Posted whether or not the action was stored; the flag tells the observer if a
            // subscription can unlock it.
            unlockProEvent.postValue(ProUnlockRequestEvent(needToListen, paywallAction.trackingData))

            // start flow listener
            startListeningToSubscribeFlow()
        }
    }

    private fun clearPendingAction() {
        yLog.d("clearPendingAction()")
        pendingAction = null
    }

    private fun consumePendingPaywallAction() {
        yLog.d("consumePendingPaywallAction()")

        // Re-checks both the pending action and pro status, because a cancel or logout during the
        // delay may already have cleared the action. Either pro check is enough.
        if (pendingAction != null && (proRepo.isAccountPro() || proRepo.accountHasProAccess())) {
            yLog.d("consumePendingPaywallAction: action.run()")
            pendingAction?.action?.run()
            // Cleared right after running, so the action runs at most once per selection.
            pendingAction = null
            vmDelegate.onUserSubscribedToPro()
        }
    }

    fun isPaywallFlowInProgress() = pendingAction != null
}
