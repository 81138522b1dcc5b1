/*
 * Declares the thermometer repository contract used by the cooking screens: it reads stored
 * thermometers, changes cook state and alert thresholds, scans for and connects repeaters, and
 * wraps SDK registration. Most operations return Rx types, so nothing runs until the caller
 * subscribes. The exceptions are the Int and Boolean SDK calls and connectRepeater, which act at
 * once. Repeaters are addressed by repeaterId. Cook status and the start and stop of cooking are
 * keyed by probeId.
 */
package com.ixlevex.android.dynamicthermometer.repository

import com.ixlevex.android.data.feature.thermometer.local.db.entity.ExpertModeEntity
import com.ixlevex.android.data.feature.thermometer.local.db.entity.ThermometerEntity
import com.ixlevex.android.data.feature.thermometer.model.CookStage
import com.ixlevex.android.data.feature.thermometer.model.CookType
import com.ixlevex.android.data.feature.thermometer.model.CookingEventType
import com.ixlevex.android.data.feature.thermometer.model.Doneness
import com.ixlevex.android.data.feature.thermometer.model.FoodType
import com.ixlevex.android.data.feature.thermometer.model.Temperature
import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.dynamicthermometer.cooking.model.ExpertModeItemUI
import com.ixlevex.android.dynamicthermometer.data.local.model.BatteryData
import com.ixlevex.android.dynamicthermometer.data.local.model.BluetoothErrors
import com.ixlevex.android.dynamicthermometer.data.local.model.CookEventData
import com.ixlevex.android.dynamicthermometer.data.local.model.CookSetupData
import com.ixlevex.android.tracking.AnalyticsConstants

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * ThermometerRepoImpl in this document is the implementation; the notes on each method describe
 * its behaviour.
 */
interface ThermometerRepo {

    /**
     * Only thermometers whose isActiveCooking is true are emitted. The list may be empty.
     */
    fun loadActiveThermometers(): Single<List<Thermometer>>
    fun loadActiveThermometersObservable(): Observable<List<Thermometer>>
    fun loadThermometersObservable(): Observable<List<Thermometer>>
    fun loadThermometer(repeaterId: String): Single<Thermometer>
    fun loadThermometerObservable(repeaterId: String): Observable<Thermometer>
    fun loadThermometers(): Single<List<Thermometer>>
    /**
     * The stored row carries only the id; every other field keeps the entity's defaults.
     */
    fun saveThermometer(repeaterId: String): Completable
    fun saveThermometers(repeaterIds: Set<String>): Completable
    fun updateRemainingCookTime(repeaterId: String, remainingCookTime: Double?): Completable
    fun updateRemainingRestTime(repeaterId: String, remainingRestTime: Int): Completable
    fun updateStartCookTime(repeaterId: String, startCookTime: Double?): Completable
    fun updateCookStage(repeaterId: String, cookStage: CookStage): Completable
    fun updateDoneness(repeaterId: String, doneness: Doneness?): Completable
    fun updateETADisplayInitialDelay(
        repeaterId: String,
        etaDisplayInitialDelay: Double,
    ): Completable

    fun updateReadyToEat(repeaterId: String): Completable
    /**
     * isForced defaults to true, which removes the local record even when the SDK disconnect
     * reports a failure.
     */
    fun deleteThermometer(repeaterId: String, isForced: Boolean = true): Completable
    fun getThermometerCount(): Single<Int>
    fun getThermometerName(repeaterId: String): Single<String>
    fun getThermometerNamesLike(thermometerName: String): Single<Set<String>>
    /**
     * Returns the union of stored ids and Bluetooth-bonded thermometers, saves the bonded ones
     * first, and records whether any exist as the paired flag.
     */
    fun initLoadRepeaterIds(): Single<Set<String>>
    fun updateCookFinished(repeaterId: String): Completable
    fun setNotifyToFlip(repeaterId: String, notifyToFlip: Boolean): Completable
    /**
     * Emits the stored notifyToFlip flag on every database change of that thermometer.
     */
    fun isRemindToFlipChecked(repeaterId: String): Observable<Boolean>
    fun resetFlipStatus(repeaterId: String): Completable
    fun isThermometerActive(): Single<Boolean>
    fun observeCookingThermometers(): Observable<Thermometer>
    fun updateThermometer(thermometer: Thermometer): Completable
    fun resetTargetTemperature(repeaterId: String): Completable
    fun submitTargetTemperatureChange(
        repeaterId: String,
        temperature: Temperature,
    ): Completable

    fun updateCutType(repeaterId: String, cutType: String): Completable
    fun updateFoodType(repeaterId: String, foodType: FoodType): Completable
    fun getCookType(repeaterId: String): Single<CookType>
    fun updateCookOption(repeaterId: String, cookOptionName: String): Completable
    fun updateCookType(repeaterId: String, cookType: CookType): Completable
    /**
     * Stops cooking on the probe and resets stage, type, food, cut, target, timing and expert data
     * at the same time.
     */
    fun stopCookAndReset(probeId: String, repeaterId: String): Completable
    fun updateCookStatus(
        probeId: String,
        cookingStatus: CookingEventType,
    ): Completable

