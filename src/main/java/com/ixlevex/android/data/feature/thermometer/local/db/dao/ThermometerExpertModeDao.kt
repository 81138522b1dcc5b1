/*
 * Room access to expert mode rows, which are linked to a device through probeId. Rows for a
 * repeater are found by a subquery on ThermometerEntity, upserted singly or in bulk, and deleted
 * per device or all at once.
 */
package com.ixlevex.android.data.feature.thermometer.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixlevex.android.data.feature.thermometer.local.db.entity.ExpertModeEntity

import io.reactivex.Completable
import io.reactivex.Observable

@Dao
abstract class ThermometerExpertModeDao {


    /**
     * Emits rows whose probeId belongs to any thermometer row with this repeaterId, oldest pk
     * first, and emits again when either table changes.
     */
    @Query("SELECT * FROM ExpertModeEntity where probeId IN (Select probeId from ThermometerEntity where repeaterId= :repeaterId ) ORDER BY pk ASC")
    abstract fun loadExpertModeDataObservable(repeaterId: String): Observable<List<ExpertModeEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertExpertModeData(expertModeEntity: List<ExpertModeEntity>): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertExpertModeData(expertModeEntity: ExpertModeEntity): Completable

    /**
     * Matches through the thermometer row's current probeId, so it must run before that row's
     * probeId is changed, or the old rows are missed.
     */
    @Query("DELETE  FROM ExpertModeEntity WHERE probeId IN (Select probeId from ThermometerEntity where repeaterId= :repeaterId )")
    abstract fun removeExpertModeDataForDevice(repeaterId: String): Completable

    @Query("DELETE FROM ExpertModeEntity")
    abstract fun clearTable(): Completable
}
