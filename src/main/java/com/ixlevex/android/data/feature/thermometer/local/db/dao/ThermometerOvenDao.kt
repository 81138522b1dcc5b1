/*
 * Room access to ThermometerOvenEntity rows, each identified by thingId and tied to a repeater
 * through repeaterId. Rows are created by upsert and looked up through existence checks. Reactive
 * reads filter on isConnected, a partial shadow update refreshes row data, and rows are deleted by
 * repeater, by thing or all at once.
 */
package com.ixlevex.android.data.feature.thermometer.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ixlevex.android.data.feature.thermometer.local.db.entity.ThermometerOvenEntity
import com.ixlevex.android.data.feature.thermometer.local.db.entity.ThermometerOvenShadowEntity

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

@Dao
abstract class ThermometerOvenDao {

    /**
     * Emits only rows with isConnected = 0; updateThermometerOvenConnection changes which rows
     * pass this filter.
     */
    @Query("SELECT * FROM ThermometerOvenEntity WHERE isConnected=0 ")
    abstract fun readThermometerOvens(): Observable<List<ThermometerOvenEntity>>

    /**
     * A repeater may have several ovens, so this emits a list under the same isConnected filter.
     */
    @Query("SELECT * FROM ThermometerOvenEntity WHERE repeaterId= :repeaterId  AND isConnected=0   ")
    abstract fun readThermometerOven(repeaterId: String): Observable<List<ThermometerOvenEntity>>

    @Query("SELECT exists(SELECT * FROM ThermometerOvenEntity WHERE thingId=:thingId)")
    abstract fun readOvenExists(thingId: String): Single<Boolean>

    /**
     * Overload that also requires the oven to belong to the given repeater.
     */
    @Query("SELECT exists(SELECT * FROM ThermometerOvenEntity WHERE thingId=:thingId AND repeaterId= :repeaterId)")
    abstract fun readOvenExists(thingId: String, repeaterId: String): Single<Boolean>

    /**
     * REPLACE overwrites any row with the same primary key, so creating an oven that already
     * exists refreshes it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun createThermometerOven(thermometerOvenEntity: ThermometerOvenEntity): Completable

    /**
     * The Maybe completes empty when the repeater has no oven. When there are several, LIMIT 1
     * returns one of them without a fixed order.
     */
    @Query("SELECT  customName FROM ThermometerOvenEntity WHERE repeaterId= :repeaterId  LIMIT 1")
    abstract fun readThermometerOvenName(repeaterId: String): Maybe<String>

    @Query("DELETE FROM ThermometerOvenEntity WHERE repeaterId=  :repeaterId")
    abstract fun deleteThermometerOvenForRepeaterId(repeaterId: String): Completable

    @Query("DELETE FROM ThermometerOvenEntity WHERE thingId=  :thingId")
    abstract fun deleteThermometerOvenWithThingId(thingId: String): Completable

    @Query("DELETE FROM ThermometerOvenEntity")
    abstract fun deleteThermometerOvens(): Completable

    @Query("UPDATE ThermometerOvenEntity SET isConnected = :isConnected  WHERE thingId = :thingId")
    abstract fun updateThermometerOvenConnection(
        thingId: String,
        isConnected: Boolean
    ): Completable

    /**
     * Partial update: only the columns declared by ThermometerOvenShadowEntity are written to the
     * ThermometerOvenEntity row with the matching primary key.
     */
    @Update(entity = ThermometerOvenEntity::class)
    abstract fun updateThermometerOvenData(thermometerOvenShadowEntity: ThermometerOvenShadowEntity): Completable
}
