/*
 * Room access to the ThermometerEntity table, one row per device, identified by repeaterId and
 * also carrying the probe's probeId. Rows are soft-deleted through isDeleted, so list reads and
 * the count filter on isDeleted = 0, while single-device reads and most field updates do not.
 * Writes are whole-entity upserts and updates, a partial update from SDKThermometerEntity, and
 * many single-column updates keyed by repeaterId or probeId. Most writes return Completable for
 * RxJava chains, but the probe and repeater telemetry setters run synchronously. Choosing a new
 * cut or cook option resets the derived cook values, and the clear queries return rows to
 * MONITORING.
 */
package com.ixlevex.android.data.feature.thermometer.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.ixlevex.android.data.feature.thermometer.local.db.entity.DonenessEntity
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

@Dao
abstract class ThermometerDao {

    /**
     * Reads non-deleted devices in pk order as a one-shot Single; loadThermometersObservable runs
     * the same query but emits again on every table change.
     */
    @Query("SELECT * FROM ThermometerEntity WHERE isDeleted = 0 ORDER BY pk")
    abstract fun loadThermometers(): Single<List<ThermometerEntity>>

    /**
     * Also matches soft-deleted rows; the Single signals an error when no row has this repeaterId.
     */
    @Query("SELECT * FROM ThermometerEntity WHERE repeaterId = :repeaterId")
    abstract fun loadThermometer(repeaterId: String): Single<ThermometerEntity>

    @Query("SELECT * FROM ThermometerEntity WHERE isDeleted = 0 ORDER BY pk")
    abstract fun loadThermometersObservable(): Observable<List<ThermometerEntity>>

    /**
     * Observable form of loadThermometer that re-queries on each change to ThermometerEntity and
     * emits nothing while no row matches.
     */
    @Query("SELECT * FROM ThermometerEntity WHERE repeaterId = :repeaterId")
    abstract fun loadThermometerObservable(repeaterId: String): Observable<ThermometerEntity>

    @Query("SELECT EXISTS(SELECT * FROM ThermometerEntity WHERE thermometerDefaultName = :thermometerName) order by pk limit 1")
    abstract fun getThermometersNamesLike(thermometerName: String): Single<List<String>>

    /**
     * REPLACE removes any row with a conflicting key and inserts this one, so this call acts as a
     * whole-entity upsert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertThermometer(thermometerEntity: ThermometerEntity): Completable

    /**
     * Performs the same upsert for a set; entities that are equal are collapsed by the Set before
     * Room sees them.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertThermometers(thermometerEntities: Set<ThermometerEntity>): Completable

    /**
     * Choosing a cut clears every value derived from the previous cook so it can be recomputed:
     * target, ambient, offset, remaining time, rest state, local event countdown and start event.
     * Soft-deleted rows are left untouched.
     */
    @Query("UPDATE ThermometerEntity SET cutType = :cutType, computedTargetTemperature = null, computeAmbientTemperature = null, offsetTemperature = null, remainingCookTimeMins = null, restEndTime = 0, restingDeltaF = 0, localCookEventsTimeLeftSeconds = null, inRestCountdown = 0, startCookEventIdentifier = null WHERE isDeleted = 0 AND repeaterId = :repeaterId ")
    abstract fun updateCutType(repeaterId: String, cutType: String): Completable

    /**
     * Applies the same reset as updateCutType, but it is triggered by a new cook option.
     */
    @Query("UPDATE ThermometerEntity SET cookOptionName = :cookOptionName, computedTargetTemperature = null, computeAmbientTemperature = null, offsetTemperature = null, remainingCookTimeMins = null, restEndTime = 0, restingDeltaF = 0, localCookEventsTimeLeftSeconds = null, inRestCountdown = 0, startCookEventIdentifier = null WHERE isDeleted = 0 AND repeaterId = :repeaterId ")
    abstract fun updateCookOption(repeaterId: String, cookOptionName: String): Completable

    @Query("UPDATE ThermometerEntity SET cookStage = :cookStage WHERE isDeleted = 0 AND repeaterId = :repeaterId ")
    abstract fun updateCookStage(repeaterId: String, cookStage: CookStage): Completable

    /**
     * Unlike the cook-stage update, notifyToFlip is written and read without the isDeleted filter.
     */
    @Query("UPDATE ThermometerEntity set notifyToFlip = :notifyToFlip where repeaterId = :repeaterId")
    abstract fun updateNotifyToFlip(repeaterId: String, notifyToFlip: Boolean): Completable

    @Query("SELECT notifyToFlip from ThermometerEntity where repeaterId = :repeaterId")
    abstract fun isNotifyToFlip(repeaterId: String): Single<Boolean>

