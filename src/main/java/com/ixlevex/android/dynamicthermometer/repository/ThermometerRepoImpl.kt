/*
 * Implements ThermometerRepo on top of a local thermometer database store, the PCP SDK wrapper,
 * cook-option data, OTA stores and analytics. SDK readings enter through subscribeRepeatersStatus
 * into the dataFlowable subject. subscribeSDKDataConsumer merges each reading with the stored
 * entity, applies cut-type and internal offsets, and writes it back; the other methods read that
 * database through Rx streams. The cook lifecycle methods split into many single-field writes
 * joined with Completable.mergeArray, so those writes run concurrently with no fixed order. In
 * this class, SDK data reaches storage only after registerPcpSdkCallBack or connectRepeater has
 * started subscribeRepeatersStatus.
 */
package com.ixlevex.android.dynamicthermometer.repository

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.thermometer.BluetoothInteractor
import com.ixlevex.android.data.feature.thermometer.local.CookOptionLocalDataStore
import com.ixlevex.android.data.feature.thermometer.local.PCPSdkLocalStore
import com.ixlevex.android.data.feature.thermometer.local.ThermometerLocalDataStore
import com.ixlevex.android.data.feature.thermometer.local.algorithm.ThermoInternalOffset
import com.ixlevex.android.data.feature.thermometer.local.db.entity.ExpertModeEntity
import com.ixlevex.android.data.feature.thermometer.local.db.entity.SDKThermometerEntity
import com.ixlevex.android.data.feature.thermometer.local.db.entity.ThermometerEntity
import com.ixlevex.android.data.feature.thermometer.mapper.CookOptionMapper
import com.ixlevex.android.data.feature.thermometer.mapper.mapToDonenessEntity
import com.ixlevex.android.data.feature.thermometer.mapper.ThermometerDataMapper
import com.ixlevex.android.data.feature.thermometer.model.CookStage
import com.ixlevex.android.data.feature.thermometer.model.CookType
import com.ixlevex.android.data.feature.thermometer.model.CookingEventType
import com.ixlevex.android.data.feature.thermometer.model.Doneness
import com.ixlevex.android.data.feature.thermometer.model.FoodType
import com.ixlevex.android.data.feature.thermometer.model.Temperature
import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.dynamicthermometer.cooking.mapper.ExpertModeEntityMapper
import com.ixlevex.android.dynamicthermometer.cooking.model.ExpertModeItemUI
import com.ixlevex.android.dynamicthermometer.data.local.OTALocalDataStore
import com.ixlevex.android.dynamicthermometer.data.local.model.BatteryData
import com.ixlevex.android.dynamicthermometer.data.local.model.BluetoothErrors
import com.ixlevex.android.dynamicthermometer.data.local.model.CookEventData
import com.ixlevex.android.dynamicthermometer.data.local.model.CookSetupData
import com.ixlevex.android.dynamicthermometer.data.mapper.ThermoAppToThermoSDKMapper
import com.ixlevex.android.dynamicthermometer.data.mapper.ThermoSDKToThermoAppMapper
import com.ixlevex.android.dynamicthermometer.remote.OTARemoteDataStore
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import com.ixlevex.android.dynamicthermometer.utils.CookingAlertUtil
import com.ixlevex.android.dynamicthermometer.wrapper.PcpThermometerApi
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.util.Optional
import com.ixlevex.android.util.retryCount

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

/**
 * Fixed threshold in monitorCookEvents. An internal temperature at or above it gives
 * COOKING_OVER_DAMAGE_THRESHOLD unless a flip reminder fires first. It is compared in the same
 * unit as the per-cook thresholds, which are built from Fahrenheit targets.
 */
const val OVERHEATING_TEMPERATURE = 210

