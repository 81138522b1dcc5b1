/*
 * Keeps the meal planner's local cache: one meal plan and its items in two DAOs, recipes stored
 * per plan item through the recipe DAO, and a migration flag and sync time in shared preferences.
 * Most methods wrap a DAO call in an RxJava type, convert entities to models with mapper objects
 * and subscribe on the io scheduler. Recipes for a plan item are keyed by a local content id built
 * from plan id, item id and recipe id, which links saveRecipesAndMapIds, saveRecipeForMealPlans
 * and getRecipe. Shopping and schedule flags change by read-modify-write: load the item entity,
 * set a field, insert it again.
 */
package com.ixlevex.android.data.feature.mealplanner.local

import android.content.Context
import com.ixlevex.android.data.feature.mealplanner.MealPlanDto
import com.ixlevex.android.data.feature.mealplanner.MealPlanRecipeDto
import com.ixlevex.android.data.feature.mealplanner.MealPlanRecipesDto
import com.ixlevex.android.data.feature.mealplanner.local.db.dao.MealPlanDao
import com.ixlevex.android.data.feature.mealplanner.local.db.dao.MealPlanItemDao
import com.ixlevex.android.data.feature.mealplanner.local.db.entity.MealPlanItemEntity
import com.ixlevex.android.data.feature.mealplanner.local.mapper.MealPlanDtoToEntityMapper
import com.ixlevex.android.data.feature.mealplanner.local.mapper.MealPlanEntityToModelMapper
import com.ixlevex.android.data.feature.mealplanner.local.mapper.MealPlanItemEntityToModelMapper
import com.ixlevex.android.data.feature.mealplanner.local.mapper.MealPlanItemsDtoToEntityMapper
import com.ixlevex.android.data.feature.mealplanner.local.mapper.MealPlanItemsEntitiesToModelMapper
import com.ixlevex.android.data.feature.mealplanner.local.mapper.MealPlanItemsToEntityMapper
import com.ixlevex.android.data.feature.mealplanner.model.MealPlan
import com.ixlevex.android.data.feature.mealplanner.model.MealPlanItem
import com.ixlevex.android.data.feature.recipe.local.dao.RecipeDao
import com.ixlevex.android.data.feature.recipe.mapper.FeedToRecipeMapper
import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.data.feature.recipe.model.ScheduledRecipe
import com.ixlevex.android.data.local.exception.NotCachedException
import com.ixlevex.android.storage.AppDataSource
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class MealPlannerLocalDataStore(
    private val appDataSource: AppDataSource,
    private val mealPlanDao: MealPlanDao,
    private val mealPlanItemDao: MealPlanItemDao,
    private val recipeDao: RecipeDao,
    context: Context
) {
    /**
     * Holds the migration flag and the last sync time, in a private file separate from other
     * preferences.
     */
    private val preferences = context.getSharedPreferences(
        MEAL_PLANNER_SHARED_PREFS,
        Context.MODE_PRIVATE
    )

    /**
     * The returned model is mapped from the entity that was inserted, not read back from the
     * database. subscribeOn sits after the first map but still moves the whole upstream, mapping
     * included, to io.
     */
    fun saveMealPlan(mealPlanDto: MealPlanDto): Single<MealPlan> {
        return Single.fromCallable { mealPlanDto }
            .map(MealPlanDtoToEntityMapper())
            .subscribeOn(Schedulers.io())
            .flatMap { mealPlanEntity ->
                mealPlanDao.insert(mealPlanEntity)
                    .toSingleDefault(mealPlanEntity)
            }
            .map(MealPlanEntityToModelMapper())
    }

    /**
     * Only the first row is used; an empty list becomes a NotCachedException error, so callers can
     * tell "no plan cached" apart from a success.
     */
    fun getMealPlan(): Single<MealPlan> {
        return mealPlanDao.getPlans()
            .map { mealPlans ->
                if (mealPlans.isEmpty()) {
                    throw NotCachedException("Meal Plan is not cached")
                }
                mealPlans[0]
            }
            .map(MealPlanEntityToModelMapper())
            .subscribeOn(Schedulers.io())
    }

    /**
     * No subscribeOn is added here, unlike most methods, so the work runs on whatever scheduler
     * the subscriber or DAO supplies.
     */
    fun deleteMealPlan(): Completable {
        return mealPlanDao.deletePlan()
    }

    /**
     * Returns raw entities rather than models, unlike the other item readers.
     */
    fun getPlanItems(mealPlanId: String): Single<List<MealPlanItemEntity>> {
        return mealPlanItemDao.getItems(mealPlanId)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Emits a freshly mapped model list each time the DAO's Flowable emits.
     */
    fun getPlanItemsUpdates(): Flowable<List<MealPlanItem>> {
        return mealPlanItemDao.getItemsUpdates()
            .map(MealPlanItemsEntitiesToModelMapper())
            .subscribeOn(Schedulers.io())
    }

    fun getAllItems(): Single<List<MealPlanItem>> {
        return mealPlanItemDao.getAllItems()
            .map(MealPlanItemsEntitiesToModelMapper())
            .subscribeOn(Schedulers.io())
    }

    fun getItemsForShopping(inShopping: Boolean): Single<List<MealPlanItem>> {
        return mealPlanItemDao.getItemsForShopping(inShopping)
            .map(MealPlanItemsEntitiesToModelMapper())
            .subscribeOn(Schedulers.io())
    }

    fun saveItems(mealPlanItems: List<MealPlanItemEntity>): Completable {
        return mealPlanItemDao.insertAll(mealPlanItems)
            .subscribeOn(Schedulers.io())
    }

    /**
     * After insertAll completes, emits the same entity list that was inserted; an insert error
     * fails the Single and nothing is emitted.
     */
    fun saveDtoItems(mealPlanItems: List<MealPlanRecipeDto>): Single<List<MealPlanItemEntity>> {
        return Single.fromCallable { mealPlanItems }
            .subscribeOn(Schedulers.io())
            .map(MealPlanItemsDtoToEntityMapper())
            .flatMap { entityItems ->
                mealPlanItemDao
                    .insertAll(entityItems)
                    .andThen(Single.just(entityItems))
            }
    }

    /**
     * Models go to entities, are inserted, and are mapped back, so the result reflects what the
     * mappers keep in the round trip.
     */
    fun saveMealPlanItems(mealPlanItems: List<MealPlanItem>): Single<List<MealPlanItem>> {
        return Single.fromCallable { mealPlanItems }
            .subscribeOn(Schedulers.io())
            .map(MealPlanItemsToEntityMapper())
            .flatMap { entityItems ->
                mealPlanItemDao
                    .insertAll(entityItems)
                    .andThen(Single.just(entityItems))
            }
            .map(MealPlanItemsEntitiesToModelMapper())
    }

    fun getPlanItem(mealPlanItemId: String): Single<MealPlanItem> {
        return mealPlanItemDao.getItem(mealPlanItemId)
            .subscribeOn(Schedulers.io())
            .map(MealPlanItemEntityToModelMapper())
    }

    fun deleteItemsByIds(mealPlanItemIds: List<String>): Completable {
        return mealPlanItemDao.deleteItemsByIds(mealPlanItemIds)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Emits the count reported by the DAO; clearUserData drops it.
     */
    fun deleteAllItems(): Single<Int> {
        return mealPlanItemDao.deleteAll()
    }

    fun deleteMadeItems(mealPlanId: String): Completable {
        return mealPlanItemDao.deleteMadeItems(mealPlanId)
    }

    fun getRecipeMealPlans(recipeId: String): Single<List<MealPlanItem>> {
        return mealPlanItemDao.getItemsForRecipeId(recipeId)
            .map(MealPlanItemsEntitiesToModelMapper())
            .subscribeOn(Schedulers.io())
    }

    /**
     * The result is true when the plan has any item whose made flag equals isMade; for example
     * isMade = false gives true if at least one item is not made.
     */
    fun hasItemsNotMade(mealPlanId: String, isMade: Boolean): Single<Boolean> {
        return mealPlanItemDao.getItemsByMade(mealPlanId, isMade)
            .subscribeOn(Schedulers.io())
            .map { items -> items.isNotEmpty() }
    }

    /**
     * The plan is deleted first; if that fails, the item delete is never subscribed.
     * deleteAllItems() builds its Single right away, but it only runs after the plan delete
     * completes.
     */
    fun clearUserData() : Completable {
        return deleteMealPlan()
            .andThen(Completable.fromSingle(deleteAllItems()))
    }

    /**
     * apply writes to disk in the background, yet the in-memory value is visible to
     * isMigrationDone at once.
     */
    fun onMigrationDone() {
        val editor = preferences.edit()
        editor.putBoolean(IS_MIGRATION_DONE_KEY, true)
        editor.apply()
    }

    /**
     * Reads false until onMigrationDone has run at least once.
     */
    fun isMigrationDone(): Boolean {
        return preferences.getBoolean(IS_MIGRATION_DONE_KEY, false)
    }

    /**
     * Saving finishes before the cleanup, so the ids just stored are the list handed to
     * deleteLocalSourceRecipesExceptForContentIds, along with the meal plan item table name.
     */
    fun saveAndCleanupRecipes(mealPlanRecipesDto: MealPlanRecipesDto): Completable {
        return saveRecipesAndMapIds(mealPlanRecipesDto)
            .flatMapCompletable { recipeIds ->
                recipeDao.deleteLocalSourceRecipesExceptForContentIds(
                    recipeIds,
                    MealPlanItemEntity.TABLE_MEAL_PLAN_ITEM
                )
            }
    }

    /**
     * All saves run synchronously inside Single.create on io, and the id list is emitted only
     * after every item is handled. An exception thrown while mapping or storing reaches the
     * subscriber as an error.
     */
    private fun saveRecipesAndMapIds(mealPlanRecipesDto: MealPlanRecipesDto): Single<List<String>> {
        return Single.create<List<String>> { emmiter ->
            val feedMapper = FeedToRecipeMapper()
            // Holds one id per item with a non-null recipe list, in item order.
            val ids = arrayListOf<String>()

            mealPlanRecipesDto.items.forEach { mealPlanItemDto ->
                mealPlanItemDto.recipes?.let {
                    // Only the first recipe of each item is stored; a non-null but empty list
                    // throws here and fails the whole Single.
                    val recipe = feedMapper.apply(it[0])
                    val localContentId = getRecipeLocalContentId(
                        mealPlanItemDto.mealPlanId,
                        mealPlanItemDto.id,
                        mealPlanItemDto.recipeId
                    )

                    // The cleanup delete in saveAndCleanupRecipes binds each id as a parameter,
                    // so it takes the id as saveRecipe stores it.
                    ids.add(localContentId)
                    saveRecipe(recipe, localContentId)
                }
            }

            emmiter.onSuccess(ids)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Same saving as saveAndCleanupRecipes, without deleting anything.
     */
    fun saveRecipes(mealPlanRecipesDto: MealPlanRecipesDto): Completable {
        return saveRecipesAndMapIds(mealPlanRecipesDto).ignoreElement()
    }

    /**
     * Stores the same recipe once per plan item under that item's own content id, so getRecipe
     * finds it for each of them; an empty list completes having stored nothing.
     */
    fun saveRecipeForMealPlans(mealPlansForRecipe: List<MealPlanItem>, recipe: Recipe): Completable {
        return Completable.fromAction {
            mealPlansForRecipe.forEach { mealPlanItem ->
                val localContentId = getRecipeLocalContentId(
                    mealPlanItem.mealPlanId,
                    mealPlanItem.mealPlanItemId,
                    mealPlanItem.recipeId
                )
                saveRecipe(
                    recipe,
                    localContentId
                )
            }
        }.subscribeOn(Schedulers.io())
    }

    private fun saveRecipe(recipe: Recipe, localContentId: String) {
        recipeDao.storeRecipe(
            recipe,
            localContentId,
            MealPlanItemEntity.TABLE_MEAL_PLAN_ITEM
        )
    }

    /**
     * Can return several rows for one content id; getRecipe keeps only the first.
     */
    private fun loadRecipes(localContentId: String): List<Recipe> {
        return recipeDao.getRecipesWithIngredients(
            localContentId,
            MealPlanItemEntity.TABLE_MEAL_PLAN_ITEM
        )
    }

    fun loadAllScheduleRecipes(): Single<List<ScheduledRecipe>> {
        return appDataSource.getScheduledRecipeEvents()
    }

    /**
     * Synchronous and nullable: it runs on the caller's thread.
     */
    fun loadScheduleRecipe(recipeId: String): ScheduledRecipe? {
        return appDataSource.getScheduledRecipeEventDate(recipeId)
    }

    /**
     * A null from the DAO becomes a NotCachedException error rather than an empty result.
     */
    fun loadRecipeById(recipeId: String): Single<Recipe> {
        return Single.create<Recipe> { emitter ->
            val recipe = recipeDao.getRecipeById(recipeId)

            recipe?.let {
                emitter.onSuccess(recipe)
            } ?: emitter.onError(NotCachedException("the requested recipe was not found"))

        }.subscribeOn(Schedulers.io())
    }

    /**
     * Looks up by the per-item content id, so it only finds recipes saved through saveRecipe for
     * this exact plan, item and recipe.
     */
    fun getRecipe(mealPlanId: String, planItemId: String, recipeId: String): Single<Recipe> {
        return Single.create<Recipe> { emitter ->
            val localContentId = getRecipeLocalContentId(mealPlanId, planItemId, recipeId)
            val recipe = loadRecipes(localContentId).firstOrNull()

            recipe?.let {
                emitter.onSuccess(it)
            } ?: emitter.onError(NotCachedException("the requested recipe was not found"))
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Same lookup as loadRecipeById but with no subscribeOn, so the DAO call runs on the
     * subscribing thread.
     */
    fun getRecipeBy(recipeId: String): Single<Recipe> {
        return Single.create<Recipe> { emitter ->
            recipeDao.getRecipeById(recipeId)?.let {
                emitter.onSuccess(it)
            } ?: emitter.onError(NotCachedException("the requested recipe was not found"))
        }
    }

    /**
     * For plan "p1", item "i7" and recipe "r3" this gives "p1/i7/r3".
     */
    private fun getRecipeLocalContentId(planId: String, planItemId: String, recipeId: String) =
        "$planId/$planItemId/$recipeId"

    /**
     * onErrorComplete turns every failure, including a missing item, into completion, so callers
     * never see an error here.
     */
    fun onRecipeInShoppingChanged(recipeId: String, inShopping: Boolean): Completable {
        return mealPlanItemDao.getItemByRecipeId(recipeId)
            .flatMapCompletable {
                it.isInShopping = inShopping
                mealPlanItemDao.insert(it)
            }
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
    }

    /**
     * Toggles instead of setting, so two calls leave the flag as it started.
     */
    fun onRecipeScheduled(recipeId: String): Completable {
        return mealPlanItemDao.getItemByRecipeId(recipeId)
            .flatMapCompletable {
                it.isScheduled = !it.isScheduled
                mealPlanItemDao.insert(it)
            }
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
    }

    /**
     * Entities are changed in place and written back through saveItems; with no items in shopping,
     * insertAll gets an empty list.
     */
    fun onRemoveAllFromShopping(): Completable {
        return mealPlanItemDao.getItemsForShopping(true)
            .flatMapCompletable { mealPlanItems ->
                mealPlanItems.forEach { it.isInShopping = false }
                saveItems(mealPlanItems)
            }
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
    }

    fun onShoppingListItemRemoved(recipeUrlName: String): Completable {
        // getRecipeIdByUrlName runs on subscription, on the io scheduler; a failed lookup completes.
        return Single.fromCallable { recipeDao.getRecipeIdByUrlName(recipeUrlName) }
            .flatMapCompletable { recipeId ->
                mealPlanItemDao.getItemByRecipeId(recipeId)
                    .flatMapCompletable {
                        // Only the shopping flag changes; other fields are written back as they
                        // were loaded.
                        it.isInShopping = false
                        mealPlanItemDao.insert(it)
                    }
            }
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
    }

    /**
     * The time is read when the Completable is subscribed, not when this method is called, and is
     * stored in epoch milliseconds.
     */
    fun saveLastSyncTimestamp(): Completable {
        return Completable.fromCallable {
            val editor = preferences.edit()
            editor.putLong(
                MEAL_PLAN_SYNC_TIMESTAMP_KEY,
                System.currentTimeMillis()
            )
            editor.apply()
        }.onErrorComplete()
            .subscribeOn(Schedulers.io())
    }

    /**
     * Returns 0 until saveLastSyncTimestamp has run.
     */
    fun getLastSyncTimestamp(): Long {
        return preferences.getLong(MEAL_PLAN_SYNC_TIMESTAMP_KEY, 0)
    }

    /**
     * Synchronous DAO call on the caller's thread.
     */
    fun isRecipeInMealPlan(recipeId: String): Boolean {
        return mealPlanItemDao.isRecipeInMealPlan(recipeId)
    }

    /**
     * These strings name the stored file and keys on the device, so changing any of them loses
     * access to values saved earlier.
     */
    companion object {
        const val IS_MIGRATION_DONE_KEY = "is_migration_done"
        const val MEAL_PLAN_SYNC_TIMESTAMP_KEY = "meal_plan_sycn_timestamp"
        const val MEAL_PLANNER_SHARED_PREFS = "ixlevex.prefs.meal_planner"
    }
}