    /**
     * Matches the row by primary key and rewrites every column; if no row has that key, nothing
     * changes.
     */
    @Transaction
    @Update
    abstract fun updateThermometer(thermometerEntity: ThermometerEntity): Completable

    /**
     * Partial update: Room writes only the columns that SDKThermometerEntity declares to the
     * ThermometerEntity row with the same primary key and leaves the other columns as they were.
     */
    @Transaction
    @Update(onConflict = OnConflictStrategy.REPLACE, entity = ThermometerEntity::class)
    abstract fun updateThermometerSDKData(sdkThermometerEntity: SDKThermometerEntity): Completable

    /**
     * The probe setters have no return type, so they block the caller; Room rejects them on the
     * main thread unless main-thread queries are enabled.
     */
    @Query("UPDATE ThermometerEntity SET ambientTemperature = :ambientTemperature WHERE probeId = :probeId")
    abstract fun updateAmbientTemperature(probeId: String, ambientTemperature: Int)

    @Query("UPDATE ThermometerEntity SET internalTemperature = :internalTemperature WHERE probeId = :probeId")
    abstract fun updateInternalTemperature(probeId: String, internalTemperature: Int)

    @Query("UPDATE ThermometerEntity SET probeBatteryLevel = :probeBatteryLevel WHERE probeId = :probeId")
    abstract fun updateProbeBatteryLevel(probeId: String, probeBatteryLevel: Int)

    @Query("UPDATE ThermometerEntity SET probeModelNumber = :probeModelNumber WHERE probeId = :probeId")
    abstract fun updateProbeModelNumber(probeId: String, probeModelNumber: String)

    @Query("UPDATE ThermometerEntity SET probeFirmwareVersion = :probeFirmwareVersion WHERE probeId = :probeId")
    abstract fun updateProbeFirmwareVersion(probeId: String, probeFirmwareVersion: String)

    @Query("UPDATE ThermometerEntity SET probeName = :probeName WHERE probeId = :probeId")
    abstract fun updateProbeName(probeId: String, probeName: String)

    @Query("UPDATE ThermometerEntity SET probeProductionDate = :probeProductionDate WHERE probeId = :probeId")
    abstract fun updateProbeProductionDate(probeId: String, probeProductionDate: String)

    /**
     * The repeater setters are synchronous too but are keyed by repeaterId rather than probeId.
     */
    @Query("UPDATE ThermometerEntity SET repeaterBatteryLevel = :repeaterBatteryLevel WHERE repeaterId = :repeaterId")
    abstract fun updateRepeaterBatteryLevel(repeaterId: String, repeaterBatteryLevel: Int)

    @Query("UPDATE ThermometerEntity SET repeaterModelNumber = :repeaterModelNumber WHERE repeaterId = :repeaterId")
    abstract fun updateRepeaterModelNumber(repeaterId: String, repeaterModelNumber: String)

    /**
     * Nulls both the probe and the repeater model numbers of one row in a single statement.
     */
    @Query("UPDATE ThermometerEntity SET probeModelNumber = NULL, repeaterModelNumber = NULL WHERE repeaterId = :repeaterId")
    abstract fun clearModelNumbersForRepeater(repeaterId: String)

    @Query("UPDATE ThermometerEntity SET repeaterConnected = :connected  WHERE repeaterId = :repeaterId")
    abstract fun updateRepeaterConnection(repeaterId: String, connected: Boolean)

    /**
     * The probe connection flag is keyed by repeaterId, so it is set through the repeater that
     * owns the probe.
     */
    @Query("UPDATE ThermometerEntity SET isProbeConnected = :connected  WHERE repeaterId = :repeaterId")
    abstract fun updateProbeOfRepeaterConnection(repeaterId: String, connected: Boolean)

    @Query("UPDATE ThermometerEntity SET repeaterFirmwareVersion = :repeaterFirmwareVersion WHERE repeaterId = :repeaterId")
    abstract fun updateRepeaterFirmwareVersion(repeaterId: String, repeaterFirmwareVersion: String)

    @Query("UPDATE ThermometerEntity SET repeaterName = :repeaterName WHERE repeaterId = :repeaterId")
    abstract fun updateRepeaterName(repeaterId: String, repeaterName: String)

    @Query("UPDATE ThermometerEntity SET repeaterProductionDate = :repeaterProductionDate WHERE repeaterId = :repeaterId")
    abstract fun updateRepeaterProductionDate(repeaterId: String, repeaterProductionDate: String)

    @Query("UPDATE ThermometerEntity SET thermometerName = :thermometerName WHERE repeaterId = :repeaterId")
    abstract fun saveThermometerName(repeaterId: String, thermometerName: String): Completable

