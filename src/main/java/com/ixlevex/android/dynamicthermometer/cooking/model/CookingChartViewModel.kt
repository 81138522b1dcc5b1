/*
 * Drives a cooking chart for one repeater: it sets the axis limits from the cut's initial scale,
 * then exposes the temperature, connection and expert-mode series as LiveData. Construction runs
 * loadInitialCookingTime. Its success sets the axis limits, clears the wait flag and starts the
 * target-temperature, connection and cooking-event streams. Each target-temperature emission and
 * each ON_RESUME call observeExpertModeDataChanges, which takes a first non-empty snapshot and
 * then hands off to a continuous stream; ON_PAUSE disposes both. Every update copies
 * expertChartUIModel on the main thread, and while the thermometer is disconnected a timer pads
 * the series with the last value.
 */
package com.ixlevex.android.dynamicthermometer.cooking.model

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AccountRepo
import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.data.reactive.NonNullLiveData
import com.ixlevex.android.dynamicthermometer.connect.ThermometerConnectionInteractor
import com.ixlevex.android.dynamicthermometer.cooking.mapper.ExpertModeCookingStatusMapper
import com.ixlevex.android.dynamicthermometer.data.local.CookSessionLocalDataStore
import com.ixlevex.android.dynamicthermometer.data.local.model.Connected
import com.ixlevex.android.dynamicthermometer.repository.CookOptionRepository
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.usecase.TemperatureUseCase
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * It is registered as a LifecycleObserver so that the ON_RESUME and ON_PAUSE handlers below run.
 * Every subscription observes on the main thread, so LiveData is set through .value.
 */
