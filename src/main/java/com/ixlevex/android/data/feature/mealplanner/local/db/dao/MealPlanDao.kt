/*
 * Room access to meal_plan_table, where each call returns an RxJava Single or Completable that
 * runs its query only once subscribed.
 */
package com.ixlevex.android.data.feature.mealplanner.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixlevex.android.data.feature.mealplanner.local.db.entity.MealPlanEntity
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface MealPlanDao {

    @Query("SELECT * FROM meal_plan_table ORDER BY lastModified ASC")
    fun getPlans(): Single<List<MealPlanEntity>>

    /**
     * The Single fails instead of emitting when no row has this id.
     */
    @Query("SELECT * FROM meal_plan_table where id=:id")
    fun getPlanById(id: String): Single<MealPlanEntity>

    /**
     * IGNORE skips conflicting rows instead of replacing them, so re-inserting a plan keeps the
     * stored copy.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(item: MealPlanEntity): Completable

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(mealPlanList: List<MealPlanEntity>): Completable

    @Query("DELETE FROM meal_plan_table where id=:id")
    fun delete(id: String): Completable

    /**
     * Deletes every row in the table, not a single plan.
     */
    @Query("DELETE FROM meal_plan_table")
    fun deletePlan(): Completable
}
