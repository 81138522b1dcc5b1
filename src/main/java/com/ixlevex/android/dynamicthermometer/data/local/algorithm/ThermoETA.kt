/*
 * Turns a stream of internal temperature readings into an estimate of how many seconds remain
 * until the target temperature, and publishes it under a throttle. registerInternalTemperature
 * appends timestamped records to a bounded list. computeEstimatedTime then derives per-record
 * slopes in temperature units per second, clamps and smooths them, and divides the remaining
 * temperature by the latest slope, using either a slope-based adjustment or, when valid override
 * parameters exist, a threshold table. Each result goes through setEstimatedTimestamp, which
 * rate-limits, and setCandidateEstimatedTimestamp, which decides whether it appears on
 * estimatedPublishedTimestamp; candidate and displayed values are also mirrored into two tracking
 * subjects that write to ThermometerAnalytics when they change. Records, slopes and publishing
 * state are shared mutable fields, and the public entry points take the instance lock around them.
 */
package com.ixlevex.android.dynamicthermometer.data.local.algorithm

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.thermometer.model.ETAParameters
import com.ixlevex.android.data.feature.thermometer.model.ETAParametersOverride
import com.ixlevex.android.data.feature.thermometer.model.ThresholdAndAdjustment
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import com.ixlevex.android.util.DateUtils
import com.ixlevex.android.util.Optional
import io.reactivex.subjects.BehaviorSubject
import kotlin.math.abs

/**
 * Parameters are read through getters on every use, so override values take precedence over
 * etaParameters field by field; cookingStartedAtInit is subtracted from System.currentTimeMillis()
 * wherever it is used.
 */
