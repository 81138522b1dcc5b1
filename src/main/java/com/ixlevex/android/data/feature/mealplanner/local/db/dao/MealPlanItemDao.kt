/*
 * Room queries over meal_plan_item that read entries as whole lists, by plan, by made state, by
 * recipe or by shopping flag. Rows come back oldest first by addedAt. Writes return Completable,
 * and deleteAll returns a Single. isRecipeInMealPlan differs from the rest because it returns a
 * plain Boolean instead of an Rx type.
 */
package com.ixlevex.android.data.feature.mealplanner.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixlevex.android.data.feature.mealplanner.local.db.entity.MealPlanItemEntity
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface MealPlanItemDao {

    @Query("SELECT * FROM meal_plan_item order by addedAt ASC")
    fun getAllItems(): Single<List<MealPlanItemEntity>>

    /**
     * Room emits the whole ordered list again each time meal_plan_item changes, so subscribers see
     * every later write.
     */
    @Query("SELECT * FROM meal_plan_item order by addedAt ASC")
    fun getItemsUpdates(): Flowable<List<MealPlanItemEntity>>

    @Query("SELECT * FROM meal_plan_item WHERE mealPlanId=:mealPlanId order by addedAt ASC")
    fun getItems(mealPlanId: String): Single<List<MealPlanItemEntity>>

    @Query("SELECT * FROM meal_plan_item WHERE mealPlanId=:mealPlanId and isMade=:isMade order by addedAt ASC")
    fun getItemsByMade(mealPlanId: String, isMade: Boolean): Single<List<MealPlanItemEntity>>

    @Query("SELECT * FROM meal_plan_item WHERE recipeId=:recipeId")
    fun getItemsForRecipeId(recipeId: String): Single<List<MealPlanItemEntity>>

    @Query("SELECT * FROM meal_plan_item WHERE inShopping=:inShopping order by addedAt ASC")
    fun getItemsForShopping(inShopping: Boolean): Single<List<MealPlanItemEntity>>

    /**
     * The Single fails when no row matches.
     */
    @Query("SELECT * FROM meal_plan_item where id=:id")
    fun getItem(id: String): Single<MealPlanItemEntity>

    /**
     * When several rows share the recipe, Room returns only the first row the query yields, with
     * no ordering applied.
     */
    @Query("SELECT * FROM meal_plan_item where recipeId=:recipeId")
    fun getItemByRecipeId(recipeId: String): Single<MealPlanItemEntity>

    /**
     * IGNORE leaves an existing conflicting row unchanged, and the Completable still completes.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(item: MealPlanItemEntity): Completable

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(mealPlanItems: List<MealPlanItemEntity>): Completable

    /**
     * Keeps only the listed plans. For example, passing ["a","b"] removes items of plan "c" and
     * leaves the items of "a" and "b".
     */
    @Query("DELETE FROM meal_plan_item WHERE mealPlanId NOT in (:mealPlanIds)")
    fun deleteItemsByIds(mealPlanIds: List<String>): Completable

    @Query("DELETE FROM meal_plan_item where id=:id")
    fun delete(id: String): Completable

    /**
     * Room stores Booleans as integers, so 1 matches entries marked as made.
     */
    @Query("DELETE FROM meal_plan_item WHERE isMade=1 and mealPlanId=:mealPlanId")
    fun deleteMadeItems(mealPlanId: String): Completable

    @Query("DELETE FROM meal_plan_item WHERE mealPlanId=:mealPlanId")
    fun deleteMealPlan(mealPlanId: String): Completable

    /**
     * Runs blocking on the calling thread, not through an Rx type.
     */
    @Query("Select * from meal_plan_item where recipeId=:recipeId")
    fun isRecipeInMealPlan(recipeId: String): Boolean

    /**
     * Emits how many rows were removed.
     */
    @Query("DELETE FROM meal_plan_item")
    fun deleteAll(): Single<Int>
}