    /**
     * thermometerDefaultName is a separate column from thermometerName, and it is the one
     * getThermometersNamesLike checks.
     */
    @Query("UPDATE ThermometerEntity SET thermometerDefaultName = :thermometerDefaultName WHERE repeaterId = :repeaterId")
    abstract fun saveThermometerDefaultName(repeaterId: String, thermometerDefaultName: String): Completable

    /**
     * Keyed by probeId like the telemetry setters, so it relies on updateProbeId having linked the
     * probe to a row.
     */
    @Query("UPDATE ThermometerEntity SET cookingStatusTemporaryModelEvent = :cookingEventType WHERE probeId = :probeId")
    abstract fun updateCookingStatus(
        probeId: String,
        cookingEventType: CookingEventType,
    ): Completable

    @Query("UPDATE ThermometerEntity SET flipTemperature = :flipTemperature WHERE repeaterId = :repeaterId")
    abstract fun updateFlipTemperature(repeaterId: String, flipTemperature: Int): Completable

    /**
     * startCookTime is nullable, so passing null clears it.
     */
    @Query("UPDATE ThermometerEntity SET startCookTime = :startCookTime WHERE repeaterId = :repeaterId")
    abstract fun updateStartCookTime(repeaterId: String, startCookTime: Double?): Completable

    @Query("UPDATE ThermometerEntity SET removeFromHeatTemperature = :removeFromHeatTemperature WHERE repeaterId = :repeaterId")
    abstract fun updateRemoveFromHeatTemperature(repeaterId: String, removeFromHeatTemperature: Int): Completable

    @Query("UPDATE ThermometerEntity SET overCookingTemperature = :overCookingTemperature WHERE repeaterId = :repeaterId")
    abstract fun updateOverCookingTemperature(repeaterId: String, overCookingTemperature: Int): Completable

    @Query("UPDATE ThermometerEntity SET remainingRestTime = :remainingRestTime WHERE repeaterId = :repeaterId")
    abstract fun updateRemainingRestTime(repeaterId: String, remainingRestTime: Int): Completable

    /**
     * A restEndTime of 0 means no rest end is set; updateRemainingCookTime compares this value
     * with the current time in milliseconds.
     */
    @Query("UPDATE ThermometerEntity SET restEndTime = :restEndTime WHERE repeaterId = :repeaterId")
    abstract fun updateRestEndTime(repeaterId: String, restEndTime: Long): Completable

    /**
     * Adds remainingCookTime to maxCookTimeMins, treating a null column as 0, only when no rest
     * end is set or the current time has reached restEndTime. The current time is built by
     * appending the three millisecond digits of strftime('%f') to the epoch seconds from
     * strftime('%s'); for example, 1000 s and 12.345 give 1000345. A null argument makes the sum
     * NULL.
     */
    @Query("UPDATE ThermometerEntity SET maxCookTimeMins = COALESCE(maxCookTimeMins, 0) + :remainingCookTime where repeaterId = :repeaterId and (restEndTime=0 or (strftime('%s', 'now')||substr(strftime('%f', 'now'),4)) >= restEndTime)")
    abstract fun updateRemainingCookTime(repeaterId: String, remainingCookTime: Double?): Completable

    @Query("UPDATE ThermometerEntity SET restingDeltaF= :restingDeltaF where repeaterId = :repeaterId")
    abstract fun updateRestingDeltaF(repeaterId: String, restingDeltaF: Int): Completable

    /**
     * Soft delete: the row remains, but list reads and readThermometerCount skip it, while
     * single-device reads still return it.
     */
    @Query("UPDATE ThermometerEntity SET isDeleted = 1 WHERE repeaterId = :repeaterId")
    abstract fun removeDevice(repeaterId: String): Completable

    @Query("SELECT count(*) FROM ThermometerEntity where isDeleted = 0")
    abstract fun readThermometerCount(): Single<Int>

    /**
     * Resets live probe state (cooking statuses, probe connection, both temperatures and battery)
     * on every row, including soft-deleted ones.
     */
    @Query("UPDATE ThermometerEntity SET cookingStatusTemporaryModelEvent = 0, isProbeConnected =0, " +
            "cookingStatusTemporaryNonModelEvent = NULL, internalTemperature = 0, " +
            "ambientTemperature = 0, probeBatteryLevel = 0 ")
    abstract fun resetRepeaterAndProbeConnection(): Completable