class ThermoETA(private val repeaterId: String,
                /////////////// INITIAL SETTINGS ////////////////
                private val cookingStartedAtInit: Double?,
                targetTemperature: Double,
                restingTemperatureDelta: Int? = null,
                private val etaParameters: ETAParameters,
                private val meatCutOverrideParameters: ETAParametersOverride? = null) {
    /////////////// CONSTANTS ////////////////
    private val minTimestampDifferenceBetweenRecords : Double
        get() = etaParameters.minRecordsTimestamp

    /**
     * Compared against milliseconds elapsed since cookingStartedAt; inside this delay every
     * non-null candidate is published and displayed-ETA tracking is held back.
     */
    private val displayInitialDelay : Double
        get() = etaParameters.initialDisplayDelay

    /////////////// HELPERS ////////////////
    var targetTemperature : Double? = null
        set(value) {
            // Zeroing estimatedTimeDisplay before recomputing lets the estimate for the new target
            // bypass the publish throttle in setEstimatedTimestamp; the lock is the same one taken
            // by registerInternalTemperature and endSession.
            field = value
            synchronized(this) {
                estimatedTimeDisplay = 0.0
                computeEstimatedTime()
            }
        }
    /**
     * Holds the latest computed seconds-to-target even when the throttle stops it from being
     * published; computeThresholdETA re-submits it once the target is reached.
     */
    private var estimatedTimestamp: Double? = null  // current estimated timestamp
    /**
     * Starts as None, so its value is never null, which the !! reads below rely on.
     */
    val estimatedPublishedTimestamp = BehaviorSubject.createDefault<Optional<Double>>(Optional.None)
    /**
     * Created without a default, so its first emission always counts as a change and is saved to
     * analytics.
     */
    private val ddeETATimestamp = BehaviorSubject.create<Optional<Double>>()
    private val ddeDisplayedETATimestamp = BehaviorSubject.create<Optional<Double>>()

    /**
     * Holds the last value that passed the throttle; a null arriving after a non-null candidate is
     * what publishes None.
     */
    private var candidateEstimatedTimestamp : Double? = null  // candidate estimated timestamp
    /**
     * Readings with timestamps, oldest first, trimmed to maxRecords by addLimit.
     */
    private var records = ArrayList<TimedCompleteTemperatureState>()
    /**
     * Cache aligned by index with records: rawSlopes[i] is the slope ending at records[i], NaN for
     * the first window entries.
     */
    private var rawSlopes = ArrayList<Double>()
    /**
     * Wall-clock milliseconds of the last non-null value that passed the throttle; 0.0 lets the
     * next value through.
     */
    private var estimatedTimeDisplay: Double = 0.0
    /**
     * Timestamp of the record where the current run of negative raw slopes began; null while the
     * latest raw slope is not negative.
     */
    private var negativeSlopeRecordTimestamp: Double? = null
    private var debugInfo : String? = null
    /**
     * Added to the target by baseTargetTemperature only when testMode is true.
     */
    private var restingTemperatureDelta : Double = 0.0
    private val cookingStartedAt : Double?
        get() = this.cookingStartedAtInit

    /**
     * A non-null value switches computeEstimatedTime to the threshold algorithm; an override that
     * fails isValidForThresholdOverride still supplies the individual slope settings below.
     */
    private val extraETAParameters: ETAParametersOverride?
        get() = meatCutOverrideParameters.takeIf { it?.isValidForThresholdOverride() == true }

    /**
     * Taken only from the override; callers treat null as 0.0.
     */
    private val refreshDelaySeconds: Double?
        get() = meatCutOverrideParameters?.refreshDelaySeconds
    /**
     * Wall-clock milliseconds at which the last published ETA runs out, set by
     * onNextEstimatedCheck; null after None is published.
     */
    private var previousDisplayedTime: Double? = null

    private val defaultSlope: Double
        get() = meatCutOverrideParameters?.defaultSlope ?: etaParameters.defaultSlope

    private val slopeLowerBound: Double
        get() = meatCutOverrideParameters?.slopeLowerBound ?: etaParameters.slopeLowerBound

    private val slopeUpperBound: Double
        get() = meatCutOverrideParameters?.slopeUpperBound ?: etaParameters.slopeUpperBound

    /**
     * A value of zero or less turns off smoothing in slopes.
     */
    private val smoothWindowSize: Int
        get() = meatCutOverrideParameters?.smoothWindowSize ?: etaParameters.smoothWindowSize

    /**
     * Milliseconds a negative raw slope may persist, measured from its record's timestamp to the
     * current time, before computeEstimatedTime clears the estimate.
     */
    private val negativeSlopeObservation : Double
        get() = meatCutOverrideParameters?.negativeSlopeObservation ?: etaParameters.negativeSlopeObservation

    /**
     * Slopes strictly above this use slopeUpperAdjustment; all others use slopeLowerAdjustment.
     */
    private val slopeThreshold: Double
        get() = meatCutOverrideParameters?.slopeThreshold ?: etaParameters.slopeThreshold

    private val slopeLowerAdjustment: Double
        get() = meatCutOverrideParameters?.slopeLowerAdjustment ?: etaParameters.slopeLowerAdjustment

    private val slopeUpperAdjustment: Double
        get() = meatCutOverrideParameters?.slopeUpperAdjustment ?: etaParameters.slopeUpperAdjustment
    ///////////// INIT //////////////////
    init {
        // The resting delta is stored before the target is assigned, because the target setter
        // already computes an estimate that may read it through baseTargetTemperature.
        if (restingTemperatureDelta != null) {
            this.restingTemperatureDelta = restingTemperatureDelta.toDouble()
        }
        // Assigning through the setter runs a first computation; with no records nothing visible
        // is published, but the displayed-ETA tracking can be seeded.
        this.targetTemperature = targetTemperature
    }

    ///////////// CALCULATION ALGORITHM //////////////////

    private fun <T> ArrayList<T>.addLimit(element : T) {
        // Only called on records here, which is why it also trims rawSlopes: each dropped oldest
        // record takes the oldest raw slope with it, keeping the two lists index-aligned. Example:
        // with maxRecords 35, adding a 36th record removes records[0] and rawSlopes[0].
        add(element)
        while(size >  maxRecords) {
            removeAt(0)
            if (rawSlopes.size > 0) {
                this@ThermoETA.rawSlopes.removeAt(0)
            }
        }
    }

    private val maxRecords : Int
        get() {
            // Override windowSize plus smoothWindowSize, e.g. 30 + 5 = 35; if either is null,
            // etaParameters.maxRecords applies.
            val windowSize = meatCutOverrideParameters?.windowSize ?: return etaParameters.maxRecords
            return windowSize + (meatCutOverrideParameters.smoothWindowSize ?: return etaParameters.maxRecords)
        }

    /**
     * testMode is a false constant in the companion, so this returns targetTemperature unchanged.
     */
    private val baseTargetTemperature : Double?
        get() = if (testMode) (targetTemperature?.plus(restingTemperatureDelta)) else targetTemperature

    // region Estimated checks and values setter, and tracking logic

    private fun <T : Any> onNextEstimatedCheck(subject: BehaviorSubject<T>, estimatedTimestamp: T) {
        // Besides emitting, records when the published ETA expires: an ETA of 600 seconds
        // published at wall time T gives previousDisplayedTime T + 600000 ms; None clears it.
        subject.onNext(estimatedTimestamp)
        val latestTime: Double? = if (estimatedTimestamp is Optional.Some<*>)
            System.currentTimeMillis() + ((estimatedTimestamp.element as Double) * 1000)
        else null
        previousDisplayedTime = latestTime
    }

    private fun isBehindCurrentTime(): Boolean {
        // True once that expiry is no more than refreshDelaySeconds ahead of now (0.0 without an
        // override); false when nothing has been published.
        return previousDisplayedTime?.let { it - System.currentTimeMillis() <= (refreshDelaySeconds ?: 0.0) } ?: false
    }

    private fun setEstimatedTimestamp(value: Double?) {
        // Stored before the throttle, so the latest computed value is kept even when it is not
        // published.
        this.estimatedTimestamp = value
        // The check below holds back a non-null value when fewer than minDisplayInterval ms have
        // passed since the last one got through, unless an ETA is already published and has run
        // out; null values always pass, and so does the first value after estimatedTimeDisplay is
        // zeroed.
        val timeDifference = System.currentTimeMillis() - estimatedTimeDisplay

        // If enough time is not passed, don't send ETA
        if ((estimatedPublishedTimestamp.value == Optional.None || !isBehindCurrentTime()) && timeDifference < minDisplayInterval && value != null) {
            YLog.debug(TAG, "Time estimator: Will not publish due to time difference ${(timeDifference / 1000)}")
            return
        }

        // Otherwise, check to see if the value is different enough from the last displayed ETA, then publish that ETA, otherwise don't publish it
        setCandidateEstimatedTimestamp(value)

        // Only non-null values restart the throttle interval, so publishing a null never delays
        // the next estimate.
        if (value != null) {
            estimatedTimeDisplay = System.currentTimeMillis().toDouble()
        }
    }

    /**
     * Always emits, but writes to analytics only when the value differs from the subject's
     * previous one, passing null for None.
     */
    private fun <T : Any> onNextDdeETATimestamp(subject: BehaviorSubject<T>, etaTimestamp: T) {
        val currentValue = subject.value
        subject.onNext(etaTimestamp)
        if (etaTimestamp != currentValue) {
            if (etaTimestamp is Optional.Some<*>) {
                ThermometerAnalytics.saveEtaTimestamp(repeaterId, etaTimestamp.element as Double)
            } else {
                ThermometerAnalytics.saveEtaTimestamp(repeaterId, null)
            }
        }
    }

    /**
     * Same change-only rule as onNextDdeETATimestamp, applied to the displayed ETA.
     */
    private fun <T : Any> onNextDdeDisplayedETATimestamp(subject: BehaviorSubject<T>, displayedEtaTimestamp: T) {
        val currentValue = subject.value
        subject.onNext(displayedEtaTimestamp)
        if (displayedEtaTimestamp != currentValue) {
            if (displayedEtaTimestamp is Optional.Some<*>) {
                ThermometerAnalytics.saveDisplayedEtaTimestamp(repeaterId, displayedEtaTimestamp.element as Double)
            } else {
                ThermometerAnalytics.saveDisplayedEtaTimestamp(repeaterId, null)
            }
        }
    }

    private fun setCandidateEstimatedTimestamp(newValue: Double?) {
        val previousCandidateValue = candidateEstimatedTimestamp
        // The previous candidate is kept to detect a switch from a value to null.
        candidateEstimatedTimestamp = newValue

        // We will publish the candidate ETA only if:
        // a) It's the first value of a cooking session
        // b) If we are behind the time the previously displayed ETA UI should have disappeared
        // c) There is a big enough change between the candidate ETA, and the last displayed value
        if (newValue == null) {
            // None is published only on the first null after a value; repeated nulls only update
            // tracking.
            shouldSaveCandidateETA(previousCandidateValue != null)
            return
        }

        val startedAt = cookingStartedAt

        // If there is no start cooking session time stamp, don't send it
        if (startedAt == null) {
            // Without a start time only tracking is updated.
            shouldSaveCandidateETA(false)
            return
        }

        // If we are within the initial display delay of cooking, just send it
        if (System.currentTimeMillis() - startedAt <= displayInitialDelay) {
            shouldSaveCandidateETA(true)
            return
        }

        val refreshDelaySeconds = this.refreshDelaySeconds ?: 0.0
        // A safe cast yields null for None, which becomes 0.0 below.
        val previousDisplayedTimeUnwrapped = estimatedPublishedTimestamp.value as? Optional.Some<Double>
        val previousValue = previousDisplayedTimeUnwrapped?.element ?: 0.0
        // Published when nothing non-zero is shown yet, when the shown ETA has run out, or when
        // the change times 1000 reaches refreshDelaySeconds. Example: previous 600, new 600.5,
        // refresh delay 300 gives 0.5 * 1000 = 500 ≥ 300, so it is published.
        val shouldSaveNewValue = previousValue == 0.0 || isBehindCurrentTime() || abs(newValue - previousValue) * 1000 >= refreshDelaySeconds

        // Whatever change we have, store it to ddeETATimestamp
        shouldSaveCandidateETA(shouldSaveNewValue)
        val debugLog = "Time estimator: $shouldSaveNewValue Candidate ETA difference ${abs(newValue - previousValue) * 1000}, minDifference $refreshDelaySeconds with behind: ${isBehindCurrentTime()}"
        YLog.debug(TAG, debugLog)
        debugInfo = debugLog
    }

    // When the saveNewValue is true, we are going to publish a displayable ETA TS. Otherwise, we are going to just save the TS for tracing. But in case
    // there is no other displayable ETA TS, we will also publish the current one.
    private fun shouldSaveCandidateETA(saveNewValue: Boolean) {
        // Publishing the candidate also refreshes previousDisplayedTime through
        // onNextEstimatedCheck; both tracking subjects are then updated.
        if (saveNewValue) {
            val currentValue = this.candidateEstimatedTimestamp
            onNextEstimatedCheck(estimatedPublishedTimestamp, if (currentValue == null) Optional.None else Optional.Some(currentValue))
            saveEtasForTracking()
        } else {
            // The displayed ETA is only saved if none is tracked yet for this repeater
            if (ThermometerAnalytics.displayableEtaTimeStampDataMap[repeaterId] == null) {
                // estimatedPublishedTimestamp has a default, so its value is non-null here.
                onNextDdeDisplayedETATimestamp(ddeDisplayedETATimestamp, estimatedPublishedTimestamp.value!!)
            } else {
                // With a displayed ETA already tracked, only the candidate is recorded, and the
                // displayed tracking keeps the last value that was actually shown.
                saveCandidateEtaForTracking()
            }
        }
    }

    private fun saveEtasForTracking() {
        // Set the value (or null) to ddeETATimestamp anyway
        val currentCandidateValue = this.candidateEstimatedTimestamp
        onNextDdeETATimestamp(ddeETATimestamp, if (currentCandidateValue == null) Optional.None else Optional.Some(currentCandidateValue))

        // Set the ddeDisplayedETATimestamp if the session started more than the initial display delay
        val startedAt = cookingStartedAt
        // Before displayInitialDelay has elapsed the displayed-ETA tracking is left as it was;
        // with no start time it is never updated here.
        if (startedAt != null && System.currentTimeMillis() - startedAt >= displayInitialDelay) {
            onNextDdeDisplayedETATimestamp(ddeDisplayedETATimestamp, estimatedPublishedTimestamp.value!!)
        }
    }

    private fun saveCandidateEtaForTracking() {
        val currentCandidateValue = this.candidateEstimatedTimestamp
        onNextDdeETATimestamp(ddeETATimestamp, if (currentCandidateValue == null) Optional.None else Optional.Some(currentCandidateValue))
    }

    // endregion

    fun handleDisconnect() = endSession()

    /**
     * Runs under the same lock as registerInternalTemperature, so a disconnect cannot interleave
     * with adding a record.
     */
    private fun endSession() {
        synchronized(this) {
            reset()
        }
    }

    /**
     * @param temperature: Most recent temperature
     * @param window: To changed the number of records used for a different calculation, we can increase the window
     * @param skipComputing: When computing a combined window of the ETA based on historical data, we skip the expensive step of computing Time estimates in between. We only compute the last values after adding the records.
     */
    fun registerInternalTemperature(temperature: Double?, timestamp: Double? = null, window: Int? = null, skipComputing: Boolean = false): Int {
        // Returns the number of stored records after the call, unchanged when a reading is
        // discarded; a null temperature ends the session the same way a disconnect does.
        synchronized(this) {
            if (temperature != null) {
                // Without a timestamp the reading is stamped with the current wall time in
                // milliseconds; rawSlope divides timestamp differences by 1000, so supplied
                // timestamps must also be in milliseconds.
                val valTimestamp = timestamp ?: System.currentTimeMillis().toDouble()
                records.lastOrNull()?.timestamp?.let {
                    // Any reading earlier than the last kept timestamp plus minRecordsTimestamp is
                    // dropped. Example: with 1000 ms, a reading at 5500 after one at 5000 is
                    // discarded; older timestamps are dropped too.
                    if (valTimestamp < it + this.minTimestampDifferenceBetweenRecords) {
                        YLog.debug(TAG, "Time estimator: Discarding new internal temperature record $temperature")
                        return records.size
                    }
                }
                records.addLimit(TimedCompleteTemperatureState(internal = temperature, timestamp = valTimestamp))

                // When computing is skipped, rawSlopes is not extended. rawSlope later adds every
                // missing slope, so rawSlopes catches up with records.
                if (!skipComputing) {
                    computeEstimatedTime(window)
                }
                return records.size
            }

            reset()
            return records.size
        }
    }

    private fun reset() {
        records.clear()
        rawSlopes.clear()
        // Passing null publishes None if a candidate was set; estimatedTimeDisplay is then zeroed
        // so the first estimate of a new session skips the throttle.
        setEstimatedTimestamp(null)
        estimatedTimeDisplay = 0.0
        negativeSlopeRecordTimestamp = null
        debugInfo = null
    }

    /**
     * Valid threshold overrides take the threshold path; otherwise a usable slope is required, and
     * computeLastSlope with reset true has already published null when there is none.
     */
    private fun computeEstimatedTime(window: Int? = null) {
        if (extraETAParameters != null) {
            this.computeThresholdETA(window)
            return
        }

        val lastSlope = computeLastSlope(window, true)
        val baseTargetTemperature = this.baseTargetTemperature
        val lastRecord = records.lastOrNull()
        if (lastSlope == null || baseTargetTemperature == null || lastRecord == null) {
            debugInfo = "ETA: records ${records.size} base target: ${this.baseTargetTemperature}"
            return
        }

        // computeLastSlope has just run rawSlope, so this timestamp reflects the newest record. If
        // raw slopes have stayed negative from that record for at least negativeSlopeObservation
        // ms of wall time, the estimate is cleared instead of computed.
        this.negativeSlopeRecordTimestamp?.let {
            val currTime = System.currentTimeMillis().toDouble()
            if (currTime - it >= negativeSlopeObservation) {
                setEstimatedTimestamp(null)
                val debugInfoLine = "Time estimator: Reset estimated timestamp due to negative slope: ${System.currentTimeMillis() - it}"
                YLog.debug(TAG, debugInfoLine)
                debugInfo = debugInfoLine
                return
            }
        }

        val lowerUpperAdjustment : Double = if (lastSlope > slopeThreshold) {
            slopeUpperAdjustment
        } else {
            slopeLowerAdjustment
        }

        // Example: target 60, current 40, slope 0.02 per second and adjustment 1.1 give 1.1 * 20 /
        // 0.02 = 1100 seconds.
        setEstimatedTimestamp(lowerUpperAdjustment * (baseTargetTemperature - lastRecord.internal) / lastSlope)
    }

    private fun computeThresholdETA(window: Int? = null) {
        // Unlike the default path, a missing record or target here leaves the estimate unchanged
        // instead of publishing null.
        val record = records.lastOrNull()?.internal
        if (record == null || this.extraETAParameters == null || baseTargetTemperature == null) {
            YLog.debug(TAG, "Time estimator: computeThresholdETA but no records $records or extraETAParameters")
            return
        }

        // With reset false, a missing slope is handled by the overload, which publishes null only
        // once the remaining difference is within threshold0.
        val slopeEstimate = computeLastSlope(window, false)
        computeThresholdETA(window, slopeEstimate)
    }

    private fun computeThresholdETA(window: Int? = null, slopeEstimate: Double?) {
        val currentInternalTemperature = records.lastOrNull()?.internal
        val currentTargetTemperature = this.baseTargetTemperature
        val extraETAParameters = this.extraETAParameters
        val thresholdO = extraETAParameters?.threshold0
        val defaultInitialSlope = extraETAParameters?.defaultInitialSlope
        if (currentInternalTemperature == null || this.extraETAParameters == null || thresholdO == null || defaultInitialSlope == null || currentTargetTemperature == null) {
            YLog.debug(TAG, "Time estimator: computeThresholdETA slopeEstimate $slopeEstimate")
            this.debugInfo = "Unable to compute records: ${records.size}"
            return
        }
        val remainingTTarget = currentTargetTemperature - currentInternalTemperature
        // Once the target is reached or passed, the stored estimate, if any, is re-submitted
        // through the throttle and no new one is computed.
        if (remainingTTarget <= 0) {
            debugInfo = "Unable to compute remaining temp target: $currentTargetTemperature currentInternalTemperature: $currentInternalTemperature"
            estimatedTimestamp?.let {
                setEstimatedTimestamp(it)
            }
            return
        }
        this.debugInfo = null
        // Far from the target the smoothed slope is ignored. Example: remaining 50 above
        // threshold0 30 with defaultInitialSlope 0.05 gives 50 / 0.05 = 1000 seconds; a
        // non-positive defaultInitialSlope leaves the estimate unchanged.
        if (remainingTTarget > thresholdO) {
            if (defaultInitialSlope > 0) {
                setEstimatedTimestamp(remainingTTarget / defaultInitialSlope)
                val debugInfo = "Time estimator: Estimate timestamp $estimatedTimestamp published: ${estimatedPublishedTimestamp.value}"
                YLog.debug(TAG, debugInfo)
                this.debugInfo = debugInfo
            }
            return
        }
        if (slopeEstimate == null) {
            YLog.debug(TAG, "Time estimator: Estimate timestamp new ETA algo no slope estimate")
            this.debugInfo = "Unable to compute no slope estimate"
            setEstimatedTimestamp(null)
            return
        }

        val thresholdAndAdjustments = this.extraETAParameters?.thresholdAndAdjustments
        // The first entry in list order whose threshold is below the remaining difference wins.
        // Example: entries (20, 1.2) then (10, 1.1), remaining 15, slope 0.01: 15 is not above 20
        // but is above 10, so 1.1 * 15 / 0.01 = 1650 seconds.
        val matchingThreshold = thresholdAndAdjustments?.firstOrNull { remainingTTarget > it.threshold }
        if (matchingThreshold != null) {
            setEstimatedTimestamp(matchingThreshold.adjustment * remainingTTarget / slopeEstimate)
            val debugInfoLine = "Time estimator: ETA with matchingThreshold ${matchingThreshold.adjustment} $remainingTTarget " +
                    "slope $slopeEstimate => ${DateUtils.addSecondsToCurrTime(estimatedTimestamp)}"
            YLog.debug(TAG, debugInfoLine)
            this.debugInfo = debugInfoLine
            return
        }
        // When no threshold matches, the estimate is the unadjusted remaining difference divided
        // by the slope.
        setEstimatedTimestamp(remainingTTarget / slopeEstimate)
    }

    // When reset is true, the estimated timestamp is cleared whenever no usable slope is found
    private fun computeLastSlope(window: Int? = null, reset: Boolean): Double? {
        // Without a window, 30 records are used both as the slope window and as the minimum record
        // count checked below.
        val usedWindow = window ?: 30
        val record = records.lastOrNull()
        val baseTargetTemperature = this.baseTargetTemperature
        // slopes is evaluated before the checks, so rawSlope always extends its cache and updates
        // the negative-slope timestamp, even when null is returned.
        val slopeEstimate = this.slopes(usedWindow, smoothWindowSize, defaultSlope, Pair(slopeLowerBound, slopeUpperBound)).lastOrNull()
        // Returns null when the target is already reached or the smoothed slope is not positive,
        // so the estimates computed from the result are always positive.
        if (record == null || baseTargetTemperature == null || baseTargetTemperature <= record.internal || (slopeEstimate == null || slopeEstimate.isNaN() || slopeEstimate <= 0)) {
            if (reset) {
                setEstimatedTimestamp(null)
            }
            return null
        }

        // No estimate is made until the window is full, even though slopes already yields
        // default-slope values for those positions.
        if (this.records.size < usedWindow) {
            if (reset) {
                setEstimatedTimestamp(null)
            }
            return null
        }
        return slopeEstimate
    }

    private fun rawSlope(window: Int): ArrayList<Double> {
        // Cached slopes are reused and only the missing tail is computed; slopes already cached
        // are not recomputed when a later call passes a different window.
        if (records.size <= rawSlopes.size) {
            return rawSlopes
        }

        while (rawSlopes.size < records.size) {
            val index = rawSlopes.size
            // The first window records have no earlier partner and get NaN, which slopes replaces
            // with defaultSlope.
            if (index >= window) {
                val lastInternalTemperature = records[index].internal
                // e.g window = 5, index = 44: the record compared with it is at index 39
                val lastWindowSizeInternalTemperature = records[index - window].internal
                val changeInTemperature = lastInternalTemperature - lastWindowSizeInternalTemperature

                // Compute seconds
                val lastTime = records[index].timestamp
                val firstTime = records[index - window].timestamp

                // Dividing milliseconds by 1000 gives a per-second slope. Example: a rise of 5
                // over 150000 ms gives 5 / 150 ≈ 0.033 per second.
                val slopeValue = changeInTemperature / ((lastTime - firstTime) / 1000)
                rawSlopes.add(slopeValue)
            } else {
                rawSlopes.add(Double.NaN)
            }
        }

        // A new negative run starts at the newest record only if none is already running, so the
        // timestamp marks the first negative slope; any non-negative latest slope ends the run.
        if (rawSlopes.last() < 0 && records.size == rawSlopes.size) {
            if (negativeSlopeRecordTimestamp == null) {
                negativeSlopeRecordTimestamp = records[rawSlopes.size - 1].timestamp
            }
        } else {
            negativeSlopeRecordTimestamp = null
        }

        return rawSlopes
    }

    private fun slopes(window: Int, smoothWindow: Int?, defaultSlope: Double, bounds: Pair<Double, Double>): ArrayList<Double> {
        // NaN becomes defaultSlope before being clamped into [slopeLowerBound, slopeUpperBound].
        val rawSlopesWithLimits =  rawSlope(window).map {
            clamp(if (it.isNaN()) defaultSlope else it, bounds.first, bounds.second)
        }
        val rawSlopesWithLimitsList = ArrayList(rawSlopesWithLimits)
        if (smoothWindow == null || smoothWindow <= 0) {
            return rawSlopesWithLimitsList
        }

        // Trailing moving average kept with a running sum; until smoothWindow values exist, the
        // average covers only those available. Example: smoothWindow 3 and [1, 2, 3, 4] give [1,
        // 1.5, 2, 3].
        var sum = 0.0
        val smoothedDoubles = ArrayList<Double>()
        rawSlopesWithLimitsList.forEachIndexed { index, value ->
            sum += value
            if (index >= smoothWindow) {
                sum -= rawSlopesWithLimitsList[index - smoothWindow]
                smoothedDoubles.add(sum / smoothWindow)
            } else {
                smoothedDoubles.add(sum / (index + 1))
            }
        }

        return smoothedDoubles
    }

    private fun <T : Comparable<T>> clamp(value: T, minValue: T, maxValue: T): T {
        // If minValue exceeds maxValue, maxValue is returned.
        return minOf(maxOf(value, minValue), maxValue)
    }

    companion object {
        private val TAG = ThermoETA::class.java.simpleName
        /**
         * Compared with millisecond differences, so this sets a 10-second throttle.
         */
        private const val minDisplayInterval = 10000.0
        private const val testMode = false
    }
}