class ThermometerRepoImpl(
    private val pcpThermometerApi: PcpThermometerApi,
    private val cookOptionLocalDataStore: CookOptionLocalDataStore,
    private val thermometerDataMapper: ThermometerDataMapper,
    private val thermometerLocalDataStore: ThermometerLocalDataStore,
    private val otaLocalDataStore: OTALocalDataStore,
    private val otaRemoteDataStore: OTARemoteDataStore,
    private val pcpSdkLocalStore: PCPSdkLocalStore
) : ThermometerRepo {

    companion object {
        private const val TAG = "ThermometerRepoImpl"
    }

    /**
     * Replaced on each connectRepeater, so temperature analytics follow only the most recently
     * connected repeater.
     */
    private var temperatureTrackingDisposable: Disposable? = null
    var thermometerConsumerDataDisposable: Disposable? = null
    /**
     * Disposed and replaced by subscribeRepeatersStatus and disposed by unregisterPcpSdkCallBack.
     */
    var thermometerDataDisposable: Disposable? = null
    /**
     * Collects the long-lived subscriptions started by this class so they can be disposed
     * together.
     */
    val disposables = CompositeDisposable()
    /**
     * Checked only by registerPcpSdkCallBack.
     */
    private var allowSDKRegistration: Boolean = true
    /**
     * A hot subject, so lists sent before the consumer subscribes are lost.
     * subscribeRepeatersStatus therefore starts the consumer in doOnSubscribe.
     */
    private val dataFlowable = PublishSubject.create<List<SDKThermometerEntity>>()

    override fun saveThermometer(repeaterId: String): Completable {
        return thermometerLocalDataStore.storeThermometerEntity(ThermometerEntity(repeaterId = repeaterId))
    }

    override fun saveThermometers(repeaterIds: Set<String>): Completable {
        return thermometerLocalDataStore.storeThermometers(
            repeaterIds.map { ThermometerEntity(repeaterId = it) }.toSet()
        )
    }

    override fun loadThermometer(repeaterId: String): Single<Thermometer> {
        return thermometerLocalDataStore.loadThermometer(repeaterId)
            .map { thermometerDataMapper.entityToDomain(it) }
    }

    override fun loadThermometers(): Single<List<Thermometer>> {
        return thermometerLocalDataStore.loadThermometers()
            .map { thermometerDataMapper.entityListToDomainList(it) }
    }

    /**
     * Example: stored {A} and bonded {B}. B is saved, the load returns A and B, and the result is
     * {A, B} with paired set to true. When nothing is stored or bonded, the result is empty and
     * paired is set to false.
     */
    override fun initLoadRepeaterIds(): Single<Set<String>> {
        val bondedDevices = mutableSetOf<String>()
        // The bonded list is read when this method is called, not on subscription, so it runs on
        // the caller's thread. A null list counts as empty.
        bondedDevices.addAll(
            BluetoothInteractor.getBondedThermometers()?.map { it.address }?.toSet() ?: setOf()
        )
        // An empty bonded set skips the write so that only the load runs.
        return (if (bondedDevices.isEmpty()) {
            Completable.complete()
        } else {
            saveThermometers(bondedDevices)
        })
            .andThen(loadThermometers())
            .map<Set<String>> {
                val repeaterIds = it.map { tm -> tm.repeaterId }.toMutableSet()
                repeaterIds.addAll(bondedDevices)
                pcpSdkLocalStore.setThermometerPaired(repeaterIds.isNotEmpty())
                repeaterIds
            }
            .subscribeOn(Schedulers.io())
    }

    override fun loadThermometerObservable(repeaterId: String): Observable<Thermometer> {
        return thermometerLocalDataStore.loadThermometerObservable(repeaterId)
            .map { thermometerDataMapper.entityToDomain(it) }
    }

    override fun loadThermometersObservable(): Observable<List<Thermometer>> {
        return thermometerLocalDataStore.loadThermometersObservable()
            .map { thermometerDataMapper.entityListToDomainList(it) }
    }

    override fun loadActiveThermometers(): Single<List<Thermometer>> {
        return thermometerLocalDataStore.loadThermometers()
            .map { thermometerDataMapper.entityListToDomainList(it) }
            .map { thermometers -> thermometers.filter { tm -> tm.isActiveCooking } }
    }

    override fun loadActiveThermometersObservable(): Observable<List<Thermometer>> {
        return thermometerLocalDataStore.loadThermometersObservable()
            .map { thermometerDataMapper.entityListToDomainList(it) }
            .map { thermometers -> thermometers.filter { tm -> tm.isActiveCooking } }
    }

    override fun updateThermometer(thermometer: Thermometer): Completable {
        return thermometerLocalDataStore.updateThermometer(
            thermometerDataMapper.domainToEntity(thermometer)
        )
    }

    override fun updateCookStage(repeaterId: String, cookStage: CookStage): Completable {
        return thermometerLocalDataStore.updateCookStage(repeaterId, cookStage)
            .subscribeOn(Schedulers.io())
    }

    override fun updateRemainingRestTime(repeaterId: String, remainingRestTime: Int): Completable {
        return thermometerLocalDataStore.updateRemainingRestTime(repeaterId, remainingRestTime)
            .subscribeOn(Schedulers.io())
    }

    override fun updateRestingEndTime(repeaterId: String, restEndTime: Long): Completable {
        return thermometerLocalDataStore.updateRestingEndTime(repeaterId, restEndTime)
    }

    /**
     * With no stored thermometers the stream fails at once instead of scanning. Otherwise only
     * scanned ids that are already stored pass.
     */
    override fun startScanningForPreviousThermometers(scanningTimeLimit: Long): Observable<String> {
        return loadThermometers()
            .flatMapObservable { thermometers ->
                val thermometerRepeaterIds = thermometers.map { it.repeaterId }.toSet()
                if (thermometerRepeaterIds.isNotEmpty()) {
                    scanForThermometers(scanningTimeLimit)
                        .filter { thermometerRepeaterIds.contains(it) }
                } else {
                    throw Exception()
                }
            }
    }

    /**
     * The reverse of the previous-thermometer scan: stored ids are dropped, so only unknown
     * repeaters are emitted. An empty store lets every scanned id through.
     */
    override fun startScanningForNewThermometers(scanningTimeLimit: Long): Observable<String> {
        return loadThermometers()
            .map { thermometers -> thermometers.map { it.repeaterId } }
            .flatMapObservable { connectedThermometersIds ->
                scanForThermometers(scanningTimeLimit)
                    .filter { !connectedThermometersIds.contains(it) }
            }
    }

    /**
     * timeout fails the stream when no id arrives within the limit of the previous one or of the
     * start. takeUntil ends it once the limit has passed in total. distinct suppresses ids already
     * seen in this scan.
     */
    private fun scanForThermometers(scanningTimeLimit: Long): Observable<String> {
        return pcpThermometerApi.startScanningForRepeater()
            .timeout(scanningTimeLimit, TimeUnit.SECONDS)
            .takeUntil(Observable.timer(scanningTimeLimit, TimeUnit.SECONDS))
            .distinct()
    }

    /**
     * The status subscription starts before the SDK callback is registered, so the data consumer
     * is ready for the first readings. The SDK version is stored on every allowed registration.
     */
    override fun registerPcpSdkCallBack(): Int {
        return if (allowSDKRegistration) {
            subscribeRepeatersStatus()
            pcpSdkLocalStore.setPCPSdkVersion(pcpThermometerApi.sdkVersion())
            return pcpThermometerApi.registerCallback()
        } else {
            -999
        }
    }

    /**
     * Stops the SDK status subscription and returns the SDK's unregister code.
     */
    override fun unregisterPcpSdkCallBack(): Int {
        thermometerDataDisposable?.dispose()
        return pcpThermometerApi.unregisterCallback()
    }

    /**
     * The subscription is returned and not added to disposables, so only the caller can stop it.
     */
    override fun subscribeSDKOperationsStatus(viewType: AnalyticsConstants.ViewType): Disposable {
        return pcpThermometerApi.subscribeSDKOperationStatus()
            .subscribeOn(Schedulers.io())
            .subscribe {
                ThermometerAnalytics.trackThermometerBluetoothState(
                    viewType,
                    it
                )
            }
    }

    /**
     * Disposing first keeps repeated calls from registerPcpSdkCallBack and connectRepeater from
     * stacking subscriptions. Errors are only logged, and an error ends the status stream.
     */
    private fun subscribeRepeatersStatus() {
        thermometerDataDisposable?.dispose()

        thermometerDataDisposable = pcpThermometerApi.subscribeRepeatersStatus()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { subscribeSDKDataConsumer() }
            .subscribe(
                { dataFlowable.onNext(it) },
                { YLog.error(TAG, "Thermometer data flowable error:", it) }
            ).also {
                disposables.add(it)
            }
    }

    /**
     * BUFFER keeps every list the subject sends while the consumer is busy. Each list is flattened
     * into single SDK records, and records with an empty or "noValue" id are dropped.
     */
    private fun subscribeSDKDataConsumer() {
        thermometerConsumerDataDisposable?.dispose()
        thermometerConsumerDataDisposable = dataFlowable.toFlowable(BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.io())
            .flatMapIterable { it }
            .filter { sdkThermometerEntity ->
                sdkThermometerEntity.repeaterId.isNotEmpty() &&
                        sdkThermometerEntity.repeaterId != "noValue"
            }
            .flatMapCompletable { sdkThermometerEntity ->
                thermometerLocalDataStore.loadThermometer(sdkThermometerEntity.repeaterId)
                    .subscribeOn(Schedulers.io())
                    .onErrorResumeNext { Single.just(ThermometerEntity(repeaterId = "noValue")) }
                    .filter { thermometerEntity ->
                        thermometerEntity.repeaterId.isNotEmpty() &&
                                thermometerEntity.repeaterId != "noValue"
                    }
                    .map { thermometerEntity ->
                        ThermoSDKToThermoAppMapper().apply(sdkThermometerEntity, thermometerEntity)
                    }
                    .filter { optional -> optional is Optional.Some }
                    .map { (it as Optional.Some).element as ThermometerEntity }
                    .flatMapCompletable { offsetInternalTargetTemperatures(it) }
            }.subscribe(
                { YLog.debug(TAG, "subscribeSDKDataConsumer success") },
                { YLog.error(TAG, "subscribeSDKDataConsumer error:", it) }
            ).also {
                disposables.add(it)
            }
    }

    /**
     * Example: target 135 and a cut type offset of 5 give a computedTargetTemperature of 130
     * before ThermoInternalOffset runs. When no cut type name matches, the offset is 0.
     */
    override fun offsetInternalTargetTemperatures(
        thermometerEntity: ThermometerEntity
    ): Completable {
        return cookOptionLocalDataStore
            .loadCutTypeForCookOption(thermometerEntity.cookOption)
            .map { CookOptionMapper().mapToCutTypeDomain(it) }
            .map { cutTypes ->
                val cutType = cutTypes.find { thermometerEntity.cutType == it.name }
                val offsetTargetTemperature =
                    thermometerEntity.targetTemperature - (cutType?.offsetTemperatureF ?: 0)
                ThermoInternalOffset.offsetInternalTemperature(
                    thermometerEntity.copy(computedTargetTemperature = offsetTargetTemperature),
                    cutType
                )
            }
            .onErrorReturnItem(thermometerEntity)
            .map { ThermoAppToThermoSDKMapper().apply(it) }
            .flatMapCompletable { thermometerLocalDataStore.updateThermometerSDKData(it) }
    }

    override fun stopScanningForThermometers() {
        pcpThermometerApi.stopScanningForRepeater()
    }

    override fun updateStartCookTime(
        repeaterId: String,
        startCookTime: Double?
    ): Completable {
        return thermometerLocalDataStore.updateStartCookTime(repeaterId, startCookTime)
            .subscribeOn(Schedulers.io())
    }

    override fun updateRemainingCookTime(
        repeaterId: String,
        remainingCookTime: Double?
    ): Completable {
        return thermometerLocalDataStore.updateRemainingCookTime(repeaterId, remainingCookTime)
            .subscribeOn(Schedulers.io())
    }

    /**
     * The ambient value is written first, then the expert-mode rows for the device are removed.
     */
    override fun clearComputedAmbientTemperatureAndExpertMode(
        repeaterId: String,
        computedAmbientTemperature: Double?
    ): Completable {
        return thermometerLocalDataStore.updateComputedAmbientTemperature(
            repeaterId,
            computedAmbientTemperature
        ).andThen(removeExpertModeDataForDevice(repeaterId))
            .subscribeOn(Schedulers.io())
    }

    /**
     * A null value is always written, which clears the field. A non-null value is written only
     * when it lies strictly between 100 and 500 and the stored ambientTemperature is above 100.
     * Example: 250 with a stored 150 is written. 90 is not; the filter then leaves an empty Maybe,
     * which completes without a write.
     */
    override fun updateComputedAmbientTemperature(
        repeaterId: String,
        computedAmbientTemperature: Double?
    ): Completable {
        return loadThermometer(repeaterId)
            .filter {
                when (computedAmbientTemperature) {
                    null -> true
                    else -> {
                        computedAmbientTemperature > 100 &&
                                computedAmbientTemperature < 500 &&
                                it.ambientTemperature > 100
                    }
                }
            }
            .flatMapCompletable {
                thermometerLocalDataStore.updateComputedAmbientTemperature(
                    repeaterId,
                    computedAmbientTemperature
                )
            }
            .subscribeOn(Schedulers.io())
    }

    override fun saveExpertModeData(
        repeaterId: String,
        computedInternalTemperature: Int,
        computedAmbientTemperature: Double?
    ): Completable {
        // Stamps the entry with the current epoch milliseconds, stored as a Double.
        return saveExpertModeData(
            ExpertModeEntity(
                repeaterId = repeaterId,
                computedInternalTemperature = computedInternalTemperature,
                computedAmbientTemperature = computedAmbientTemperature,
                timestamp = System.currentTimeMillis().toDouble()
            )
        )
    }

    private fun saveExpertModeData(expertModeEntity: ExpertModeEntity): Completable {
        return thermometerLocalDataStore.insertExpertModeData(expertModeEntity)
    }

    private fun removeExpertModeDataForDevice(repeaterId: String): Completable {
        return thermometerLocalDataStore.removeExpertModeDataForDevice(repeaterId)
    }

    override fun loadExpertModeDataObservable(
        repeaterId: String
    ): Observable<List<ExpertModeItemUI>> {
        return thermometerLocalDataStore.loadExpertModeDataObservable(repeaterId)
            .map { ExpertModeEntityMapper().apply(it) }
    }

    override fun startPcpSdkCook(probeId: String): Completable {
        // The SDK call's return value is discarded; the Completable completes unless the call
        // throws.
        return Completable.fromCallable {
            pcpThermometerApi.startCooking(probeId)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Loads the thermometer, then runs the setup writes and the SDK start together. The merge
     * waits for all of them, and the first error fails the whole setup.
     */
    override fun startCook(repeaterId: String, cookSetupData: CookSetupData): Completable {
        return loadThermometer(repeaterId)
            .flatMapCompletable {
                Completable.mergeArray(
                    setNotifyToFlip(it.repeaterId, cookSetupData.flip),
                    setTemperatureWayPoints(
                        it.repeaterId,
                        it.probeId,
                        cookSetupData.targetTemperature.fahrenheit,
                        cookSetupData.restingDeltaF,
                        cookSetupData.restingTime,
                        cookSetupData.offsetTemperature
                    ),
                    updateDoneness(it.repeaterId, cookSetupData.doneness),
                    updateCookStage(it.repeaterId, CookStage.COOKING),
                    updateStartCookTime(it.repeaterId, System.currentTimeMillis().toDouble()),
                    updateRemainingCookTime(it.repeaterId, null),
                    clearComputedAmbientTemperatureAndExpertMode(it.repeaterId, null),
                    startPcpSdkCook(it.probeId)
                ).andThen(
                    loadThermometer(it.repeaterId).flatMapCompletable { thermometer ->
                        Completable.fromCallable {
                            ThermometerAnalytics.saveNewSessionId(repeaterId)
                            ThermometerAnalytics.notifyToFlipDataMap[repeaterId] = cookSetupData.flip
                            ThermometerAnalytics.trackCookSetupComplete(
                                AnalyticsConstants.ViewType.THERMOMETER_COOKING,
                                ThermometerAnalytics.extractThermometerSuperProperties(thermometer),
                                ThermometerAnalytics.extractThermometerCookingCommonProperties(
                                    thermometer
                                )
                            )
                        }
                    }
                )
            }
    }

    override fun stopCook(probeId: String): Completable {
        return Completable.fromCallable {
            pcpThermometerApi.stopCooking(probeId)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * updateCookStatus is keyed by probeId while the others use repeaterId. The cut type is reset
     * to the name string of CookType.NOT_SET.
     */
    override fun stopCookAndReset(probeId: String, repeaterId: String): Completable {
        return Completable.mergeArray(
            stopCook(probeId),
            updateCookStatus(probeId, CookingEventType.UNKNOWN),
            updateCookStage(repeaterId, CookStage.NOT_SET),
            updateCookType(repeaterId, CookType.NOT_SET),
            updateFoodType(repeaterId, FoodType.NOT_SET),
            updateCutType(repeaterId, CookType.NOT_SET.name),
            resetTargetTemperature(repeaterId),
            updateStartCookTime(repeaterId, null),
            updateRemainingCookTime(repeaterId, null),
            clearComputedAmbientTemperatureAndExpertMode(repeaterId, null)
        ).subscribeOn(Schedulers.io())
    }

    /**
     * Runs in sequence: stop the probe cook, set RESTING, then start the rest timer. Because the
     * timer counts down inside the returned Completable, this completes only when resting ends or
     * when the stored end time has already passed.
     */
    override fun startResting(repeaterId: String): Completable {
        return loadThermometer(repeaterId)
            .flatMapCompletable { thermometer ->
                stopCook(thermometer.probeId)
                    .andThen(updateCookStage(repeaterId, CookStage.RESTING))
                    .andThen(startRestTimer(repeaterId))
            }
    }

    /**
     * Passes zero resting delta, resting time and offset, so every threshold is derived from the
     * new Fahrenheit target alone.
     */
    override fun submitTargetTemperatureChange(
        repeaterId: String,
        temperature: Temperature
    ): Completable {
        return loadThermometer(repeaterId)
            .flatMapCompletable {
                setTemperatureWayPoints(
                    it.repeaterId, it.probeId, temperature.fahrenheit, 0, 0, 0
                )
            }
    }

    /**
     * Only changes of remainingRestTime are considered. takeUntil lets the 0 value through and
     * then completes. If 0 is never stored, this never completes.
     */
    override fun observeRestTimerCompleted(repeaterId: String): Completable {
        return loadThermometerObservable(repeaterId)
            .distinctUntilChanged { a, b -> a.remainingRestTime == b.remainingRestTime }
            .takeUntil { it.remainingRestTime == 0 }
            .ignoreElements()
            .subscribeOn(Schedulers.io())
    }

    /**
     * The resting end time is zeroed so a later startRestTimer treats resting as not started.
     */
    override fun updateReadyToEat(repeaterId: String): Completable {
        return loadThermometer(repeaterId)
            .flatMapCompletable {
                Completable.mergeArray(
                    stopCook(it.probeId),
                    updateRestingEndTime(repeaterId, 0L),
                    updateCookStage(it.repeaterId, CookStage.POST_RESTING),
                    updateCookStatus(it.probeId, CookingEventType.READY_TO_EAT)
                )
            }
    }

    /**
     * Same reset as stopCookAndReset, plus the resting end time and a rename back to the stored
     * default name.
     */
    override fun updateCookFinished(repeaterId: String): Completable {
        return loadThermometer(repeaterId)
            .flatMapCompletable {
                Completable.mergeArray(
                    stopCook(it.probeId),
                    updateRestingEndTime(it.repeaterId, 0L),
                    updateCookStatus(it.probeId, CookingEventType.UNKNOWN),
                    updateCookStage(it.repeaterId, CookStage.NOT_SET),
                    updateCookType(it.repeaterId, CookType.NOT_SET),
                    updateFoodType(it.repeaterId, FoodType.NOT_SET),
                    updateCutType(it.repeaterId, CookType.NOT_SET.name),
                    resetTargetTemperature(it.repeaterId),
                    updateStartCookTime(it.repeaterId, null),
                    updateRemainingCookTime(it.repeaterId, null),
                    clearComputedAmbientTemperatureAndExpertMode(it.repeaterId, null),
                    resetThermometerName(it.repeaterId, it.thermometerDefaultName)
                )
            }
    }

    /**
     * The stored connection flags are set to false before the SDK disconnect is called; the SDK's
     * return code is not checked.
     */
    override fun disconnectRepeater(repeaterId: String): Completable {
        return Completable
            .fromCallable {
                thermometerLocalDataStore.updateRepeaterConnection(repeaterId, false)
                thermometerLocalDataStore.updateProbeOfRepeaterConnection(repeaterId, false)
                pcpThermometerApi.disconnectRepeater(repeaterId)
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * The SDK disconnect runs when this method is called, not on subscription, even if the result
     * is never subscribed.
     */
    override fun deleteThermometer(repeaterId: String, isForced: Boolean): Completable {
        // The device is only removed when the SDK disconnect succeeds, unless the removal is forced.
        return if (pcpThermometerApi.disconnectRepeater(repeaterId) != 0 && !isForced) {
            Completable.complete()
        } else {
            // OTA records are cleared before the row is removed. If the thermometer cannot be
            // loaded, the error stops the chain and removeDevice does not run.
            clearDeviceOTA(repeaterId)
                .andThen(thermometerLocalDataStore.removeDevice(repeaterId))
                .subscribeOn(Schedulers.io())
        }
    }

    private fun clearDeviceOTA(repeaterId: String): Completable {
        return thermometerLocalDataStore.loadThermometer(repeaterId)
            .flatMapCompletable {
                Completable.fromAction {
                    otaLocalDataStore.clearDeviceOTA(
                        repeaterId = it.repeaterId,
                        probeId = it.probeId
                    )
                }
            }
    }

    /**
     * Example: internal 70 and target 130 store a flip temperature of 100. Internal 129 or higher
     * turns the flip reminder off instead, because 129 + 1 reaches 130. The midpoint is truncated
     * by toInt.
     */
    private fun setFlipTemperature(repeaterId: String, targetTemperature: Int): Completable {
        return thermometerLocalDataStore.loadThermometer(repeaterId)
            .map { it.internalTemperature }
            .flatMapCompletable {
                if (it + 1 >= targetTemperature) {
                    thermometerLocalDataStore.updateNotifyToFlip(repeaterId, false)
                } else {
                    val flipTemperature = ((it + targetTemperature) * 0.5).toInt()
                    thermometerLocalDataStore.updateFlipTemperature(repeaterId, flipTemperature)
                }
            }
    }

    private fun setPcpThermometerTargetTemperature(
        repeaterId: String,
        targetTemperature: Int
    ): Completable {
        return Completable.fromCallable {
            // The SDK return code is ignored.
            pcpThermometerApi.setTargetTemperature(repeaterId, targetTemperature)
        }.subscribeOn(Schedulers.io())
    }

    override fun resetTargetTemperature(repeaterId: String): Completable {
        // A target of 0 is what this class sends to reset the SDK target.
        return setPcpThermometerTargetTemperature(repeaterId, 0)
    }

    override fun setAlmostDoneTemperature(
        repeaterId: String,
        almostDoneTemperature: Int
    ): Completable {
        return thermometerLocalDataStore.updateAlmostDoneTemperature(
            repeaterId,
            almostDoneTemperature
        )
    }

    override fun setRemoveFromHeatTemperature(
        repeaterId: String,
        removeFromHeatTemperature: Int
    ): Completable {
        return thermometerLocalDataStore.updateRemoveFromHeatTemperature(
            repeaterId,
            removeFromHeatTemperature
        )
    }

    override fun setOverCookingTemperature(
        repeaterId: String,
        overCookingTemperature: Int
    ): Completable {
        return thermometerLocalDataStore.updateOverCookingTemperature(
            repeaterId,
            overCookingTemperature
        )
    }

    override fun setNotifyToFlip(repeaterId: String, notifyToFlip: Boolean): Completable {
        return thermometerLocalDataStore.updateNotifyToFlip(repeaterId, notifyToFlip)
    }

    /**
     * Status subscription and temperature tracking start before the SDK connect, so the first
     * readings after connection are handled.
     */
    override fun connectRepeater(repeaterId: String) {
        subscribeRepeatersStatus()
        trackPeriodicTemperatureChanges(repeaterId)
        pcpThermometerApi.connectRepeater(repeaterId)
    }

    private fun trackPeriodicTemperatureChanges(repeaterId: String) {
        temperatureTrackingDisposable?.dispose()
        // Tracks analytics only when internal or ambient temperature changes.
        temperatureTrackingDisposable = loadThermometerObservable(repeaterId)
            .distinctUntilChanged { t1, t2 ->
                t1.internalTemperature == t2.internalTemperature &&
                        t1.ambientTemperature == t2.ambientTemperature
            }
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .subscribe {
                ThermometerAnalytics.trackPeriodicTemperature(it)
            }
            .also { disposables.add(it) }
    }

    /**
     * Example with overCooking 140, removeFromHeat 128 and almostDone 120: internal 136 gives
     * COOKING_DONE, 141 gives OVER_COOKING, and 215 gives COOKING_OVER_DAMAGE_THRESHOLD. The else
     * branch carries the stored status through, so statuses written elsewhere stay in the triple.
     */
    override fun monitorCookEvents(repeaterId: String): Completable {
        return loadThermometerObservable(repeaterId)
            .map {
                // The branches are checked in this order, so a flip reminder wins over every other
                // event. The fixed overheating threshold comes before the per-cook thresholds. ALMOST_DONE
                // never replaces a COOKING_DONE status that is already stored.
                when {
                    it.notifyToFlip && it.internalTemperature >= it.flipTemperature ->
                        Triple(it.repeaterId, it.probeId, CookingEventType.FLIP_MEAT)
                    it.internalTemperature >= OVERHEATING_TEMPERATURE ->
                        Triple(it.repeaterId, it.probeId, CookingEventType.COOKING_OVER_DAMAGE_THRESHOLD)
                    it.internalTemperature >= it.overCookingTemperature ->
                        Triple(it.repeaterId, it.probeId, CookingEventType.OVER_COOKING)
                    it.internalTemperature >= it.removeFromHeatTemperature ->
                        Triple(it.repeaterId, it.probeId, CookingEventType.COOKING_DONE)
                    it.internalTemperature >= it.almostDoneTemperature &&
                            it.cookingStatus != CookingEventType.COOKING_DONE ->
                        Triple(it.repeaterId, it.probeId, CookingEventType.ALMOST_DONE)
                    else ->
                        Triple(it.repeaterId, it.probeId, it.cookingStatus)
                }
            }
            .distinctUntilChanged()
            .flatMap {
                // notifyToFlip is cleared before FLIP_MEAT is stored, so the next database
                // emission falls through to the temperature branches instead of firing the flip
                // again.
                if (it.third == CookingEventType.FLIP_MEAT) {
                    thermometerLocalDataStore.updateNotifyToFlip(it.first, false)
                        .andThen(Observable.just(it))
                } else {
                    Observable.just(it)
                }
            }
            .flatMapCompletable { updateCookStatus(it.second, it.third) }
    }

    /**
     * Emits true if at least one stored thermometer is actively cooking. An empty store gives
     * false.
     */
    override fun isThermometerActive(): Single<Boolean> {
        return loadThermometers()
            .flatMapObservable { Observable.fromIterable(it) }
            .filter { it.isActiveCooking }
            .toList()
            .map { it.isNotEmpty() }
    }

    override fun setTemperatureWayPoints(
        repeaterId: String,
        probeId: String,
        targetTemperature: Int,
        restingDeltaF: Int,
        restingTime: Int,
        offsetTemperature: Int
    ): Completable {
        // Example: target 130 and offset 5 give 135. Over-cooking is 140, and the flip midpoint
        // and SDK target both use 135. The remove-from-heat and almost-done values come from
        // CookingAlertUtil, and almost-done builds on remove-from-heat.
        val offsetTargetTemperature = targetTemperature + offsetTemperature
        val removeFromHeatTemperature = CookingAlertUtil.removeFromHeatTemperature(
            offsetTargetTemperature, restingDeltaF
        )
        val almostDoneTemperature = CookingAlertUtil.almostDoneTemperature(
            removeFromHeatTemperature, restingTime
        )
        val overCookingTemperature = offsetTargetTemperature + 5

        // The status is reset to UNKNOWN alongside the new thresholds, so an earlier alert status
        // is cleared when the target changes.
        return Completable.mergeArray(
            updateCookStatus(probeId, CookingEventType.UNKNOWN),
            setAlmostDoneTemperature(repeaterId, almostDoneTemperature),
            setRemoveFromHeatTemperature(repeaterId, removeFromHeatTemperature),
            setOverCookingTemperature(repeaterId, overCookingTemperature),
            setFlipTemperature(repeaterId, offsetTargetTemperature),
            setPcpThermometerTargetTemperature(repeaterId, offsetTargetTemperature)
        )
    }

    /**
     * remainingRestTime is in seconds and restingEndTime in epoch milliseconds, with 0 meaning
     * resting has not started. Example: an end time 90.5 s ahead resumes the countdown from 90,
     * because integer division truncates.
     */
    override fun startRestTimer(repeaterId: String): Completable {
        return thermometerLocalDataStore.loadThermometer(repeaterId)
            .flatMapCompletable { thermometer ->
                val currentTimeMillis = System.currentTimeMillis()
                when {
                    // First start: stores the end time, then counts down from the full remaining
                    // rest time.
                    thermometer.restingEndTime == 0L -> {
                        updateRestingEndTime(
                            repeaterId, currentTimeMillis + thermometer.remainingRestTime * 1000
                        ).andThen(countDownRestingTime(repeaterId, thermometer.remainingRestTime))
                    }
                    // The end time has already passed, for example when the app was closed during
                    // resting. Both values are zeroed without a countdown.
                    thermometer.restingEndTime < currentTimeMillis -> {
                        updateRemainingRestTime(repeaterId, 0)
                            .andThen(updateRestingEndTime(repeaterId, 0L))
                    }
                    else -> {
                        val remainingRestTime =
                            (thermometer.restingEndTime - currentTimeMillis) / 1000
                        countDownRestingTime(repeaterId, remainingRestTime.toInt())
                    }
                }
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Ticks 0, 1, 2 and so on arrive one second apart, and each writes remaining minus tick. With
     * 3 remaining it writes 3, 2, 1 and 0 at 1 to 4 s, then stops because takeUntil includes the
     * tick equal to remaining. With 0 remaining it writes 0 once after a second.
     */
    private fun countDownRestingTime(repeaterId: String, remainingRestTime: Int): Completable {
        return Observable.interval(1, TimeUnit.SECONDS)
            .takeUntil { it >= remainingRestTime }
            .flatMapCompletable {
                updateRemainingRestTime(repeaterId, (remainingRestTime - it).toInt())
            }
    }

    override fun updateCookType(repeaterId: String, cookType: CookType): Completable {
        return thermometerLocalDataStore.updateCookType(repeaterId, cookType)
    }

    override fun updateFoodType(repeaterId: String, foodType: FoodType): Completable {
        return thermometerLocalDataStore.updateFoodType(repeaterId, foodType)
    }

    override fun updateCutType(repeaterId: String, cutType: String): Completable {
        return thermometerLocalDataStore.updateCutType(repeaterId, cutType)
    }

    override fun updateDoneness(repeaterId: String, doneness: Doneness?): Completable {
        return thermometerLocalDataStore.updateDoneness(repeaterId, doneness?.let { mapToDonenessEntity(it) })
    }

    override fun updateCookOption(repeaterId: String, cookOptionName: String): Completable {
        return thermometerLocalDataStore.updateCookOption(repeaterId, cookOptionName)
    }

    override fun updateRestingDeltaF(repeaterId: String, restingDeltaF: Int): Completable {
        return thermometerLocalDataStore.updateRestingDeltaF(repeaterId, restingDeltaF)
    }

    override fun clearInitialInternalTemperature(repeaterId: String): Completable {
        return thermometerLocalDataStore.clearInitialInternalTemperature(repeaterId)
    }

    override fun updateETADisplayInitialDelay(
        repeaterId: String,
        etaDisplayInitialDelay: Double
    ): Completable {
        return thermometerLocalDataStore.updateETADisplayInitialDelay(
            repeaterId, etaDisplayInitialDelay
        )
    }

    /**
     * Keyed by probeId, unlike most updates in this class.
     */
    override fun updateCookStatus(probeId: String, cookingStatus: CookingEventType): Completable {
        return thermometerLocalDataStore.updateCookingStatus(probeId, cookingStatus)
    }

    override fun updateConnection(
        repeaterId: String,
        repeaterConnected: Boolean,
        probeConnected: Boolean
    ): Single<Thermometer> {
        // The two store calls run on subscription, then the thermometer is read back and mapped.
        return Completable.create {
            thermometerLocalDataStore.updateRepeaterConnection(repeaterId, repeaterConnected)
            thermometerLocalDataStore.updateProbeOfRepeaterConnection(repeaterId, probeConnected)
            it.onComplete()
        }.andThen(thermometerLocalDataStore.loadThermometer(repeaterId))
            .map { thermometerDataMapper.entityToDomain(it) }
    }

    override fun monitorBluetoothIssues(repeaterId: String): Observable<BluetoothErrors> {
        return pcpThermometerApi.monitorRepeaterBluetoothIssues(repeaterId)
            .subscribeOn(Schedulers.io())
    }

    override fun checkAppUpdateRequired(): Single<Boolean> {
        return otaRemoteDataStore
            .checkAppUpdateRequired(pcpThermometerApi.sdkVersion())
            .map { response -> response.appUpdateRequired ?: throw Throwable() }
            .retryCount(1)
            .subscribeOn(Schedulers.io())
    }

    /**
     * The database clear runs in the background and is not awaited. The local OTA clear runs at
     * once on the calling thread, so it can finish first.
     */
    override fun completeClearOTAUpdates() {
        thermometerLocalDataStore.clearOTAUpdates()
            .subscribeOn(Schedulers.io())
            .subscribe()
            .also { disposables.add(it) }
        otaLocalDataStore.clearOTA()
    }

    override fun resetFlipStatus(repeaterId: String): Completable {
        return loadThermometer(repeaterId)
            .flatMapCompletable {
                // Only a pending FLIP_MEAT status is reset to UNKNOWN; any other status is left
                // untouched.
                if (it.cookingStatus == CookingEventType.FLIP_MEAT) {
                    updateCookStatus(it.probeId, CookingEventType.UNKNOWN)
                } else {
                    Completable.complete()
                }
            }
    }

    override fun isAlreadyPaired(): Boolean {
        return pcpSdkLocalStore.isAlreadyPaired()
    }

    override fun getBatteryInfo(repeaterId: String): Observable<BatteryData> {
        // Emits only when the BatteryData for repeater and probe levels differs by equality from
        // the previous one.
        return loadThermometerObservable(repeaterId)
            .map { BatteryData(it.repeaterBatteryLevel, it.probeBatteryLevel) }
            .distinctUntilChanged()
    }

    override fun isRemindToFlipChecked(repeaterId: String): Observable<Boolean> {
        return loadThermometerObservable(repeaterId).map { it.notifyToFlip }
    }

    override fun getCookType(repeaterId: String): Single<CookType> {
        return loadThermometer(repeaterId).map { it.cookType }
    }

    override fun setRepeaterModelNumber(repeaterId: String, repeaterModelNumber: String): Int {
        return pcpThermometerApi.setRepeaterModelNumber(repeaterId, repeaterModelNumber)
    }

    override fun setProbeModelNumber(probeId: String, probeModelNumber: String): Int {
        return pcpThermometerApi.setProbeModelNumber(probeId, probeModelNumber)
    }

    override fun setRepeaterProductionDate(
        repeaterId: String,
        repeaterProductionDate: String
    ): Int {
        return pcpThermometerApi.setRepeaterProductionDate(
            repeaterId = repeaterId,
            repeaterProductionDate = repeaterProductionDate
        )
    }

    override fun setProbeProductionDate(probeId: String, probeProductionDate: String): Int {
        return pcpThermometerApi.setProbeProductionDate(
            probeId = probeId,
            probeProductionDate = probeProductionDate
        )
    }

    override fun setAllowSDKRegistration(allowSDKRegistration: Boolean) {
        this.allowSDKRegistration = allowSDKRegistration
    }

    override fun setMockThermometerTemperatures(expertEntries: List<ExpertModeEntity>): Completable {
        return thermometerLocalDataStore.insertExpertModeData(expertEntries)
    }

    /**
     * On every database change, each thermometer that is actively cooking with both repeater and
     * probe connected is emitted again, without de-duplication.
     */
    override fun observeCookingThermometers(): Observable<Thermometer> {
        return loadThermometersObservable()
            .flatMapIterable { it }
            .filter { it.isActiveCooking && it.repeaterConnected && it.probeConnected }
            .subscribeOn(Schedulers.io())
    }

    override fun observeCookingStatus(
        repeaterId: String,
        filter: Set<CookingEventType>
    ): Observable<CookEventData> {
        return loadThermometerObservable(repeaterId)
            .takeWhile { it.isActiveCooking }
            .distinctUntilChanged { t1, t2 ->
                t1.repeaterConnected == t2.repeaterConnected &&
                        t1.probeConnected == t2.probeConnected &&
                        t1.cookingStatus == t2.cookingStatus &&
                        t1.cookStage == t2.cookStage
            }
            .switchMap {
                // The condition reduces to the probe being disconnected. After 20 s a DISCONNECTED
                // copy is emitted. A newer distinct state within those 20 s, such as reconnection,
                // cancels the timer through switchMap.
                if (!it.repeaterConnected && !it.probeConnected || !it.probeConnected) {
                    Observable.timer(20, TimeUnit.SECONDS)
                        .map { _ -> it.copy(cookingStatus = CookingEventType.DISCONNECTED) }
                } else {
                    Observable.just(it)
                }
            }
            .filter { !filter.contains(it.cookingStatus) }
            .map {
                CookEventData(
                    repeaterId = it.repeaterId,
                    probeId = it.probeId,
                    cookingEvent = it.cookingStatus,
                    cookStage = it.cookStage,
                    thermometerName = it.thermometerName,
                    isRepeaterConnected = it.repeaterConnected
                )
            }
            .distinctUntilChanged { t1, t2 ->
                if (t2.cookingEvent != CookingEventType.DISCONNECTED) t1 == t2 else false
            }
    }

    override fun getThermometerCount(): Single<Int> {
        return thermometerLocalDataStore.getThermometerCount()
    }

    override fun saveThermometerName(
        repeaterId: String,
        thermometerName: String,
        isInitialName: Boolean
    ): Completable {
        // The default name is written only for the initial name, and only after the display name
        // has been saved.
        val updateDefaultNameCompletable =
            if (isInitialName) thermometerLocalDataStore.saveThermometerDefaultName(
                repeaterId,
                thermometerName
            ) else Completable.complete()
        return thermometerLocalDataStore.saveThermometerName(repeaterId, thermometerName)
            .andThen(updateDefaultNameCompletable)
            .subscribeOn(Schedulers.io())
    }

    override fun getThermometerNamesLike(thermometerName: String): Single<Set<String>> {
        return thermometerLocalDataStore.getThermometersNamesLike(thermometerName)
            .map<Set<String>> { it.toMutableSet() }
            .subscribeOn(Schedulers.io())
    }

    override fun resetThermometerName(
        repeaterId: String,
        defaultName: String
    ): Completable {
        // Writes defaultName as the display name; the stored default name itself is unchanged.
        return thermometerLocalDataStore.saveThermometerName(repeaterId, defaultName)
    }

    override fun getThermometerName(repeaterId: String): Single<String> {
        return loadThermometer(repeaterId).map { it.thermometerName }
    }

    override fun checkRepeaterProbeConnected(repeaterId: String): Boolean {
        // True only when the SDK reports both the repeater and its probe as connected.
        val (repeaterConnected, probeConnected) =
            pcpThermometerApi.checkRepeaterProbeConnected(repeaterId)
        return repeaterConnected && probeConnected
    }
}
