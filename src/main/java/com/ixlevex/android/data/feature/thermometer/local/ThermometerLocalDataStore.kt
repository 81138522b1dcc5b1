/*
 * Provides local storage for thermometer repeaters and their probes as a thin RxJava layer over
 * two DAOs. Thermometer rows go through ThermometerDao, and expert-mode rows go through
 * ThermometerExpertModeDao. Each method passes its arguments on unchanged and returns whatever the
 * DAO returns. Only some methods add subscribeOn(Schedulers.io()), so callers cannot assume one
 * threading rule across the class. Most writes are keyed by repeaterId, except
 * updateCookingStatus, which takes a probeId. Three methods call the DAO directly and return
 * nothing to observe.
 */
package com.ixlevex.android.data.feature.thermometer.local

import com.ixlevex.android.data.feature.thermometer.local.db.dao.ThermometerDao
import com.ixlevex.android.data.feature.thermometer.local.db.dao.ThermometerExpertModeDao
import com.ixlevex.android.data.feature.thermometer.local.db.entity.DonenessEntity
import com.ixlevex.android.data.feature.thermometer.local.db.entity.ExpertModeEntity
import com.ixlevex.android.data.feature.thermometer.local.db.entity.SDKThermometerEntity
import com.ixlevex.android.data.feature.thermometer.local.db.entity.ThermometerEntity
import com.ixlevex.android.data.feature.thermometer.model.CookStage
import com.ixlevex.android.data.feature.thermometer.model.CookType
import com.ixlevex.android.data.feature.thermometer.model.CookingEventType
import com.ixlevex.android.data.feature.thermometer.model.FoodType
import com.ixlevex.android.data.feature.thermometer.model.OTAUpdateDto

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * The two DAOs cover separate data: thermometerDao serves every thermometer method, and
 * thermoExpertModeDao serves only the four expert-mode methods at the end.
 */
