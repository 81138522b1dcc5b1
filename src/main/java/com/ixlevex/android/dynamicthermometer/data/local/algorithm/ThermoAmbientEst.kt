package com.ixlevex.android.dynamicthermometer.data.local.algorithm

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.devtools.DevPrefLocalDataStore
import com.ixlevex.android.data.feature.thermometer.model.CookStage
import com.ixlevex.android.data.feature.thermometer.model.FoodType
import com.ixlevex.android.tracking.abtesting.MixpanelTweaks
import com.ixlevex.android.util.Optional
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class ThermoAmbientEst(private val startCookTime: Double?, private val foodType: FoodType) {

    class Helper {
        companion object {
            /**
             * testMode() returns false, so this is 30. It sets both the reading bucket size and
             * the unit of disconnection time.
             */
            val intervalNewValueIgnored = if (testMode()) 15 else 30

            /**
             * The cadence of receiving temperature records over time
             */
            internal const val tempRecordInterval: Double = 30.0

            /**
             * Publish the last predicted ambient temperature
             * The display of the last predicted ambient temperature has to be displayed at the same time interval to be fluent
             */
            internal const val publishInterval: Double = 30.0

            /**
             * We are going to use 2 hours of cooking as cross-over in which we are using last 5 or 10 occurrences
             * if cooking less then 2 hours or more, respectively
             */
            internal const val totalCookDuration: Double = 60.0 * 60.0 * 2.0

            /**
             * How many newly recognized ambient temperatures we consider to compute the last predicted ambient temperature
             * IF the cooking duration is larger then 2 hours, or
             * IF the cooking duration is smaller then 2 hours
             */
            internal const val predictedTemperaturesSampleLongCooks: Int = 10
            internal const val predictedTemperaturesSampleShortCooks: Int = 5

            /**
             * Ambient temperature below which no slope is computed and no prediction is displayed
             */
            internal const val displayAmbientTempThreshold: Double = 100.0

            /**
             * Predicted ambient temperatures above this threshold are capped to ambientMaxCap
             */
            internal const val ambientMaxThreshold: Double = 500.0

            internal const val ambientMaxCap: Double = 500.0

            /**
             * Maximum records size supported in the app
             */
            internal const val maxRecordsSize = 120

            /**
             * Slopes are kept in a sliding window of this size
             */
            internal const val maxSlopes = 10

            /**
             * Maximum predicted temperatures we keep and then use some of them to avg, either short sample or long sample
             */
            internal const val maxPredictedTemperatures = 10

            /**
             * The minimum records size to require in order to start predicting
             */
            internal const val minPredictRecordsSize = 1

            /**
             * Minimum records needed to calculate slope for predicting
             */
            internal const val slopePredictionMinRecords = 2

            /**
             * Number of latest slopes checked to detect a decreasing temperature
             */
            internal const val noSlopesUsedTemperatureVariation = 4

            /**
             * Timed rotations
             */
            val displayDelay = if (testMode()) 30.0 else 60.0

            internal const val cookingTimeStepCadence = 30

            /**
             * Slope related
             */
            internal const val slopeDelta: Int = 60

            /**
             * Both thresholds are in degrees per second, because aggressiveSlope divides by
             * seconds. 0.0166 is about 1 degree per minute and -1/6 is -10 degrees per minute.
             */
            internal const val slopeThresholdIncrease: Double = 0.0166
            internal const val slopeThresholdDecrease: Double = -1.0 / 6.0
        }
    }

    /**
     * Logging helper
     */
    companion object {
        internal val TAG = ThermoAmbientEst::class.java.simpleName

        private fun testMode(): Boolean = false
    }

    private var lastDisconnectionTimestamp: Double? = null
    private var lastPredictDisplayTimestamp: Double? = null

    private var currentAmbientTemperature: Double? = null
    private var currentInternalTemperature: Double? = null
    private var currentTimestamp: Double? = null

    private val predictedAmbientTemperatures = mutableListOf<Double>()
    private var predictedTemperature: Double? = null
        set(value) {
            YLog.debug(TAG, "set predictedTemperature() called $value")
            field = value

            if (!testMode()) {
                val currentTimestamp = currentTimeSeconds()
                val diff = currentTimestamp - (lastPredictDisplayTimestamp ?: 0.0)

                // Non-null values within publishInterval of the last display are stored but not
                // shown or rescheduled. The first value and clears (null) always go through.
                if (diff < Helper.publishInterval && lastPredictDisplayTimestamp != null && value != null) {
                    YLog.debug(TAG, "Ambient Predictor: Will not publish due to time difference $diff")
                    return
                }
            }

            // The display shows the average of recent predictions, not the value itself. The
            // caller appends the value to the list first, so the average includes it.
            displayableAmbientTemperature = value?.let {
                avgPredictedAmbientTemperature()
            } ?:
                    // we're clearing the value so the display gets empty asap
                    null

            if (value != null) {
                lastPredictDisplayTimestamp = currentTimeSeconds()
            }

            // force displaying last prediction every 30 seconds
            Completable.timer(Helper.publishInterval.toLong(), TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The condition is re-read when the timer fires, so a clear that happened in
                    // between is respected.
                    displayableAmbientTemperature = if (predictedTemperature != null)
                        avgPredictedAmbientTemperature()
                    else null
                }
                .also {
                    // Registering the timer here lets reset() cancel pending republishes.
                    disposables.add(it)
                }
        }

    var displayableAmbientTemperature: Double? = null
        set(value) {
            YLog.debug(TAG, "set displayableAmbientTemperature() called $value")
            field = value
            displayableAmbientTemperaturePublished
                .onNext(when (value) {
                    null -> {
                        Optional.None
                    }
                    else -> {
                        Optional.Some(value)
                    }
                })
        }

    /**
     * New subscribers get the latest Optional; None means nothing should be shown.
     */
    var displayableAmbientTemperaturePublished: BehaviorSubject<Optional<*>> = BehaviorSubject.create<Optional<*>>()

    // history records of ambient and internal temperatures
    var records: ArrayList<TimedCompleteTemperatureState> = arrayListOf()

    fun lastAmbientTemperature(): Double? {
        return records.lastOrNull()?.ambient
    }

    private fun lastInternalTemperature(): Double? {
        return records.lastOrNull()?.internal
    }

    private val slopes = mutableListOf<Double>()

    private val disposables = CompositeDisposable()

    var timerDisconnection: Disposable? = null

    var cookingDuration: Double = -1.0

    private fun cookingDuration(): Double {
        // startCookTime is divided by 1000, while the current time is in whole seconds. Start
        // 1_000_000 and now 8200 give 7200 s, exactly two hours, which counts as a long cook. With
        // no start time the result is -1.0.
        return startCookTime?.let { (currentTimeSeconds() - it / 1000) } ?: -1.0
    }

    private fun currentTimeSeconds(): Double {
        return (System.currentTimeMillis() / 1000).toDouble()
    }

    private var canDisplayAmbientForFirstTime: Boolean = false

    private fun shouldRegister(): Boolean {
        return testMode() || canShowAmbientPrediction
    }

    var shouldDetectActiveHeatSource = false

    var ignoreSlope: Boolean = false

    private val isCookingLessTwoHours: Boolean
        get() = cookingDuration() < Helper.totalCookDuration

    var cookStage: CookStage = CookStage.NOT_SET

    var canShowAmbientPrediction: Boolean = false
        set(value) {
            field = value
            // Records are kept, but shouldRegister() now rejects new readings until this is true
            // again.
            if (!value) {
                predictedTemperature = null
                displayableAmbientTemperature = null
            }
        }

    private val isCookingAnyProgram
        get() = (startCookTime ?: 0.0) > 0.0

    // We average the last 5 or 10 predictions depending on whether cooking lasts less than 2 hours or more
    // cooking progress coming in seconds too
    private fun avgPredictedAmbientTemperature(): Double? {
        if (predictedAmbientTemperatures.isEmpty()) return null

        // With 7 stored predictions, a short cook averages the last min(7, 5) = 5 and a long cook
        // averages all 7. A duration of -1.0 counts as a short cook.
        val predictedTemperaturesAvgCount = Math.min(predictedAmbientTemperatures.size,
            if (isCookingLessTwoHours)
                Helper.predictedTemperaturesSampleShortCooks else Helper.predictedTemperaturesSampleLongCooks)

        // The count is at least 1 here because the list is non-empty, so reduce does not see an
        // empty range.
        val totalAvg = predictedAmbientTemperatures
            .subList(predictedAmbientTemperatures.size - predictedTemperaturesAvgCount, predictedAmbientTemperatures.size)
            .reduce { l, r -> l + r } / predictedTemperaturesAvgCount

        YLog.debug(TAG,
            "Ambient Predictor: Average predicted temp is $totalAvg based on $predictedTemperaturesAvgCount records")

        return totalAvg
    }

    private fun handleNewRecordAdded() {
        // keep only the latest records
        if (records.size > Helper.maxRecordsSize) {
            records.removeAt(0)
        }

        handleNewSlopeAdded()
        // ok slope prediction was added, now we can actually perform prediction
        predictAmbientTemperature()
    }

    private fun handleNewSlopeAdded() {
        // do not compute slope if last ambient temperature is lower than certain threshold
        val currentAmbientTemperature = currentAmbientTemperature
        // Below 100 no slope is added, but existing slopes are kept.
        if (currentAmbientTemperature != null && currentAmbientTemperature < Helper.displayAmbientTempThreshold) {
            shouldDetectActiveHeatSource = false
            YLog.debug(TAG,
                "Ambient Predictor: last ambient temperature is lower than min threshold for starting slope calculation so we ignore")
            return
        }

        if (slopes.size >= Helper.maxSlopes) {
            slopes.removeAt(0)
        }

        slopes.add(aggressiveSlope())
    }

    private fun handleNewPredictedAmbientTemperature(predictedAmbientTemperature: Double) {
        // storing incoming cabin temp for: ambient temperature display
        if (predictedAmbientTemperatures.size >= Helper.maxPredictedTemperatures) {
            predictedAmbientTemperatures.removeAt(0)
        }

        predictedAmbientTemperatures.add(predictedAmbientTemperature)
    }


    private fun reset() {
        YLog.debug(TAG, "Ambient Predictor: handling reset")
        records.clear()
        slopes.clear()

        currentAmbientTemperature = null
        currentInternalTemperature = null
        currentTimestamp = null

        lastPredictDisplayTimestamp = null
        predictedAmbientTemperatures.clear()
        // Setting null here schedules another republish timer, so the disposables must be cleared
        // after this assignment, not before, or that timer would still fire.
        predictedTemperature = null

        // clear() disposes pending timers and leaves the container usable for later ones.
        disposables.clear() // dispose any delayed predictions publications
    }

    private fun isTemperatureIncreasing(): Boolean {
        // Only the single latest slope is checked against slopeThresholdIncrease.
        if (slopes.size < 1) return false

        slopes
            .subList(slopes.size - 1, slopes.size)
            .forEach { slope ->
                if (slope < Helper.slopeThresholdIncrease) return false
            }

        return true
    }

    private fun isTemperatureDecreasing(): Boolean {
        // A decrease requires all of the last 4 slopes to be at or below slopeThresholdDecrease;
        // fewer than 4 slopes never count as decreasing.
        if (slopes.size < Helper.noSlopesUsedTemperatureVariation) return false

        slopes
            .subList(slopes.size - Helper.noSlopesUsedTemperatureVariation, slopes.size)
            .forEach { slope ->
                if (slope > Helper.slopeThresholdDecrease) {
                    return false
                }
            }

        return true
    }

    private fun shouldRegisterValue(): Boolean {
        if (!canPredictOrDisplayPrediction()) {
            this.reset()
            return false
        }

        return true
    }

    private fun canPredictOrDisplayPrediction(): Boolean {
        return testMode() || DevPrefLocalDataStore.getInstance().thermoShowAmbientTemp == 1 ||
                MixpanelTweaks.thermometerShowAmbientTemperature.get()
    }

    // At least Helper.minPredictRecordsSize records are needed to start predicting
    private fun canStartPrediction(): Boolean {
        if (records.size < Helper.minPredictRecordsSize) {
            return false
        }

        return true
    }

    private fun predictAmbientTemperature() {
        if (!canPredictOrDisplayPrediction()) {
            this.reset()
            return
        }

        if (!canStartPrediction()) {
            return
        }

        synchronized(this) {
            val canDisplayPrediction = cookingDuration()
            val predictedTemperature = predictedAmbientTemperature()
            // Null or non-positive predictions clear the display.
            if (predictedTemperature != null && predictedTemperature > 0.0) {
                // Threshold and cap are both 500, so anything above 500 becomes exactly 500.
                val predictedTemperatureFinal = if (predictedTemperature > Helper.ambientMaxThreshold) {
                    YLog.debug(TAG,
                        "Ambient Predictor: $predictedTemperature is higher than threshold" +
                                " and we cap it to ${Helper.ambientMaxCap} at cook duration $canDisplayPrediction with records ${records.size}")
                    Helper.ambientMaxCap
                } else {
                    predictedTemperature
                }

                // The ambient temperature is displayed only once the temperature has been increasing
                if (isTemperatureIncreasing()) {
                    // If once temperature gets rising we enable display ambient temperature
                    shouldDetectActiveHeatSource = false
                    // This flag is not touched by reset(). It stays true until a decrease is
                    // detected.
                    canDisplayAmbientForFirstTime = true
                } else if (isTemperatureDecreasing()) {
                    // If once temperature gets diminishing we DISABLE display ambient temperature
                    canDisplayAmbientForFirstTime = false
                } else if (shouldDetectActiveHeatSource) {
                    // This branch is reached only after isTemperatureDecreasing() returned false,
                    // so this assigns true.
                    canDisplayAmbientForFirstTime = !isTemperatureDecreasing()
                }
                YLog.debug(TAG,
                    "Ambient Predictor: Predicting $predictedTemperature at cook duration $canDisplayPrediction with records ${records.size}")

                if (!testMode()) {
                    // this is executed in all other case except test mode (where we want to test prediction and showing without real temperature sensors)
                    if (canDisplayAmbientForFirstTime &&
                        records.size > Helper.slopePredictionMinRecords && canShowAmbientPrediction) {
                        // Besides a rising trend, display needs at least 3 records, the current
                        // ambient at or above 100, and no ongoing decrease.
                        if ((currentAmbientTemperature ?: 0.0) >= Helper.displayAmbientTempThreshold && !isTemperatureDecreasing()) {

                            this.handleNewPredictedAmbientTemperature(predictedTemperatureFinal)
                            this.predictedTemperature = predictedTemperatureFinal

                        } else {
                            this.predictedTemperature = null
                        }
                    } else {
                        this.predictedTemperature = null
                    }
                } else {
                    // test mode

                    // regular sampling temperature, as we want to simulate at normal interval
                    this.handleNewPredictedAmbientTemperature(predictedTemperatureFinal)

                    // sets the current temperature to publish and also schedule to publish later
                    this.predictedTemperature = predictedTemperatureFinal
                }
            } else {
                this.predictedTemperature = null
            }

            YLog.debug(TAG,
                "Ambient Predictor: Computed ambient temperature $displayableAmbientTemperature " +
                        "and slopes $slopes and step $cookStage")
        }
    }

    fun slope(): Double {
        if (ignoreSlope) {
            return 0.0
        }
        // We keep at least 3 records before starting making predictions
        if (records.size <= Helper.slopePredictionMinRecords) {
            YLog.debug(TAG, "Slope detection not enough records, currently having $records.count")
            return 0.0
        }

        val current: TimedCompleteTemperatureState = records.lastOrNull() ?: return 0.0
        // With the size guard above, this is always a valid index two records before the last.
        // With 5 records, current is index 4 and previous is index 2, which is 60 s apart at the
        // 30 s cadence.
        val previous = records[records.size - Helper.slopePredictionMinRecords - 1]

        // This divides by a fixed 60 s. Ambient 200 then 230 two records later gives 0.5.
        val slope = (current.ambient!! - previous.ambient!!) / Helper.slopeDelta
        YLog.debug(TAG, "Slope detection between current:${current} previous: ${previous} return $slope")

        return slope
    }

    private fun aggressiveSlope(): Double {
        if (ignoreSlope) {
            return 0.0
        }

        // We keep at least 3 records before starting making predictions
        if (records.size <= Helper.slopePredictionMinRecords) {
            YLog.debug(TAG, "Slope aggressive detection not enough records, currently having $records.count")
            return 0.0
        }

        val current: TimedCompleteTemperatureState = records.lastOrNull() ?: return 0.0
        val previous = records[records.size - Helper.slopePredictionMinRecords - 1]

        // This divides by the real gap. 200 to 230 over timestamps 1000 and 1060 gives 0.5; if a
        // skipped bucket widens the gap to 90 s, it gives 0.33.
        val slope = (current.ambient!! - previous.ambient!!) / (current.timestamp - previous.timestamp)
        YLog.debug(TAG, "Slope aggressive detection between current:${current} previous: ${previous} return $slope")

        return slope
    }

    private fun predictedAmbientTemperature(): Double? {
        // Returning 0.0 makes the caller treat this as a non-positive prediction and clear the
        // display.
        if (lastAmbientTemperature() == null) {
            return 0.0
        }

        val cookDelta = lastAmbientTemperature()?.minus(lastInternalTemperature() ?: 0.0)
        val internalCookDelta = cookDelta ?: 0.0

        // fall back to the duration since cook start when no cooking duration was set
        val computedCookingDuration = if (cookingDuration == -1.0) cookingDuration() else cookingDuration
        // Example: ambient 300, internal 100 and duration 1800 give a delta of 200, ratios 2.0 and
        // 0.667, and a delta*duration of 360000. A missing internal reading divides by 1.0
        // instead.
        val features = AmbientPredictorInput(
            lastAmbientTemperature() ?: 0.0,
            computedCookingDuration,
            slope(),
            slope() * (lastAmbientTemperature() ?: 0.0),
            internalCookDelta,
            internalCookDelta / (lastInternalTemperature() ?: 1.0),
            internalCookDelta / (lastAmbientTemperature() ?: 1.0),
            internalCookDelta * computedCookingDuration,
            featureCookType()
        )

        return AmbientPredictorModel.prediction(features.toDoubleArray())
    }

    /**
     * Turkey maps to 1.0; every other food type maps to 0.0.
     */
    private fun featureCookType(): Double {
        return when (foodType) {
            FoodType.TURKEY -> {
                1.0
            }
            else -> {
                0.0
            }
        }
    }

    /**
     * timestamp is in seconds; when null, the wall clock is used.
     */
    fun registerAmbientAndInternalTemperature(ambientTemperature: Double?, internalTemperature: Double?, timestamp: Double? = null) {
        YLog.debug(TAG, "Ambient Predictor: register ambient temp $ambientTemperature and internal $internalTemperature")

        // Nothing is registered unless the prediction can be shown
        if (!shouldRegister()) {
            return
        }

        // ignore multiple incoming similar ambient temperature for the same interval range
        if (!records.isNullOrEmpty()) {
            // we have the last record
            val snapshot = records.lastOrNull() ?: return

            // Readings are bucketed by whole seconds divided by intervalNewValueIgnored, and only
            // one is kept per bucket. With 30, timestamps 61 and 89 both fall in bucket 2, so the
            // second is dropped; 89 and 90 fall in buckets 2 and 3, so both are kept.
            if (snapshot.timestamp.toInt() / Helper.intervalNewValueIgnored == ((timestamp ?: currentTimeSeconds())).toInt() / Helper.intervalNewValueIgnored) {
                // if temperatures already exist for the current interval skip current value
                val message = "Ambient Predictor: temperatures already exist for this ${Helper.intervalNewValueIgnored}s interval so we ignore"
                print(message)
                return
            }
        }
        // These are overwritten even when a temperature is null and no record is added, which also
        // affects the ambient threshold checks.
        currentAmbientTemperature = ambientTemperature
        currentInternalTemperature = internalTemperature
        val time = timestamp ?: currentTimeSeconds()
        currentTimestamp = time

        // shouldRegisterValue() resets all state when the feature is switched off.
        if (ambientTemperature != null && internalTemperature != null && shouldRegisterValue()) {
            records.add(TimedCompleteTemperatureState(ambientTemperature, internalTemperature, time))
            handleNewRecordAdded()
        }
    }

    private fun disconnectStatusDisplayDelay(): Double {
        // Hide after 20 s during a cook program, otherwise after 30 s.
        if (isCookingAnyProgram) {
            return 20.0
        }

        return 30.0
    }

    private fun stopDisplayingAmbientTemperature() {
        this.predictedTemperature = null
    }

    fun handleDisconnectState(isDisconnected: Boolean) {
        if (isDisconnected) {
            lastDisconnectionTimestamp = currentTimeSeconds()

            // we disconnected, we dispose any previous disconnection timer
            timerDisconnection?.dispose()

            // hide the ambient temperature once the disconnection lasts long enough
            Completable.timer(disconnectStatusDisplayDelay().toLong(), TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    this.stopDisplayingAmbientTemperature()
                }
                .also {
                    // Keeping the handle lets a reconnect or a repeated disconnect cancel the
                    // pending hide.
                    timerDisconnection = it
                }

        } else if (!isDisconnected) {
            // reconnected - we dispose the timer for disconnection
            timerDisconnection?.dispose()
            timerDisconnection = null

            if (lastDisconnectionTimestamp == null) {
                return
            }

            // a short gap between disconnection and re-connection does not reset the prediction
            val disconnectionDuration = (currentTimeSeconds() / Helper.intervalNewValueIgnored) - (lastDisconnectionTimestamp!! / Helper.intervalNewValueIgnored)

            // 3 intervals means at least 90 s at the 30 s setting.
            if (disconnectionDuration >= 3) {
                this.reset()
                shouldDetectActiveHeatSource = false
            }
        }
    }

    fun handleOverheatingTemperature() {
        // A null value bypasses the publish throttle, so the display clears immediately.
        this.stopDisplayingAmbientTemperature()
        this.reset()
        shouldDetectActiveHeatSource = false
    }
}