class CookingChartViewModel(
    val repeaterId: String,
    val thermometerRepo: ThermometerRepo,
    private val cookOptionRepository: CookOptionRepository,
    accountRepo: AccountRepo,
    private val temperatureUseCase: TemperatureUseCase,
    private val connectionInteractor: ThermometerConnectionInteractor,
    private val cookingSessionLocalDataStore: CookSessionLocalDataStore
) : ViewModel(), LifecycleObserver {
    val TAG = "CookingChartViewModel"

    val targetTemperature = MutableLiveData<Int>()
    /**
     * This is read once at construction, and every temperature and axis bound uses this unit
     * choice for the life of the view model.
     */
    val isMetric: Boolean = !accountRepo.areMeasurementsImperial()
    val axisLimits = MutableLiveData<CookingChartLimits>()

    val estimatedCookTime = MutableLiveData<Double>()

    val totalCookTime = MutableLiveData<Double>()

    val isChartVisible = MutableLiveData(false)


    /**
     * It starts with no items and the last known connection state for repeaterId, so the connected
     * flag is correct before the live connection stream emits.
     */
    var expertChartUIModel = NonNullLiveData(
        ExpertChartUIModel(
            allExpertModeUIItems = emptyList(),
            isInitialEntry = false,
            isThermometerConnected = connectionInteractor.getLastKnownConnectionStatus(repeaterId) is Connected
        )
    )

    /**
     * It stays true until setChartAxisLimits runs, which makes observeExpertModeDataChanges a
     * no-op for any ON_RESUME that arrives before the axis is known.
     */
    private var shouldWaitChartInitialization = true

    /**
     * Observables
     */

    private var expertModeDisposable: Disposable? = null
    /**
     * Each of these holds one subscription and is disposed before it is replaced, so at most one
     * of each kind is active.
     */
    private var resubmitLatestValue: Disposable? = null
    private var initialExpertDataDisposable: Disposable? = null

    private val disposables = CompositeDisposable()

    private fun observeThermometerConnection() {
        // Only status changes for this repeater reach the UI model, and repeats of the same status
        // are dropped.
        connectionInteractor.subscribeConnectionStatus(true)
            .filter { it.repeaterId == repeaterId }
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe { connectionStatus ->
                if (connectionStatus is Connected) {
                    expertChartUIModel.value =
                        expertChartUIModel.value.copy(isThermometerConnected = true)
                } else {
                    expertChartUIModel.value =
                        expertChartUIModel.value.copy(isThermometerConnected = false)
                }
            }.also { disposables.add(it) }
    }

    private fun observeComputedTargetTemperature() {
        temperatureUseCase.observeComputedTargetTemperature(repeaterId)
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The value is stored in the user's unit and then copied into the UI model, so the
                // target line matches the chart items.
                targetTemperature.value = if (isMetric) it.celsius else it.fahrenheit
                expertChartUIModel.value =
                    expertChartUIModel.value.copy(targetTemperature = targetTemperature.value)
                observeExpertModeDataChanges() //does this need to be nested in this subscribe? it resubscribes on resume
            }.also { disposables.add(it) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun observeExpertModeDataChanges() {
        if (shouldWaitChartInitialization) return

        YLog.debug(TAG, "observeExpertModeDataChanges() called")

        initialExpertDataDisposable?.dispose()

        // The filter plus take(1) yields the first non-empty snapshot and then completes.
        // doOnComplete then starts the continuous stream, so the initial entry is published before
        // live updates.
        initialExpertDataDisposable = thermometerRepo.loadExpertModeDataObservable(repeaterId)
            .filter { it.isNotEmpty() }.take(1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                observeLatestExpertModeEntries()
            }
            .subscribe({
                YLog.debug(TAG, "observeExpertModeDataChanges success: ${it.size}")
                // isInitialEntry=true marks the full first load. lastEntry is the final item, and
                // the filter above keeps the list non-empty.
                expertChartUIModel.value = expertChartUIModel.value.copy(
                    allExpertModeUIItems = it, lastEntry = it.last(),
                    targetTemperature = targetTemperature.value, isMetric = isMetric,
                    isInitialEntry = true
                )
            }, { error: Throwable ->
                YLog.error(TAG, "observeExpertModeDataChanges failed: ", error)
            }).also { disposables.add(it) }
    }

    private fun observeLatestExpertModeEntries() {
        // The chart is shown once the first snapshot has completed.
        isChartVisible.value = true
        expertModeDisposable?.dispose()
        expertModeDisposable =
            thermometerRepo.loadExpertModeDataObservable(repeaterId).filter { it.isNotEmpty() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    YLog.debug(TAG, "observeLatestExpertModeEntries() success")
                    var expertModeUIItem = it.last()
                    expertChartUIModel.value = expertChartUIModel.value.copy(
                        allExpertModeUIItems = it,
                        lastEntry = expertModeUIItem,
                        isMetric = isMetric,
                        targetTemperature = targetTemperature.value,
                        isInitialEntry = false,
                        ambientReachedThreshold = expertModeUIItem.computedAmbientTemperature?.let{  computedTemp ->
                            computedTemp.fahrenheit > 530f } ?: false
                    )
                    // Every real update resets the padding timer, so padding starts only after 30
                    // seconds without new data.
                    restartTheLastValueTimer()

                    totalCookTime.value = calculateCookingTimeBasedOnExpertModeEntries()
                }, { error: Throwable ->
                    YLog.error(TAG, "observeExpertModeDataChanges failed: ", error)
                })
                .also { disposables.add(it) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun stopObservingExpertData() {
        initialExpertDataDisposable?.dispose()
        expertModeDisposable?.dispose()
    }

    private fun restartTheLastValueTimer() {
        resubmitLatestValue?.dispose()

        // The timer fires once after DEFAULT_TIME_DIFF_BETWEEN_VALUES_MILLIS. If the thermometer
        // is connected, nothing changes and the chain ends until the next real update; otherwise a
        // padded item is published and the timer is armed again.
        resubmitLatestValue = Completable.timer(
            DEFAULT_TIME_DIFF_BETWEEN_VALUES_MILLIS,
            TimeUnit.MILLISECONDS,
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe {
            // This is computed before the connection check but is used only when disconnected.
            val expertModeUIModelItems = incrementTimeAndAddLatestValue()
            if (!expertChartUIModel.value.isThermometerConnected) {
                expertChartUIModel.value = expertChartUIModel.value.copy(
                    allExpertModeUIItems = expertModeUIModelItems,
                    lastEntry = expertModeUIModelItems.last(),
                    isInitialEntry = false,
                )
                // While the thermometer is disconnected, keep extending the chart with the last known value
                restartTheLastValueTimer()
                totalCookTime.value = calculateCookingTimeBasedOnExpertModeEntries()
            }
        }.also { disposables.add(it) }
    }

    /**
     * It copies the series and appends a clone of its last item 30000 ms later, flagged
     * isTemporary; for example, a last item at 600000 yields a new one at 630000. The series must
     * be non-empty, which holds because the timer starts only after a non-empty update.
     */
    private fun incrementTimeAndAddLatestValue(): List<ExpertModeItemUI> {
        val newExpertModeUIModel = expertChartUIModel.value.allExpertModeUIItems.toMutableList()
        val lastExpertModeUIModelItem = expertChartUIModel.value.allExpertModeUIItems.last()

        newExpertModeUIModel.add(
            lastExpertModeUIModelItem.copy(
                timestamp = lastExpertModeUIModelItem.timestamp + DEFAULT_TIME_DIFF_BETWEEN_VALUES_MILLIS,
                isTemporary = true
            )
        )
        return newExpertModeUIModel
    }

    init {
        loadInitialCookingTime()
    }

    private fun loadInitialCookingTime() {
        thermometerRepo.loadThermometer(repeaterId)
            .flatMap { thermometer ->
                cookOptionRepository.loadLocalCutTypeOptions(thermometer.cookOption).map { cutData ->
                    thermometer to cutData
                }
            }
            .map { (thermometer, cutTypes) ->
                if (cookingSessionLocalDataStore.isCookingDone) {
                    // After cooking is done, the axis spans the minutes elapsed since
                    // startCookTime; for example, a start 45 minutes ago gives 45.0. A missing
                    // start time falls back to now, which gives about 0.
                    val startCookTime = thermometer.startCookTime ?: System.currentTimeMillis().toDouble()
                    return@map (System.currentTimeMillis() - startCookTime) / 60000
                }

                // The thermometer's cut is matched by name. With no match or no scale, the default
                // of 30 minutes is used; otherwise seconds become minutes, so 3600 gives 60.
                val cutType = cutTypes.find { it.name == thermometer.cutType }
                val totalCookTimeInSeconds = cutType?.initialGraphXAxisScaleSeconds
                totalCookTimeInSeconds?.div(60) ?: DEFAULT_INITIAL_GRAPH_X_AXIS_SCALE_MINUTES
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext {
                // Any failure while loading falls back to the default 30-minute scale, so the
                // chart streams below still start.
                Single.just(DEFAULT_INITIAL_GRAPH_X_AXIS_SCALE_MINUTES) }
            .subscribe({ initialXAxisTimeInMinutes ->
                YLog.debug(TAG, "initialXAxisTime: $initialXAxisTimeInMinutes")
                // The axis limits are set first because that clears the wait flag needed by
                // observeExpertModeDataChanges, which the target-temperature stream triggers.
                setChartAxisLimits(initialXAxisTimeInMinutes)
                observeComputedTargetTemperature()
                observeThermometerConnection()
                observerCookingEvents()
            }, { error: Throwable ->
                YLog.error(TAG, "failed to load initialXAxisTime: ", error)
            }).also { disposables.add(it) }
    }

    private fun setChartAxisLimits(initialXAxisScale: Number) {
        shouldWaitChartInitialization = false
        // The Y-axis bounds are fixed for each unit system, and only the X-axis maximum depends on
        // the loaded scale.
        val maxCookingTemp = if (isMetric) 172f
        else 342f
        val initYAxisTemp = if (isMetric) 4f
        else 40f
        axisLimits.value = CookingChartLimits(
            xAxisMin = 0f,
            xAxisMax = initialXAxisScale.toFloat(),
            yAxisMin = initYAxisTemp,
            yAxisMax = maxCookingTemp
        )
    }

    private fun observerCookingEvents() {
        // This emits only when the internal or target temperature changes, and the mapper builds
        // the new UI model from the current one.
        thermometerRepo.loadThermometerObservable(repeaterId)
            .distinctUntilChanged { old: Thermometer, new: Thermometer ->
                old.internalTemperature == new.internalTemperature
                        && old.targetTemperature == new.targetTemperature
            }
            .map { ExpertModeCookingStatusMapper().apply(it, expertChartUIModel.value) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                expertChartUIModel.value = it
            }
            .also { disposables.add(it) }
    }

    /**
     * This is the span between the first and last item in minutes; for example, items 1,800,000 ms
     * apart give 30. It requires a non-empty series.
     */
    private fun calculateCookingTimeBasedOnExpertModeEntries(): Double =
        expertChartUIModel.value.run {
            ((allExpertModeUIItems.last().timestamp - allExpertModeUIItems.first().timestamp) / 60000).toDouble()
        }

    override fun onCleared() {
        super.onCleared()
        // clear disposes every subscription added to disposables, including the timer and the
        // expert streams.
        disposables.clear()
    }
}