class ThermometerLocalDataStore(private val thermometerDao: ThermometerDao,
                                private val thermoExpertModeDao: ThermometerExpertModeDao) {

    /**
     * No scheduler is applied here, so the insert subscribes on the caller's thread unless the
     * DAO's Completable sets its own.
     */
    fun storeThermometerEntity(thermometerEntity: ThermometerEntity): Completable {
        return thermometerDao.insertThermometer(thermometerEntity)
    }

    fun storeThermometers(thermometerEntities: Set<ThermometerEntity>): Completable {
        return thermometerDao.insertThermometers(thermometerEntities)
    }

    fun loadThermometer(repeaterId: String): Single<ThermometerEntity> {
        // subscribeOn(Schedulers.io()) moves the subscription, and with it the DAO query, off the
        // thread that subscribes.
        return thermometerDao.loadThermometer(repeaterId).subscribeOn(Schedulers.io())
    }

    fun loadThermometers(): Single<List<ThermometerEntity>> {
        return thermometerDao.loadThermometers().subscribeOn(Schedulers.io())
    }

    /**
     * Unlike loadThermometer, the emitted element is nullable, so subscribers must handle a null
     * entity for this repeaterId.
     */
    fun loadThermometerObservable(repeaterId: String): Observable<ThermometerEntity?> {
        return thermometerDao.loadThermometerObservable(repeaterId).subscribeOn(Schedulers.io())
    }

    /**
     * The emitted list itself is typed as nullable, so subscribers must check for null before
     * iterating.
     */
    fun loadThermometersObservable(): Observable<List<ThermometerEntity>?> {
        return thermometerDao.loadThermometersObservable().subscribeOn(Schedulers.io())
    }

    fun updateThermometer(thermometerEntity: ThermometerEntity): Completable {
        return thermometerDao.updateThermometer(thermometerEntity)
    }

    fun updateThermometerSDKData(sdkThermometerEntity: SDKThermometerEntity): Completable {
        return thermometerDao.updateThermometerSDKData(sdkThermometerEntity)
    }

    /**
     * Applies to every stored thermometer; use the method below to reset a single repeaterId.
     */
    fun resetRepeaterAndProbeConnection(): Completable {
        return thermometerDao.resetRepeaterAndProbeConnection()
    }

    fun resetRepeaterAndProbeConnectionForId(repeaterId: String): Completable {
        return thermometerDao.resetRepeaterAndProbeConnectionForId(repeaterId)
    }

    /**
     * Unlike the Completable writers, this makes the DAO call immediately on the calling thread
     * and gives nothing back to chain or observe. The next two methods behave the same way.
     */
    fun updateRepeaterConnection(repeaterId: String, connected: Boolean) {
        thermometerDao.updateRepeaterConnection(repeaterId, connected)
    }

    fun updateProbeOfRepeaterConnection(repeaterId: String, connected: Boolean) {
        thermometerDao.updateProbeOfRepeaterConnection(repeaterId, connected)
    }

    fun clearModelNumbersForRepeater(repeaterId: String) {
        thermometerDao.clearModelNumbersForRepeater(repeaterId)
    }

    /**
     * This write is keyed by probeId, not repeaterId like the cook-state writers around it, so the
     * probe's identifier must be passed here.
     */
    fun updateCookingStatus(probeId: String, cookingEventType: CookingEventType): Completable {
        return thermometerDao.updateCookingStatus(probeId, cookingEventType)
                .subscribeOn(Schedulers.io())
    }

    /**
     * No io scheduler is added here, unlike the flip, rest-end and temperature writers below, so
     * where this runs depends on the caller and the DAO.
     */
    fun updateCookStage(repeaterId: String, cookStage: CookStage): Completable {
        return thermometerDao.updateCookStage(repeaterId, cookStage)
    }

    fun updateFlipTemperature(repeaterId: String, flipTemperature: Int): Completable {
        return thermometerDao.updateFlipTemperature(repeaterId, flipTemperature)
                .subscribeOn(Schedulers.io())
    }

    fun updateNotifyToFlip(repeaterId: String, notifyToFlip: Boolean): Completable {
        return thermometerDao.updateNotifyToFlip(repeaterId, notifyToFlip)
                .subscribeOn(Schedulers.io())
    }

    fun updateRemainingRestTime(repeaterId: String, remainingRestTime: Int): Completable {
        return thermometerDao.updateRemainingRestTime(repeaterId, remainingRestTime)
    }

    fun updateRestingEndTime(repeaterId: String, restEndTime: Long): Completable {
        // Delegates to the DAO's updateRestEndTime. restEndTime is a Long, while remainingRestTime
        // above is an Int.
        return thermometerDao.updateRestEndTime(repeaterId, restEndTime)
                .subscribeOn(Schedulers.io())
    }

    fun updateAlmostDoneTemperature(repeaterId: String, almostDoneTemperature: Int): Completable {
        return thermometerDao.updateAlmostDoneTemperature(repeaterId, almostDoneTemperature)
                .subscribeOn(Schedulers.io())
    }

    fun updateRemoveFromHeatTemperature(repeaterId: String, removeFromHeatTemperature: Int): Completable {
        return thermometerDao.updateRemoveFromHeatTemperature(repeaterId, removeFromHeatTemperature)
                .subscribeOn(Schedulers.io())
    }

    fun updateOverCookingTemperature(repeaterId: String, overCookingTemperature: Int): Completable {
        return thermometerDao.updateOverCookingTemperature(repeaterId, overCookingTemperature)
                .subscribeOn(Schedulers.io())
    }

    fun removeDevice(repeaterId: String): Completable {
        return thermometerDao.removeDevice(repeaterId)
                .subscribeOn(Schedulers.io())
    }

    fun updateCookType(repeaterId: String, cookType: CookType): Completable {
        return thermometerDao.updateCookType(repeaterId, cookType)
    }

    fun updateFoodType(repeaterId: String, foodType: FoodType): Completable {
        return thermometerDao.updateFoodType(repeaterId, foodType)
    }

    fun updateCutType(repeaterId: String, cutType: String): Completable {
        return thermometerDao.updateCutType(repeaterId, cutType)
    }

    /**
     * A null donenessEntity is forwarded to the DAO unchanged; no default is substituted in this
     * layer.
     */
    fun updateDoneness(repeaterId: String, donenessEntity: DonenessEntity?): Completable {
        return thermometerDao.updateDoneness(repeaterId, donenessEntity)
    }

    fun updateCookOption(repeaterId: String, cookOptionName: String): Completable {
        return thermometerDao.updateCookOption(repeaterId, cookOptionName)
    }

    fun updateRestingDeltaF(repeaterId: String, restingDeltaF: Int): Completable {
        return thermometerDao.updateRestingDeltaF(repeaterId, restingDeltaF)
    }

    fun clearInitialInternalTemperature(repeaterId: String): Completable {
        return thermometerDao.clearInitialInternalTemperature(repeaterId)
    }

    fun updateETADisplayInitialDelay(repeaterId: String, etaDisplayInitialDelay: Double): Completable {
        return thermometerDao.updateETADisplayInitialDelay(repeaterId, etaDisplayInitialDelay)
    }

    /**
     * A null otaUpdate is forwarded as is, for one repeater. clearOTAUpdates below takes no id.
     */
    fun updateOTAUpdate(repeaterId: String, otaUpdate: OTAUpdateDto?): Completable {
        return thermometerDao.updateOtaUpdate(repeaterId, otaUpdate)
    }

    fun clearOTAUpdates(): Completable {
        return thermometerDao.clearOtaUpdates()
    }

    /**
     * This method and the next two accept null Doubles and forward them untouched, so whether null
     * clears a column is decided by the DAO.
     */
    fun updateStartCookTime(repeaterId: String, startCookTime: Double?): Completable {
        return thermometerDao.updateStartCookTime(repeaterId, startCookTime)
    }

    fun updateRemainingCookTime(repeaterId: String, remainingCookTime: Double?): Completable {
        return thermometerDao.updateRemainingCookTime(repeaterId, remainingCookTime)
    }

    fun updateComputedAmbientTemperature(repeaterId: String, computedAmbientTemperature: Double?): Completable {
        return thermometerDao.updateComputedAmbientTemperature(repeaterId, computedAmbientTemperature)
    }

    /**
     * The user-chosen name is saved on the io scheduler, but saveThermometerDefaultName below adds
     * no scheduler.
     */
    fun saveThermometerName(repeaterId: String, thermometerName: String): Completable {
        return thermometerDao.saveThermometerName(repeaterId, thermometerName).subscribeOn(Schedulers.io())
    }

    fun saveThermometerDefaultName(repeaterId: String, thermometerDefaultName: String): Completable {
        return thermometerDao.saveThermometerDefaultName(repeaterId, thermometerDefaultName)
    }

    /**
     * No wildcard or escaping is added here; the string reaches the DAO exactly as given.
     */
    fun getThermometersNamesLike(thermometerName: String): Single<List<String>> {
        return thermometerDao.getThermometersNamesLike(thermometerName)
                .subscribeOn(Schedulers.io())
    }

    fun getThermometerCount(): Single<Int> {
        return thermometerDao.readThermometerCount()
                .subscribeOn(Schedulers.io())
    }

    /**
     * This overload inserts one entity; the overload at the end of the class takes a List and
     * forwards it to the DAO's list variant.
     */
    fun insertExpertModeData(expertModeEntity: ExpertModeEntity): Completable {
        return thermoExpertModeDao.insertExpertModeData(expertModeEntity)
    }

    /**
     * Unlike the thermometer observables above, no io scheduler is applied to this stream here.
     */
    fun loadExpertModeDataObservable(repeaterId: String): Observable<List<ExpertModeEntity>> {
        return thermoExpertModeDao.loadExpertModeDataObservable(repeaterId)
    }

    /**
     * Expert-mode rows are removed only for this repeaterId, through thermoExpertModeDao rather
     * than thermometerDao.
     */
    fun removeExpertModeDataForDevice(repeaterId: String): Completable {
        return thermoExpertModeDao.removeExpertModeDataForDevice(repeaterId)
    }

    fun insertExpertModeData(expertModeEntities: List<ExpertModeEntity>): Completable {
        return thermoExpertModeDao.insertExpertModeData(expertModeEntities)
    }

}
