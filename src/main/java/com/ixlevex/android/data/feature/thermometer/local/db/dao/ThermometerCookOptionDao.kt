/*
 * Room access to the cook option list. Options can be loaded all at once sorted by identifier or
 * singly by identifier, upserted from a list, or all deleted.
 */
package com.ixlevex.android.data.feature.thermometer.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixlevex.android.data.feature.thermometer.local.db.entity.CookOptionEntity

import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface ThermometerCookOptionDao {

    @Query("SELECT * FROM CookOptionEntity ORDER BY identifier")
    fun loadCookOptions(): Single<List<CookOptionEntity>>

    /**
     * The Single signals an error instead of a value when no option has this identifier.
     */
    @Query("SELECT * FROM CookOptionEntity WHERE identifier = :cookOptionName")
    fun loadCookOptionsByName(cookOptionName: String): Single<CookOptionEntity>

    /**
     * Rows that share a primary key with an inserted entity are overwritten; used after
     * deleteAllCookOptions, this replaces the whole list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCookOptions(cookOptionEntityList: List<CookOptionEntity>): Completable

    @Query("DELETE FROM CookOptionEntity")
    fun deleteAllCookOptions(): Completable
}