    fun monitorCookEvents(repeaterId: String): Completable
    /**
     * Statuses listed in filter are dropped. The stream ends once the thermometer stops actively
     * cooking.
     */
    fun observeCookingStatus(
        repeaterId: String,
        filter: Set<CookingEventType> = emptySet(),
    ): Observable<CookEventData>

    /**
     * scanningTimeLimit is in seconds. Ids already stored are filtered out and each id is emitted
     * once.
     */
    fun startScanningForNewThermometers(scanningTimeLimit: Long): Observable<String>
    /**
     * Emits only stored ids seen during the scan. It fails at once when nothing is stored.
     */
    fun startScanningForPreviousThermometers(scanningTimeLimit: Long): Observable<String>
    fun stopScanningForThermometers()
    fun monitorBluetoothIssues(repeaterId: String): Observable<BluetoothErrors>
    fun connectRepeater(repeaterId: String)
    fun disconnectRepeater(repeaterId: String): Completable
    /**
     * Writes both connection flags, then returns the thermometer as read back from storage.
     */
    fun updateConnection(
        repeaterId: String,
        repeaterConnected: Boolean,
        probeConnected: Boolean,
    ): Single<Thermometer>

    fun updateRestingDeltaF(repeaterId: String, restingDeltaF: Int): Completable
    fun updateRestingEndTime(repeaterId: String, restEndTime: Long): Completable
    fun startResting(repeaterId: String): Completable
    fun startRestTimer(repeaterId: String): Completable
    /**
     * Completes when the stored remaining rest time reaches 0.
     */
    fun observeRestTimerCompleted(repeaterId: String): Completable
    fun checkRepeaterProbeConnected(repeaterId: String): Boolean
    fun getBatteryInfo(repeaterId: String): Observable<BatteryData>
    fun startCook(repeaterId: String, cookSetupData: CookSetupData): Completable
    fun stopCook(probeId: String): Completable
    /**
     * The Int results are status codes passed through from the SDK wrapper, unchanged.
     */
    fun setRepeaterModelNumber(repeaterId: String, repeaterModelNumber: String): Int
    fun setProbeModelNumber(probeId: String, probeModelNumber: String): Int
    fun setRepeaterProductionDate(repeaterId: String, repeaterProductionDate: String): Int
    fun setProbeProductionDate(probeId: String, probeProductionDate: String): Int

    fun startPcpSdkCook(probeId: String): Completable
    /**
     * Returns -999 without touching the SDK when registration has been turned off through
     * setAllowSDKRegistration.
     */
    fun registerPcpSdkCallBack(): Int
    fun unregisterPcpSdkCallBack(): Int
    fun isAlreadyPaired(): Boolean
    /**
     * The caller owns the returned subscription and must dispose it.
     */
    fun subscribeSDKOperationsStatus(viewType: AnalyticsConstants.ViewType): Disposable

    /**
     * A response without the required flag is treated as an error.
     */
    fun checkAppUpdateRequired(): Single<Boolean>
    fun loadExpertModeDataObservable(repeaterId: String): Observable<List<ExpertModeItemUI>>

    /**
     * A null value is always written. A non-null value is written only inside the accepted range
     * described in the implementation.
     */
    fun updateComputedAmbientTemperature(
        repeaterId: String,
        computedAmbientTemperature: Double?
    ): Completable

    fun clearComputedAmbientTemperatureAndExpertMode(
        repeaterId: String,
        computedAmbientTemperature: Double?
    ): Completable

    fun saveExpertModeData(
        repeaterId: String,
        computedInternalTemperature: Int,
        computedAmbientTemperature: Double?
    ): Completable

    fun completeClearOTAUpdates()

    fun saveThermometerName(
        repeaterId: String,
        thermometerName: String,
        isInitialName: Boolean,
    ): Completable

    fun resetThermometerName(
        repeaterId: String,
        defaultName: String
    ): Completable
    fun clearInitialInternalTemperature(repeaterId: String): Completable
    /**
     * Applies the cut-type offset to the target temperature, then the internal offset, and writes
     * the result as SDK data.
     */
    fun offsetInternalTargetTemperatures(thermometerEntity: ThermometerEntity): Completable
    fun setMockThermometerTemperatures(expertEntries: List<ExpertModeEntity>): Completable
    fun setRemoveFromHeatTemperature(
        repeaterId: String,
        removeFromHeatTemperature: Int,
    ): Completable

    fun setOverCookingTemperature(
        repeaterId: String,
        overCookingTemperature: Int,
    ): Completable

    fun setAlmostDoneTemperature(
        repeaterId: String,
        almostDoneTemperature: Int,
    ): Completable

    /**
     * Sets the target as targetTemperature plus offsetTemperature, derives every alert threshold
     * from it, and resets the cook status to UNKNOWN.
     */
    fun setTemperatureWayPoints(
        repeaterId: String,
        probeId: String,
        targetTemperature: Int,
        restingDeltaF: Int,
        restingTime: Int,
        offsetTemperature: Int,
    ): Completable
    /**
     * Affects only later calls to registerPcpSdkCallBack; an existing registration stays in place.
     */
    fun setAllowSDKRegistration(allowSDKRegistration: Boolean)
}
