/*
 * Drives the screen shown after a cook times out, where the user can rest the food, keep cooking
 * or stop. On creation it records a timeout analytics event, turns off auto-reconnect, marks the
 * local cook session done and disconnects the repeater. The two actions that keep the cook going
 * turn auto-reconnect back on, while stopping resets the cook's state in the repository. Each
 * action signals the view through its own single event. Every Rx subscription goes into one
 * CompositeDisposable, which is cleared with the view model.
 */
package com.ixlevex.android.dynamicthermometer.cooking.model

import androidx.lifecycle.ViewModel
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.thermometer.model.CookStage
import com.ixlevex.android.data.feature.thermometer.model.CookType
import com.ixlevex.android.data.feature.thermometer.model.CookingEventType
import com.ixlevex.android.data.feature.thermometer.model.FoodType
import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.dynamicthermometer.connect.ThermometerConnectionInteractor
import com.ixlevex.android.dynamicthermometer.data.local.CookSessionLocalDataStore
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlin.Pair

class CookingTimeOutViewModel(
        val skipResting: Boolean,
        private val repeaterId: String,
        private val thermometerRepo: ThermometerRepo,
        private val thermometerConnectionInteractor: ThermometerConnectionInteractor,
        private val cookSessionLocalDataStore: CookSessionLocalDataStore
) : ViewModel() {

    private val TAG = "CookingTimeOutViewModel"
    val disposables = CompositeDisposable()
    /**
     * Carries the repeater id paired with false and is set only in startRestTimer, after the
     * thermometer loads.
     */
    val startResting = SingleLiveEvent<Pair<String, Boolean>>()
    val continueCooking = SingleLiveEvent<Void>()
    val stopCooking = SingleLiveEvent<String>()

    init {
        trackCookTimeout(CookTimeoutAction.COOK_TIMEOUT)
        // Within this class, only startRestTimer and continueCooking switch auto-reconnect back
        // on.
        thermometerConnectionInteractor.shouldAutoReconnect = false
        cookSessionLocalDataStore.isCookingDone = true
        cookSessionLocalDataStore.shouldShowCookingTimeOut = false
        // A failed disconnect is only logged, and the session flags set above stay as they are.
        disposables.add(thermometerRepo.disconnectRepeater(repeaterId)
                .subscribe(
                        {
                            YLog.debug(TAG, "disconnectRepeater success")
                        },
                        {
                            YLog.error(TAG, "disconnectRepeater failed: ", it)
                        }
                ))
    }

    /**
     * Reconnection is requested first, and startResting fires only if loading the thermometer
     * succeeds, right after the resting analytics event.
     */
    fun startRestTimer() {
        thermometerConnectionInteractor.shouldAutoReconnect = true
        thermometerConnectionInteractor.reconnectToRepeater(repeaterId, 120L, false)
        // observeOn moves the success callback to the main thread, where startResting.value is
        // set.
        thermometerRepo.loadThermometer(repeaterId).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onError = {
                    YLog.debug(TAG, "startRestTimer failed: ", it)
                },
                onSuccess = {
                    ThermometerAnalytics.trackCookRestingStart(it, cookSessionLocalDataStore.getCookScreenMode())
                    startResting.value = Pair(repeaterId, false)
                }
        ).addTo(disposables)
    }

    /**
     * Unlike startRestTimer, this signals the view at once, without waiting for the reconnect or a
     * thermometer load.
     */
    fun continueCooking() {
        trackCookTimeout(CookTimeoutAction.COOK_CONTINUE)
        thermometerConnectionInteractor.shouldAutoReconnect = true
        cookSessionLocalDataStore.isDumberCookingScreen = true
        thermometerConnectionInteractor.reconnectToRepeater(repeaterId, 120L, false)
        continueCooking.call()
    }

    /**
     * The session id and ETA timestamp are reset and the analytics event is started before the
     * repository work; stopCooking fires with the repeater id only after every reset completes.
     */
    fun stopCooking() {
        ThermometerAnalytics.saveNewSessionId(repeaterId)
        ThermometerAnalytics.resetEtaTimestamp(repeaterId)
        trackCookTimeout(CookTimeoutAction.COOK_ENDED_NO_REST)
        disposables.add(thermometerRepo.loadThermometer(repeaterId).flatMapCompletable {
            // andThen starts the resets only after stopCook completes, and mergeArray runs them
            // together and completes when all have completed; the cook status is keyed by probe
            // id, the rest by repeater id.
            thermometerRepo.stopCook(it.probeId).andThen(
                    Completable.mergeArray(
                            thermometerRepo.updateCookStage(it.repeaterId, CookStage.PRE_COOKING),
                            thermometerRepo.updateCookStatus(it.probeId, CookingEventType.UNKNOWN),
                            thermometerRepo.updateCookType(it.repeaterId, CookType.NOT_SET),
                            thermometerRepo.updateFoodType(it.repeaterId, FoodType.NOT_SET),
                            thermometerRepo.resetTargetTemperature(it.repeaterId),
                            thermometerRepo.updateStartCookTime(it.repeaterId, null),
                            thermometerRepo.updateRemainingCookTime(it.repeaterId, null),
                            thermometerRepo.clearComputedAmbientTemperatureAndExpertMode(it.repeaterId, null)
                    )
            )
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Runs on the main thread because of the observeOn above, and only on
                    // completion; no error callback is given here.
                    stopCooking.value = repeaterId
                })
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes every pending subscription, including the analytics loads still running
        // on the io scheduler.
        disposables.clear()
    }

    /**
     * Loads the thermometer on the io scheduler and passes it, with the current cook screen mode,
     * to the analytics call that matches the action; a failed load is only logged.
     */
    private fun trackCookTimeout(cookTimeoutAction: CookTimeoutAction) {
        disposables.add(thermometerRepo.loadThermometer(repeaterId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        {
                            when (cookTimeoutAction) {
                                CookTimeoutAction.COOK_TIMEOUT -> ThermometerAnalytics.trackCookTimeout(it, cookSessionLocalDataStore.getCookScreenMode())
                                CookTimeoutAction.COOK_CONTINUE -> ThermometerAnalytics.trackCookContinue(it, cookSessionLocalDataStore.getCookScreenMode())
                                CookTimeoutAction.COOK_ENDED_NO_REST -> ThermometerAnalytics.trackCookEndedNoRest(it, cookSessionLocalDataStore.getCookScreenMode())
                            }
                        },
                        {
                            YLog.debug(TAG, "Failed to track cook timeout")
                        }
                )
        )
    }
}
