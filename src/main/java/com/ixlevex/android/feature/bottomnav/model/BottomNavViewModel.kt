/*
 * Holds shared bottom-navigation state and emits one-shot events that the host UI observes: badge
 * refresh requests, tab reselect and unselect notices, thermometer tab visibility and errors. At
 * construction it loads feature access flags on an IO thread and subscribes to session expiry,
 * with results delivered on the main thread. A badge refresh for the user ingredients tab is
 * requested whenever the user connects, and on each ON_RESUME once the model is registered as a
 * lifecycle observer. The session-expiry subscription is disposed after its first event or when
 * the model is cleared.
 */
package com.ixlevex.android.feature.bottomnav.model

import android.app.Application

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AuthRepo
import com.ixlevex.android.data.FeatureRepo
import com.ixlevex.android.data.feature.featureaccess.model.AccessLevel
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.feature.base.UserConnectionViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class BottomNavViewModel constructor(
    app: Application,
    authRepo: AuthRepo,
    private val featureRepo: FeatureRepo
) :
    UserConnectionViewModel(app, authRepo), LifecycleObserver, TabsDelegate {

    val refreshBadgeForTab = SingleLiveEvent<BottomNavTab>()
    val onTabReselectedEvent = SingleLiveEvent<Unit>()
    val onTabUnselectedEvent = SingleLiveEvent<String>()
    val thermometerTabVisibility = SingleLiveEvent<Boolean>()
    val error = SingleLiveEvent<Throwable>()
    /**
     * Stays true until feature access arrives, and becomes false only when ingredient recognition
     * access is OFF.
     */
    var isIRFeatureAvailable = true
    var sessionExpiredDisposable: Disposable? = null

    init {
        checkFeaturesAccess()
        sessionExpiredDisposable = authRepo.sessionExpiredObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { tokenException ->
                error.value = tokenException
                authRepo.onSessionExpiredHandled()
                // It disposes itself after the first expiry is handled, so later expiries no
                // longer reach this model.
                sessionExpiredDisposable?.dispose()
                sessionExpiredDisposable = null
            }
    }

    private fun checkFeaturesAccess() {
        featureRepo.getFeaturesAccess()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ featuresAccess ->
                thermometerTabVisibility.value =
                    featuresAccess.thermometer != AccessLevel.OFF
                isIRFeatureAvailable =
                    featuresAccess.ingredientRecognition != AccessLevel.OFF
            }, { error ->
                YLog.error("BottomNavViewModel", error.message)
            })
    }

    override fun onUserConnectedChanged(isConnected: Boolean) {
        if (isConnected) {
            // refresh user ingredient badge number
            refreshBadgeForTab.value = BottomNavTab.USER_INGREDIENTS
        }
    }

    fun updateBadgeForTab(tab: BottomNavTab) {
        refreshBadgeForTab.value = tab
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // refresh user ingredient badge number
        refreshBadgeForTab.value = BottomNavTab.USER_INGREDIENTS
    }

    override fun onTabReselected() {
        onTabReselectedEvent.call()
    }

    /**
     * Passes on the screen type of the tab being left to observers of onTabUnselectedEvent.
     */
    override fun onTabUnselected(previousScreenType: String) {
        onTabUnselectedEvent.value = previousScreenType
    }

    override fun onCleared() {
        super.onCleared()
        // This covers the case where the model is cleared before any session expiry arrived.
        sessionExpiredDisposable?.dispose()
        sessionExpiredDisposable = null
    }
}