    /**
     * Applies the same reset, limited to the row of one repeater.
     */
    @Query("UPDATE ThermometerEntity SET cookingStatusTemporaryModelEvent = 0, isProbeConnected = 0, " +
            "cookingStatusTemporaryNonModelEvent = NULL, internalTemperature = 0, " +
            "ambientTemperature = 0, probeBatteryLevel = 0 WHERE repeaterId = :repeaterId")
    abstract fun resetRepeaterAndProbeConnectionForId(repeaterId: String): Completable

    /**
     * Updates rather than deletes: every row is marked deleted, its cook state is wiped,
     * clearCookingData is set and cookStage returns to MONITORING.
     */
    @Query("UPDATE ThermometerEntity SET isDeleted = 1 , clearCookingData =1, firmwareDownloadInProgress=0, elapsedCookTimeSeconds=0, connectionState=NULL,syncProofTargetTemperature = null,fineTuneAdjustmentValue = null, cutType=NULL, cookOptionName=NULL, cookStage='MONITORING', foodType=null, skipInitialTemperature=0,computedTargetTemperature=0,computeAmbientTemperature=0,initialInternalTemperature=0, restEndTime = 0, restingDeltaF = 0, localCookEventsTimeLeftSeconds = null, startCookEventIdentifier = null")
    abstract fun clearTable(): Completable

    /**
     * Resets one repeater's cook back to MONITORING and zeroes the initial, target and ambient
     * values. Unlike clearTable, it keeps the row active and leaves the cut and cook option in
     * place.
     */
    @Query("UPDATE ThermometerEntity SET cookStage = 'MONITORING' , clearCookingData=1, foodType=null, skipInitialTemperature=0,computeAmbientTemperature=0,initialInternalTemperature=0,computedTargetTemperature=0, restEndTime = 0 WHERE repeaterId = :repeaterId")
    abstract fun clearInitialInternalTemperature(repeaterId: String): Completable

    /**
     * Passing null clears one repeater's OTA value; clearOtaUpdates clears it on every row.
     */
    @Query("UPDATE ThermometerEntity SET otaUpdate =:otaUpdate  WHERE repeaterId= :repeaterId")
    abstract fun updateOtaUpdate(repeaterId: String, otaUpdate: OTAUpdateDto?): Completable

    @Query("UPDATE ThermometerEntity SET otaUpdate =null ")
    abstract fun clearOtaUpdates(): Completable

    @Query("UPDATE ThermometerEntity SET cookType = :cookType WHERE repeaterId = :repeaterId ")
    abstract fun updateCookType(
        repeaterId: String,
        cookType: CookType,
    ): Completable

    /**
     * Links a probe to the repeater's row so that the probeId-keyed setters can find it.
     */
    @Query(
        "UPDATE ThermometerEntity SET probeId = :probeId WHERE repeaterId = :repeaterId "
    )
    abstract fun updateProbeId(repeaterId: String, probeId: String)

    @Query(
        "UPDATE ThermometerEntity SET etaDisplayInitialDelay = :etaDisplayInitialDelay WHERE isDeleted = 0 AND repeaterId = :repeaterId "
    )
    abstract fun updateETADisplayInitialDelay(
        repeaterId: String,
        etaDisplayInitialDelay: Double
    ): Completable

    /**
     * The CASE stores 0 instead of NULL when no computed ambient temperature is given.
     */
    @Query(
        "UPDATE ThermometerEntity SET computeAmbientTemperature = (Case When :computedAmbientTemperature is null Then 0 ELSE :computedAmbientTemperature End) WHERE isDeleted = 0 AND repeaterId = :repeaterId "
    )
    abstract fun updateComputedAmbientTemperature(
        repeaterId: String,
        computedAmbientTemperature: Double?
    ): Completable

    @Query(
        "UPDATE ThermometerEntity SET almostDoneTemperature = (Case When :almostDoneTemperature is null Then 0 ELSE :almostDoneTemperature End) WHERE isDeleted = 0 AND repeaterId = :repeaterId "
    )
    abstract fun updateAlmostDoneTemperature(
        repeaterId: String,
        almostDoneTemperature: Int
    ): Completable

    @Query(
        "UPDATE ThermometerEntity SET computedTargetTemperature = (Case When :donenessEntity is null Then 0 ELSE :donenessEntity End) WHERE isDeleted = 0 AND repeaterId = :repeaterId "
    )
    abstract fun updateDoneness(
        repeaterId: String,
        donenessEntity: DonenessEntity?
    ): Completable

    /**
     * The CASE stores 0 instead of NULL when no food type is given.
     */
    @Query(
        "UPDATE ThermometerEntity SET foodType = (Case When :foodType is null Then 0 ELSE :foodType End) WHERE isDeleted = 0 AND repeaterId = :repeaterId "
    )
    abstract fun updateFoodType(
        repeaterId: String,
        foodType: FoodType?
    ): Completable
}
