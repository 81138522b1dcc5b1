/*
 * Drives the post-cook resting screen for the thermometer with id `repeaterId`. Construction
 * starts four subscriptions, all held in `disposables` and cleared in `onCleared`: a rest
 * countdown, a combined temperature and connection stream, a doneness image load, and one-time
 * resting-start analytics. The combined stream shares `isThermometerConnected` and
 * `connectionDisposable` with a delayed timer, which flips the reading to a disconnected
 * placeholder once a reconnection window passes. Resting ends when the countdown completes or the
 * user cancels. In both cases `finishResting` stops the countdown, tracks a cancel if there was
 * one, and then emits `finishResting`.
 */
package com.ixlevex.android.dynamicthermometer.postcook.model

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AccountRepo
import com.ixlevex.android.data.feature.thermometer.model.CookType
import com.ixlevex.android.data.feature.thermometer.model.Temperature
import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.connect.ThermometerConnectionInteractor
import com.ixlevex.android.dynamicthermometer.data.local.CookSessionLocalDataStore
import com.ixlevex.android.dynamicthermometer.data.local.model.Connected
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectionInProgress
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectionStatus
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import com.ixlevex.android.dynamicthermometer.uimodel.RemainingTimeUIModel
import com.ixlevex.android.dynamicthermometer.usecase.GetDonenessImageUrlUseCase
import com.ixlevex.android.dynamicthermometer.usecase.TemperatureUseCase

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class RestingViewModel(
    accountRepo: AccountRepo,
    private val getDonenessImageUrlUseCase: GetDonenessImageUrlUseCase,
    private val thermometerConnectionInteractor: ThermometerConnectionInteractor,
    private val temperatureUseCase: TemperatureUseCase,
    private val app: Application,
    private val thermometerRepo: ThermometerRepo,
    private val repeaterId: String,
    private val cookSessionLocalDataStore: CookSessionLocalDataStore,
) : AndroidViewModel(app) {

    companion object {
        private const val TAG = "RestingViewModel"
        /**
         * Seconds after a status's `disconnectTime` during which a `ConnectionInProgress` status
         * still shows the live reading.
         */
        private const val MAX_CONNECTION_ATTEMPT_TIME_SEC = 20L
    }

    /**
     * Pending disconnect timer. While it is non-null and not disposed, further
     * `ConnectionInProgress` statuses do not start another timer.
     */
    private var connectionDisposable: Disposable? = null
    /**
     * Kept apart from `disposables` so `finishResting` can stop only the countdown, long before
     * `onCleared`.
     */
    private var restingTimer: Disposable? = null
    val remainingTime: MutableLiveData<RemainingTimeUIModel> = MutableLiveData(RemainingTimeUIModel("00", "00"))
    val restingSubtext: MutableLiveData<Int> = MutableLiveData(R.string.resting_screen_subtext)
    val manualCook: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Carries `repeaterId` and whether the user cancelled the rest timer.
     */
    val finishResting: SingleLiveEvent<Pair<String, Boolean>> = SingleLiveEvent()
    val currentDonenessImageUrl: MutableLiveData<String> = MutableLiveData()
    val fallbackDonenessImageUrl: MutableLiveData<String> = MutableLiveData()

    val temperatureText: MutableLiveData<String> = MutableLiveData()
    /**
     * Read once at construction, so a unit change made later is not picked up here.
     * `getFormattedTemperature` uses it to choose Celsius or Fahrenheit.
     */
    val isMetric: MutableLiveData<Boolean> = MutableLiveData(!accountRepo.areMeasurementsImperial())
    /**
     * Starts as true, so a `ConnectionInProgress` status keeps showing the reading until the
     * disconnect timer fires.
     */
    private var isThermometerConnected = true

    private val disposables = CompositeDisposable()

    init {
        observeTemperature()
        observeRestingTimer()
        loadDonenessImageUrl()

        disposables.add(
            thermometerRepo
                .loadThermometer(repeaterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { thermometer, _ ->
                    if (thermometer != null) {
                        // Runs only when a thermometer was loaded. A load error arrives as the
                        // ignored second argument, so nothing is tracked.
                        ThermometerAnalytics.trackCookRestingStart(
                            thermometer,
                            cookSessionLocalDataStore.getCookScreenMode(),
                        )
                    }
                },
        )
    }

    private fun loadDonenessImageUrl() {
        val disposable = getDonenessImageUrlUseCase
            .getDonenessAndFallbackImageUrl(repeaterId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (donenessImageUrl, fallbackImageUrl) ->
                currentDonenessImageUrl.value = donenessImageUrl
                fallbackDonenessImageUrl.value = fallbackImageUrl
            }, { error ->
                YLog.error(TAG, "getDonenessAndFallbackImageUrl failed: ", error)
                // On failure both URLs become empty strings, so observers still receive a value
                // instead of staying unset.
                currentDonenessImageUrl.value = ""
                fallbackDonenessImageUrl.value = ""
            })
        disposables.add(disposable)
    }

    private fun observeRestingTimer() {
        // `takeUntil` passes on the first probe with zero or less remaining time, then completes,
        // which triggers `finishResting`.
        val disposable = thermometerRepo
            .loadThermometerObservable(repeaterId)
            .takeUntil { it.remainingRestTime <= 0 }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ probe ->
                val restTimeMin = String.format("%02d", probe.remainingRestTime / 60)
                // The remaining time is in seconds; for example, 125 gives minutes "02" and
                // seconds "05".
                val restTimeSec = String.format("%02d", probe.remainingRestTime % 60)
                remainingTime.value = RemainingTimeUIModel(
                    restTimeMin,
                    restTimeSec,
                )
                val manualCook = probe.cookType == CookType.MANUAL
                // Sets the value only when it changes, so observers are not notified again on
                // every probe.
                if (this.manualCook.value != manualCook) {
                    this.manualCook.value = manualCook
                }
            }, {}, {
                // Only completion reaches this point; an error ends the countdown through the
                // empty handler without finishing.
                finishResting()
            })
        restingTimer = disposable
        disposables.add(disposable)
    }

    private fun observeTemperature() {
        val internalTemperature = temperatureUseCase.observeComputedInternalTemperature(repeaterId)
        val targetTemperature = temperatureUseCase.observeComputedTargetTemperature(repeaterId)

        // `combineLatest` emits only after all three sources have emitted once, then on every
        // change to any of them.
        val connectionStatus = observeConnectionStatus(thermometerConnectionInteractor)

        val mapTemperatureWithConnection = mapTemperatureWithConnection()
        val disposable = Observable.combineLatest(
            internalTemperature,
            targetTemperature,
            connectionStatus,
            mapTemperatureWithConnection,

        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { (internalTemperature, targetTemperature, connectionStatus) ->
                updateThermometerData(internalTemperature, targetTemperature, connectionStatus)
            }
        disposables.add(disposable)
    }

    /**
     * Packs the three latest values into a `Triple` so the subscriber can destructure them.
     */
    private fun mapTemperatureWithConnection(): (Temperature, Temperature, ConnectionStatus) -> Triple<Temperature, Temperature, ConnectionStatus> {
        return { internalTemperature, targetTemperature, connectionStatus ->
            Triple(internalTemperature, targetTemperature, connectionStatus)
        }
    }

    private fun observeConnectionStatus(thermometerConnectionInteractor: ThermometerConnectionInteractor): Observable<ConnectionStatus> {
        // `startWith` seeds the last known status so the combined stream can emit before a fresh
        // change arrives. The filter keeps only this thermometer's statuses, seed included.
        return thermometerConnectionInteractor
            .subscribeConnectionStatus(true)
            .startWith(thermometerConnectionInteractor.getLastKnownConnectionStatus(repeaterId))
            .filter { it.repeaterId == this.repeaterId }
            .toObservable()
    }

    private fun updateTemperatureRelatedText(
        internalTemperature: Temperature,
        targetTemperature: Temperature,
    ) {
        val currentTemp = internalTemperature.getFormattedTemperature()
        val currentTargetTemp = targetTemperature.getFormattedTemperature()
        // Compares whole numbers in the user's unit; for example, a reading of 62 with a target of
        // 63 selects the less-than-target subtext.
        restingSubtext.value =
            if (currentTemp >= currentTargetTemp) {
                R.string.resting_screen_subtext
            } else {
                R.string.resting_screen_subtext_less_than_target
            }
        // While disconnected, only the current reading becomes a placeholder; the target is still
        // shown.
        val temperatureReading = if (isThermometerConnected) {
            currentTemp.toString()
        } else {
            app.getString(R.string.disconnected_temperature_empty_reading)
        }
        temperatureText.value = String.format(
            app.getString(R.string.resting_temperature_formatting, temperatureReading, currentTargetTemp.toString()),
        )
    }

    private fun updateThermometerData(
        internalTemperature: Temperature,
        targetTemperature: Temperature,
        connectionStatus: ConnectionStatus,
    ) {
        when (connectionStatus) {
            is Connected -> {
                isThermometerConnected = true
                // Cancels any pending disconnect timer, so a reconnect inside the window never
                // flips the reading.
                connectionDisposable?.dispose()
            }

            is ConnectionInProgress -> {
                // The delay is the window minus the seconds already elapsed since disconnect. For
                // example, a disconnect 8 s ago gives a 12 s timer.
                if (connectionDisposable == null || connectionDisposable?.isDisposed == true) {
                    // Marks the thermometer as disconnected once the reconnection window since the disconnect has elapsed
                    val disposable = Completable
                        .timer(
                            MAX_CONNECTION_ATTEMPT_TIME_SEC - TimeUnit.MILLISECONDS.toSeconds(
                                System.currentTimeMillis() - connectionStatus.disconnectTime,
                            ),
                            TimeUnit.SECONDS,
                            AndroidSchedulers.mainThread(),
                        )
                        .subscribe {
                            // The lambda holds the temperatures from the emission that started the
                            // timer, so the text it writes uses those values.
                            isThermometerConnected = false
                            updateTemperatureRelatedText(
                                internalTemperature = internalTemperature,
                                targetTemperature = targetTemperature,
                            )
                        }
                    // Also added to `disposables` so `onCleared` cancels a timer that is still
                    // pending.
                    disposables.add(disposable)
                    connectionDisposable = disposable
                } else {
                    // The pending timer decides when the reading switches to disconnected.
                }
            }

            else -> isThermometerConnected = false
        }

        // Runs for every combined emission, whichever branch ran, so the text follows the latest
        // reading and connection flag.
        updateTemperatureRelatedText(
            internalTemperature = internalTemperature,
            targetTemperature = targetTemperature,
        )
    }

    /**
     * User-initiated end of resting; marks the finish as cancelled for analytics and for
     * `finishResting` observers.
     */
    fun onCancelTimerClicked() {
        finishResting(true)
    }

    private fun finishResting(restTimerCancelled: Boolean = false) {
        // Disposing first stops further countdown updates. It also keeps a later `takeUntil`
        // completion from calling this method a second time. When called from that completion, it
        // has no further effect.
        restingTimer?.dispose()
        // The load is used only for cancel analytics. Errors are logged and turned into
        // completion, so the finish event is emitted either way.
        thermometerRepo
            .loadThermometer(repeaterId)
            .doOnSuccess { thermometer ->
                if (restTimerCancelled) {
                    trackCookRestingCancelled(thermometer)
                }
            }
            .ignoreElement()
            .doOnError { YLog.warning(TAG, "Failed to track finish resting: ${it.stackTraceToString()}") }
            .onErrorComplete()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onComplete = {
                finishResting.value = Pair(repeaterId, restTimerCancelled)
            })
    }

    private fun trackCookRestingCancelled(thermometer: Thermometer) {
        ThermometerAnalytics.trackCookRestingCancel(
            thermometer,
            cookSessionLocalDataStore.getCookScreenMode(),
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every subscription added to `disposables`, including the countdown and any
        // pending disconnect timer.
        disposables.clear()
    }

    /**
     * Yields the Celsius value only when `isMetric` is true; otherwise, including when it is null,
     * it yields Fahrenheit.
     */
    private fun Temperature.getFormattedTemperature(): Int =
        if (this@RestingViewModel.isMetric.value == true) celsius else fahrenheit
}
