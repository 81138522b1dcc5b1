/*
 * Room store of cook event records. Events are inserted one at a time and read back oldest first
 * when they lack an RFC 3339 timestamp. They are deleted by primary key or for a whole repeater.
 */
package com.ixlevex.android.data.feature.thermometer.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixlevex.android.data.feature.thermometer.local.db.entity.CookEventRecordEntity

import io.reactivex.Completable
import io.reactivex.Observable

@Dao
abstract class ThermometerCookEventDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun createCookEvent(cookEventRecordEntity: CookEventRecordEntity): Completable

    /**
     * Only rows whose rfc_3339_date_time is null are emitted, sorted by epoch_time; the Observable
     * emits again whenever the table changes.
     */
    @Query("SELECT * FROM CookEventRecordEntity WHERE rfc_3339_date_time IS NULL ORDER BY epoch_time ASC")
    abstract fun readAllCookEvents(): Observable<List<CookEventRecordEntity>>

    /**
     * Deletes every row whose pk is among the given ids.
     */
    @Query("DELETE FROM CookEventRecordEntity WHERE pk IN (:ids)")
    abstract fun deleteCookEvent(vararg ids: Int): Completable

    @Query("DELETE FROM CookEventRecordEntity WHERE repeater_id = :repeaterId")
    abstract fun deleteAllCookEvents(repeaterId: String): Completable
}
