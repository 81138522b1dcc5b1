/*
 * Room access to oven cook recommendations, each identified by meat, cut and appliance. It offers
 * a reactive read of the matching row, an existence check and an upsert of one or more rows.
 */
package com.ixlevex.android.data.feature.thermometer.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixlevex.android.data.feature.thermometer.local.db.entity.OvenCookRecommendationEntity

import io.reactivex.Completable
import io.reactivex.Single

@Dao
abstract class OvenCookRecommendationDao {
    /**
     * Emits the row that matches all three keys; Room's Single signals an error instead of a value
     * when no row matches.
     */
    @Query("SELECT * FROM OvenCookRecommendationEntity where appliance = :appliance and meat = :meat and cut = :cut")
    abstract fun readRecommendation(meat: String, cut: String, appliance: String): Single<OvenCookRecommendationEntity>

    @Query("SELECT EXISTS(SELECT * FROM OvenCookRecommendationEntity where appliance = :appliance and meat = :meat and cut = :cut)")
    abstract fun readRecommendationExists(meat: String, cut: String, appliance: String): Single<Boolean>

    /**
     * REPLACE overwrites a row with the same primary key, so saving a recommendation again updates
     * it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun createRecommendation(vararg ovenCookRecommendationEntity: OvenCookRecommendationEntity): Completable
}
