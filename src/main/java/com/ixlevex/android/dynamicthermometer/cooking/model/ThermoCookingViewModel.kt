/*
 * Turns thermometer readings from ThermometerRepo and TemperatureUseCase into LiveData for a
 * cooking screen. It exposes target, internal and ambient temperatures in Celsius or Fahrenheit, a
 * text color that flags overcooking, and a "ready around" message with remaining and total cook
 * time. The init block starts the target, ambient, analytics and overcooking streams. The ETA and
 * internal temperature start only when startMonitoringThermometerTemperature is called. Every
 * subscription goes into one CompositeDisposable that is cleared in onCleared. The computed
 * internal and ambient streams also keep their own handles, so they can be restarted or stopped on
 * their own.
 */
package com.ixlevex.android.dynamicthermometer.cooking.model

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AccountRepo
import com.ixlevex.android.data.feature.devtools.DevPrefLocalDataStore
import com.ixlevex.android.data.feature.thermometer.model.CookStage
import com.ixlevex.android.data.feature.thermometer.model.CookingEventType
import com.ixlevex.android.data.feature.thermometer.model.Temperature
import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.data.reactive.NonNullLiveData
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.data.local.CookSessionLocalDataStore
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import com.ixlevex.android.dynamicthermometer.usecase.TemperatureUseCase
import com.ixlevex.android.dynamicthermometer.utils.DateUtils
import com.ixlevex.android.tracking.abtesting.MixpanelTweaks
import com.ixlevex.android.util.Optional
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ThermoCookingViewModel(
    app: Application,
    accountRepo: AccountRepo,
    private val thermometerRepo: ThermometerRepo,
    private val temperatureUseCase: TemperatureUseCase,
    private val repeaterId: String,
    private val cookSessionLocalDataStore: CookSessionLocalDataStore
) : ViewModel() {

    /**
     * Handles to the latest computed internal and ambient subscriptions. Re-observing disposes the
     * previous handle first, so at most one of each stays live.
     */
    private var computedInternalTemperatureDisposable: Disposable? = null
    private var computedAmbientTemperatureDisposable: Disposable? = null
    private var debugInternalTemperatureDisposable: Disposable? = null
    private var debugAmbientTemperatureDisposable: Disposable? = null
    private val TAG = ThermoCookingViewModel::class.java.name

    /**
     * Estimated timestamp message shown in the UI
     */
    private val readyAroundTimeMessage = MutableLiveData<String>("")

    fun getReadyAroundTimeMessage(): LiveData<String> {
        return readyAroundTimeMessage
    }

    /**
     * The unit is read once at construction, so every conversion in getTemperatureValue uses the
     * account setting from that moment.
     */
    private val isMetric = NonNullLiveData(!accountRepo.areMeasurementsImperial())

    private val disposables = CompositeDisposable()

    val targetTemperature = MutableLiveData<Int>()
    val innerTemperature = MutableLiveData<Int>()
    // estimated time to cook in seconds
    val estimatedCookTime = MutableLiveData<Double>()
    // remaining cook time, formatted for display
    val remainingCookTimeFormatted = MutableLiveData<String>("")
    /**
     * Becomes true when the raw ambient stream is chosen, or when the computed ambient stream
     * emits a value, and false when it emits none.
     */
    val isAmbientTemperatureAvailable = NonNullLiveData(false)
    val ambientTemperature = MutableLiveData<Int>()
    val minTemperature = MutableLiveData<Int>()
    val internalTemperatureColor = MutableLiveData<Int>(R.color.white)

    // Only used for debugging and can be ignored
    val debugInnerTemperature = MutableLiveData<Int>()
    val debugTargetTemperature = MutableLiveData<Int>()
    val debugAmbientTemperature = MutableLiveData<Int>()
    val debugETACountdown = SingleLiveEvent<String>()

    private val dateUtils = DateUtils(app)

    /**
     * The progress bar minimum is set before any stream can emit, so the UI never sees a
     * temperature without a lower bound.
     */
    init {
        minTemperature.value = if (isMetric.value) THERMOMETER_PROGRESS_BAR_MIN_TEMPERATURE_C else THERMOMETER_PROGRESS_BAR_MIN_TEMPERATURE_F
        observeTargetTemperature()
        initThermometerAmbientTemperature()
        trackCookingStarted()
        observeInternalTemperature()
    }

    private fun observeInternalTemperature() {
        // Both fields are compared, so the color is recomputed when either the reading or the
        // threshold changes. For example, internal 63 with overcooking 60 maps to true, which
        // gives pastel red.
        disposables += thermometerRepo.loadThermometerObservable(repeaterId)
            .distinctUntilChanged { t1, t2 -> (t1.internalTemperature == t2.internalTemperature) && t1.overCookingTemperature == t2.overCookingTemperature }
            .map { t -> t.internalTemperature >= t.overCookingTemperature }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                setInternalTemperatureTextColor(it)
            }
    }

    private fun trackCookingStarted() {
        // Fires a single analytics event on the first thermometer that has a computed ambient
        // temperature, then completes because of take(1). No LiveData is touched, so there is no
        // main-thread hop. Errors are only logged.
        disposables += thermometerRepo.loadThermometerObservable(repeaterId)
            .distinctUntilChanged { t1, t2 -> t1.computedAmbientTemperature == t2.computedAmbientTemperature }
            .filter { it.computedAmbientTemperature != null }
            .take(1)
            .subscribeOn(Schedulers.io())
            .subscribe({ thermometer ->
                ThermometerAnalytics.trackStartCooking(thermometer, cookSessionLocalDataStore.cookScreenMode)
            }, {
                YLog.debug(TAG, "failed to track start cooking based on ambient temperature", it)
            })
    }

    private fun initThermometerAmbientTemperature() {
        val devPreferenceDataStore = DevPrefLocalDataStore.getInstance()
        val showDisplayAmbientTemperature = MixpanelTweaks.thermometerShowAmbientTemperature.get()
        val computeAmbientTemperature = MixpanelTweaks.thermometerComputeAmbientTemperature.get()

        // If showing is disabled, no ambient stream starts and isAmbientTemperatureAvailable stays
        // false.
        if (showDisplayAmbientTemperature) {
            if (computeAmbientTemperature) {
                observeComputedAmbientTemperature()
            } else {
                // On the raw path, availability is set at once, before the first value arrives.
                isAmbientTemperatureAvailable.value = true
                disposables += temperatureUseCase.observeAmbientTemperature(repeaterId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        ambientTemperature.value = getTemperatureValue(it)
                    }
            }
        }
    }

    /**
     * Observe the computed ambient temperature
     */
    fun observeComputedAmbientTemperature() {
        // The disposed subscription is still held by disposables, but it no longer delivers
        // values.
        computedAmbientTemperatureDisposable?.dispose()
        disposables += temperatureUseCase.observeComputedAmbientTemperature(repeaterId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                updateComputedAmbientTemperature(it)
            }.also {
                computedAmbientTemperatureDisposable = it
            }
    }

    private fun setDebugAmbientTemperature(it: Temperature) {
        val temp = getTemperatureValue(it)
        debugAmbientTemperature.value = temp
    }

    /**
     * set ambient temperature value and set flag of the computed ambient temperature availability
     */
    private fun updateComputedAmbientTemperature(computedAmbientTemperature: Optional<Temperature>) {
        // None hides the ambient display but leaves the last ambientTemperature value in place.
        if (computedAmbientTemperature is Optional.Some) {
            val temperature = computedAmbientTemperature.element
            ambientTemperature.value = getTemperatureValue(temperature)
            isAmbientTemperatureAvailable.value = true
        } else {
            isAmbientTemperatureAvailable.value = false
        }
    }

    private fun observeTargetTemperature() {
        disposables += temperatureUseCase.observeComputedTargetTemperature(repeaterId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                targetTemperature.value = getTemperatureValue(it)
            }
    }

    private fun setDebugTargetTemperature(it: Temperature) {
        val temp = getTemperatureValue(it)
        debugTargetTemperature.value = temp
    }

    /**
     * Picks the Celsius field when isMetric is true and the Fahrenheit field otherwise.
     */
    private fun getTemperatureValue(temperature: Temperature): Int {
        return if (isMetric.value) temperature.celsius else temperature.fahrenheit
    }

    /**
     * Monitor reading data from the thermometer via [ThermometerRepo]
     */
    fun startMonitoringThermometerTemperature() {
        // Compares only remainingCookTime, so the ETA text is recomputed only when the estimate
        // changes.
        disposables += thermometerRepo.loadThermometerObservable(repeaterId)
            .distinctUntilChanged { t1, t2 -> t1.remainingCookTime == t2.remainingCookTime }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { thermometer ->
                updateReadyAroundTime(thermometer)
            }

        observeComputedInternalTemperature()
    }

    /**
     * Observe the computed **internal** temperature
     */
    fun observeComputedInternalTemperature() {
        // Same restart pattern as the ambient stream, so calling this repeatedly keeps a single
        // live internal subscription.
        computedInternalTemperatureDisposable?.dispose()
        disposables += temperatureUseCase.observeComputedInternalTemperature(repeaterId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                innerTemperature.value = getTemperatureValue(it)
            }.also {
                computedInternalTemperatureDisposable = it
            }
    }

    private fun setDebugInnerTemperature(it: Temperature) {
        val temp = getTemperatureValue(it)
        debugInnerTemperature.value = temp
    }

    /**
     *  Update the message telling when the food will be ready
     */
    private fun updateReadyAroundTime(it: Thermometer) {
        // The ETA is shown either in the COOKING stage or when the status is ALMOST_DONE.
        if (it.cookStage == CookStage.COOKING || it.cookingStatus == CookingEventType.ALMOST_DONE) {
            val estimatedTimestamp = it.remainingCookTime
            // A missing or non-positive estimate shows the placeholder instead of a time.
            if (estimatedTimestamp == null || estimatedTimestamp <= 0) {
                YLog.debug(TAG, "Reset not ready why: $estimatedTimestamp")
                readyAroundTimeMessage.postValue("Calculating cook time…")
            } else {
                val time: String = com.ixlevex.android.util.DateUtils.addSecondsToCurrTimeAndCorrectIfRequired(estimatedTimestamp)
                readyAroundTimeMessage.postValue(String.format("Ready around %s", time))

                // The seconds are converted to minutes before formatting, for example 5400 becomes
                // 90.
                val readyIn = dateUtils.getFormattedCookTimeForMinutes(estimatedTimestamp / 60, true)
                YLog.debug(TAG, "update remaining cook time: $readyIn")
                // Posts only a non-blank text that differs from the current value, which avoids
                // redundant UI updates.
                if (readyIn.isNotBlank() && remainingCookTimeFormatted.value != readyIn) {
                    remainingCookTimeFormatted.postValue(readyIn)
                }

                // calculate and update overall cooking time
                val elapsedTime = (System.currentTimeMillis() - it.startCookTime!!) / 1000.0
                val estimatedCookTimeInSeconds = elapsedTime + estimatedTimestamp
                // Set directly rather than posted, which is valid because the subscription
                // observes on the main thread.
                estimatedCookTime.value = estimatedCookTimeInSeconds

                // The displayed ETA is saved for analytics only when the probe or the repeater is
                // disconnected.
                if (!it.probeConnected || !it.repeaterConnected) {
                    ThermometerAnalytics.saveDisplayedEtaTimestamp(it.repeaterId, estimatedTimestamp)
                }
            }
        } else {
            // If we're not in a cooking stage, we shouldn't be showing the predicted timestamp
            if (readyAroundTimeMessage.value!!.contains("Ready around")) {
                // Only the "Ready around" text is cleared, so a "Calculating cook time…"
                // placeholder stays visible.
                readyAroundTimeMessage.postValue("")
            }
        }
    }

    /**
     * Counts elapsed seconds only while the time since the cook started is positive and below
     * etaDisplayInitialDelay, both in milliseconds.
     */
    private fun displayEstimatedTimestamp(it: Thermometer) {
        val delaySinceCooking = if (it.startCookTime != null) {
            System.currentTimeMillis()
                .toDouble() - it.startCookTime!!
        } else {
            0.0
        }
        if (delaySinceCooking > 0 && delaySinceCooking < it.etaDisplayInitialDelay) {
            // The range starts at the elapsed seconds and runs up to the delay, one tick per
            // second. For example, a start 30000 ms ago with a 120000 ms delay starts at 30 with a
            // count of 90, emitting 30 to 119.
            disposables += Observable.intervalRange(
                delaySinceCooking.toLong() / 1000,
                it.etaDisplayInitialDelay.toLong() / 1000 - delaySinceCooking.toLong() / 1000,
                0L,
                1L,
                TimeUnit.SECONDS,
                AndroidSchedulers.mainThread()
            ).subscribe { elapsedSeconds ->
                debugETACountdown.value = "Elapsed time: ${android.text.format.DateUtils.formatElapsedTime(elapsedSeconds)}"
            }
        }
    }

    fun scheduleDisplayEstimatedTimestamp() {

    }

    /**
     * Stops only the computed internal and ambient streams. The other subscriptions keep running,
     * and the observe methods can restart these two.
     */
    fun disposeTemperatureObservables() {
        computedInternalTemperatureDisposable?.dispose()
        computedAmbientTemperatureDisposable?.dispose()
    }

    private fun setInternalTemperatureTextColor(isOverCooking: Boolean) {
        // Stores a color resource id, not a resolved color value.
        internalTemperatureColor.value = if (isOverCooking) R.color.pastel_red else R.color.white
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes every subscription while leaving the composite usable.
        disposables.clear()
    }
}
