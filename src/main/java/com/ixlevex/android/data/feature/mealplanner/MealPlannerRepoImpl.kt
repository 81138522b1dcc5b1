/*
 * Keeps the meal plan, its items and their recipes in step between the server and the local store,
 * and exposes them to callers as RxJava streams. A sync fetches or creates the plan first, then
 * compares the server's items with the stored ones, and finally runs a one-time migration of
 * scheduled recipes. Reads come from the local store, which only falls back to the server when the
 * plan is not cached, and items are enriched with their stored recipes. Writes go to the server
 * first and are then mirrored locally. Side effects go to the shopping list and to local
 * collections.
 */
package com.ixlevex.android.data.feature.mealplanner

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.MealPlannerRepo
import com.ixlevex.android.data.ShoppingItemsRepo
import com.ixlevex.android.data.feature.account.local.UserLocalDataStore
import com.ixlevex.android.data.feature.collection.CollectionUpdatesListener
import com.ixlevex.android.data.feature.collection.local.CollectionLocalDataStore
import com.ixlevex.android.data.feature.featureaccess.local.FeatureLocalDataStore
import com.ixlevex.android.data.feature.featureaccess.model.AccessLevel
import com.ixlevex.android.data.feature.mealplanner.exception.RecipeAlreadyAddedToMPException
import com.ixlevex.android.data.feature.mealplanner.local.MealPlannerLocalDataStore
import com.ixlevex.android.data.feature.mealplanner.local.db.entity.MealPlanItemEntity
import com.ixlevex.android.data.feature.mealplanner.local.mapper.MealPlanItemDtoToEntityMapper
import com.ixlevex.android.data.feature.mealplanner.local.mapper.MealPlanItemEntityToModelMapper
import com.ixlevex.android.data.feature.mealplanner.local.mapper.MealPlanItemsDtoToEntityMapper
import com.ixlevex.android.data.feature.mealplanner.local.mapper.MealPlanItemsToEntityMapper
import com.ixlevex.android.data.feature.mealplanner.mapper.MapScheduledToMealPanItems
import com.ixlevex.android.data.feature.mealplanner.model.MealPlan
import com.ixlevex.android.data.feature.mealplanner.model.MealPlanExtraRecipes
import com.ixlevex.android.data.feature.mealplanner.model.MealPlanItem
import com.ixlevex.android.data.feature.mealplanner.model.MealPlanRecipesCarouselModel
import com.ixlevex.android.data.feature.mealplanner.remote.MealPlannerRemoteDataStore
import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.data.feature.recipe.remote.RecipeRemoteDataStore
import com.ixlevex.android.data.local.exception.NotCachedException

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

/**
 * Coordinates the remote and local meal planner stores with the shopping list, collections, user
 * settings and feature access; the only mutable state is the pending plan-creation request below.
 */
class MealPlannerRepoImpl(
    private val mealPlannerLocalDataStore: MealPlannerLocalDataStore,
    private val mealPlannerRemoteDataStore: MealPlannerRemoteDataStore,
    private val shoppingItemsRepo: ShoppingItemsRepo,
    private val userLocalDS: UserLocalDataStore,
    private val collectionLocalDataStore: CollectionLocalDataStore,
    private val collectionUpdatesListener: CollectionUpdatesListener,
    private val recipeRemoteDataStore: RecipeRemoteDataStore,
    private val featureLocalDataStore: FeatureLocalDataStore
) : MealPlannerRepo {
    private val yLog = YLog.getLogger(this)
    /**
     * Non-null once a plan creation has started; while it is not disposed, createMealPlan reuses
     * createMealPlanSingle instead of sending another create request.
     */
    private var createMealPlanDisposable: Disposable? = null
    /**
     * Only read after createMealPlanDisposable has been set, which happens right after this is
     * assigned, so it is never read uninitialised.
     */
    private lateinit var createMealPlanSingle: Single<MealPlan>

    /**
     * Reads the cached plan; on any local error, such as nothing cached yet, it falls back to
     * syncMealPlan, which fetches the plan from the server or creates one.
     */
    override val mealPlan: Single<MealPlan> get() =
        mealPlannerLocalDataStore.getMealPlan()
            .onErrorResumeNext(syncMealPlan())

    /**
     * The order is fixed: the plan id is needed to sync items, and the migration runs only after
     * the item sync completes without error.
     */
    override fun syncMealPlanner(): Completable {
        return syncMealPlan()
            .flatMapCompletable { mealPlan ->
                return@flatMapCompletable syncMealPlanItems(mealPlan.id)
            }
            .doOnComplete {
                migrateScheduledToPlanner()
            }
    }

    /**
     * The server returns a list of plans. When it is not empty, only the first is saved and
     * returned. When it is empty, a new plan is created on the server and saved.
     */
    private fun syncMealPlan(): Single<MealPlan> {
        return mealPlannerRemoteDataStore.getMealPlan()
            .flatMap { mealPlanDto ->
                return@flatMap when {
                    mealPlanDto.items.isNotEmpty() -> mealPlannerLocalDataStore.saveMealPlan(mealPlanDto.items[0])
                    else -> createMealPlan()
                }
            }
    }

    /**
     * The last-sync timestamp is written only after the local store has been reconciled, so a
     * failed sync leaves the previous timestamp in place.
     */
    override fun syncMealPlanItems(mealPlanId: String): Completable =
        getAllMealPlanItems(mealPlanId)
                .flatMapCompletable { syncMealPlanItemsWithRemote(it) }
                .andThen(mealPlannerLocalDataStore.saveLastSyncTimestamp())

    /**
     * Waits for both the server recipes and the stored items of the plan, and fails if either
     * source fails.
     */
    private fun getAllMealPlanItems(mealPlanId: String): Single<Pair<MealPlanRecipesDto, List<MealPlanItemEntity>>> =
        Single.zip(
            mealPlannerRemoteDataStore.getMealPlanRecipes(mealPlanId),
            mealPlannerLocalDataStore.getPlanItems(mealPlanId),
            BiFunction { recipesDto: MealPlanRecipesDto, localEntities: List<MealPlanItemEntity> ->
                return@BiFunction Pair(recipesDto, localEntities)
            }
        )

    private fun syncMealPlanItemsWithRemote(allItems: Pair<MealPlanRecipesDto, List<MealPlanItemEntity>>): Completable {
        val mealPlanRecipes = allItems.first
        val localSavedItems = allItems.second

        // Converts the server items to entities so they can be compared with the stored entities
        // by equality in the two minus calls below.
        val mapper = MealPlanItemsDtoToEntityMapper()
        val planItemsToSave = mapper.apply(mealPlanRecipes.items)

        val notCalculatedItemsToSave = planItemsToSave.minus(localSavedItems)
        val outdatedItemsToRemove = localSavedItems.minus(planItemsToSave)

        // Copies the stored isInShopping and isScheduled flags onto the incoming entity with the
        // same mealPlanItemId. For example, if stored item "a" has isInShopping true and the
        // server sends "a" with a new field, the fresh copy is saved with isInShopping true.
        localSavedItems.forEach { localItem ->
            notCalculatedItemsToSave
                .firstOrNull { itemToSave -> itemToSave.mealPlanItemId == localItem.mealPlanItemId }
                ?.isInShopping = localItem.isInShopping

            notCalculatedItemsToSave
                .firstOrNull { itemToSave -> itemToSave.mealPlanItemId == localItem.mealPlanItemId }
                ?.isScheduled = localItem.isScheduled
        }

        // Deletes must run before saves. An item that changed on the server (same id, different
        // fields) is in both lists, so saving first would let the delete remove the fresh copy.
        // Recipes are saved before the items: the plan list reads each item's recipe when the
        // items change, and drops an item whose recipe is not stored yet.
        return mealPlannerLocalDataStore.deleteItemsByIds(outdatedItemsToRemove.map { it.mealPlanItemId })
            .andThen(mealPlannerLocalDataStore.saveAndCleanupRecipes(mealPlanRecipes))
            .andThen(mealPlannerLocalDataStore.saveItems(notCalculatedItemsToSave))
    }

    /**
     * Re-emits whenever the stored items change. A paywalled planner, or no items at all, emits an
     * empty list rather than nothing, so observers still receive an update.
     */
    override val mealPlanUpdates: Flowable<List<MealPlanItem>> get() {
        return mealPlannerLocalDataStore.getPlanItemsUpdates()
            .flatMap {mealPlanItemsList ->
                when {
                    featureLocalDataStore.getFeaturesAccessModel().mealPlanner == AccessLevel.ON_PAYWALLED ||
                            mealPlanItemsList.isEmpty() -> {
                        return@flatMap Flowable.fromCallable { emptyList<MealPlanItem>() }
                    }
                    else -> {
                        // Each item is given its recipe, and items whose recipe is still null are
                        // dropped. The rest are sorted by mealPlanItemId without regard to case,
                        // so the order does not depend on the order of the recipe lookups.
                        return@flatMap Flowable.fromIterable(mealPlanItemsList)
                            .flatMapSingle { decoratePlanItemWithRecipe(it) }
                            .filter { it.recipe != null }
                            .toSortedList { item1, item2 ->
                                item1.mealPlanItemId.compareTo(item2.mealPlanItemId, true)
                            }
                            .toFlowable()
                    }
                }
            }
    }

    override fun getMealPlanItem(mealPlanItemId: String): Single<MealPlanItem> {
        return mealPlannerLocalDataStore.getPlanItem(mealPlanItemId)
            .flatMap { decoratePlanItemWithRecipe(it) }
    }

    /**
     * Sets the recipe, its id and the locally scheduled recipe on the item itself and returns the
     * same instance. If the recipe is not cached, the item is returned undecorated; any other
     * error is passed on.
     */
    private fun decoratePlanItemWithRecipe(item: MealPlanItem): Single<MealPlanItem> {
        return getRecipe(item.mealPlanId, item.mealPlanItemId, item.recipeId)
            .map { recipe ->
                item.recipe = recipe
                item.recipeUUID = recipe.id
                item.scheduledRecipe = mealPlannerLocalDataStore.loadScheduleRecipe(recipe.id)
                return@map item
            }
            .onErrorResumeNext { error ->
                if (error is NotCachedException) Single.just(item)
                else Single.error(error)
            }
    }

    /**
     * Returns the items only for ON_USER_ACCESS; every other access level yields an empty list.
     */
    override fun getMealPlanItemsFor(recipeId: String): Single<List<MealPlanItem>> {
        return mealPlannerLocalDataStore.getRecipeMealPlans(recipeId)
            .map { planItems ->
                when (featureLocalDataStore.getFeaturesAccessModel().mealPlanner == AccessLevel.ON_USER_ACCESS) {
                    true -> planItems
                    false -> emptyList()
                }
            }
    }

    override fun getRecipe(mealPlanId: String, planItemId: String, recipeId: String): Single<Recipe> {
        return mealPlannerLocalDataStore.getRecipe(mealPlanId, planItemId, recipeId)
    }

    /**
     * Unlike getRecipe, this lookup is moved to the io scheduler.
     */
    override fun getRecipeBy(recipeId: String): Single<Recipe> =
        mealPlannerLocalDataStore.getRecipeBy(recipeId)
        .subscribeOn(Schedulers.io())

    private fun loadRecipeByRecipeId(recipeId: String): Single<Recipe> {
        return mealPlannerLocalDataStore.loadRecipeById(recipeId)
    }

    override val mealPlanRecommendedRecipes: Single<List<MealPlanRecipesCarouselModel>> get() {
        return mealPlannerRemoteDataStore.getMealPlanRecommendedRecipes()
    }

    override fun getMealPlanExtraRecipes(carouselId: String): Single<MealPlanExtraRecipes> {
        return mealPlannerRemoteDataStore.getMealPlanExtraRecipes(carouselId)
    }

    /**
     * Synchronized so that two concurrent callers cannot both see no request in flight and each
     * start a plan creation.
     */
    @Synchronized
    private fun createMealPlan(): Single<MealPlan> {
        createMealPlanDisposable?.let {
            if (!it.isDisposed) {
                return createMealPlanSingle
            }
        }

        // The cache() call shares one server request and one local save with every subscriber. The
        // internal subscribe below starts the request immediately and ignores both outcomes,
        // because callers observe the result through the returned Single.
        createMealPlanSingle = mealPlannerRemoteDataStore.createMealPlan()
            .flatMap { mealPlanDto -> mealPlannerLocalDataStore.saveMealPlan(mealPlanDto) }
            .cache()
        createMealPlanDisposable = createMealPlanSingle.subscribe({ }, { })

        return createMealPlanSingle
    }

    /**
     * After the server delete, the plan and all its items are removed locally. A new empty plan is
     * then created so one always exists, and the number of deleted local items is returned.
     */
    override fun deleteMealPlan(mealPlanId: String): Single<Int> {
        return mealPlannerRemoteDataStore.deleteMealPlan(mealPlanId)
            .flatMap {
                mealPlannerLocalDataStore.deleteMealPlan()
                    .andThen(mealPlannerLocalDataStore.deleteAllItems())
            }
            .flatMap { numberOfDeletedItems ->
                return@flatMap createMealPlan()
                    .map { numberOfDeletedItems }
            }
    }

    override fun deleteMealPlanItem(mealPlanId: String, mealPlanItemId: String): Completable =
        mealPlannerRemoteDataStore.deleteMealPlanItem(mealPlanId, mealPlanItemId)
            .flatMapCompletable {
                // The local delete runs only after the server call succeeds, so a failed request
                // leaves the local item in place.
                mealPlannerLocalDataStore.deleteItemsByIds(mutableListOf(mealPlanItemId))
            }

    /**
     * The server response is carried through the local delete only to keep the chain a Single; it
     * is then discarded.
     */
    override fun deleteMealPlanItems(mealPlanId: String, mealPlanItemIds: List<String>): Completable =
        mealPlannerRemoteDataStore.deleteMealPlanItems(mealPlanId, mealPlanItemIds)
            .flatMap { deleteItemsDto ->
                mealPlannerLocalDataStore.deleteItemsByIds(mealPlanItemIds)
                    .toSingle { deleteItemsDto }
            }
            .ignoreElement()

    override fun onLogout(): Completable =
        mealPlannerLocalDataStore.clearUserData()

    /**
     * Returns the count of deleted items reported by the server, not by the local delete.
     */
    override fun deleteMadeOnlyItems(mealPlanId: String): Single<Int> = mealPlannerRemoteDataStore
        .deleteMadeItems(mealPlanId)
        .flatMap { deleteItemsDto ->
            mealPlannerLocalDataStore.deleteMadeItems(mealPlanId)
                .toSingle { deleteItemsDto.deleted }
        }

    /**
     * Any error, including having no cached plan, is reported as false rather than failing.
     */
    override fun hasItemsNotMade(): Single<Boolean> {
        return mealPlannerLocalDataStore.getMealPlan()
            .flatMap { mealPlan ->
                mealPlannerLocalDataStore.hasItemsNotMade(mealPlan.id, false)
            }
            .onErrorResumeNext {
                return@onErrorResumeNext Single.just(false)
            }
    }

    /**
     * Resolves the id of the cached plan for callers that do not have it, such as the migration.
     */
    private fun addMealPlanRecipes(items: List<MealPlanItem>): Completable {
        return mealPlannerLocalDataStore.getMealPlan()
            .flatMapCompletable { plandId -> addMealPlanRecipes(plandId.id, items) }
    }

    /**
     * Saves the returned recipes first, then saves each returned item with isInShopping set from
     * whether its full recipe is already in the shopping list. After that, yum status is updated
     * for the input items. If the recipe is already in the plan, a full item sync is run instead
     * of an error.
     */
    override fun addMealPlanRecipes(mealPlanId: String, items: List<MealPlanItem>): Completable {
         return mealPlannerRemoteDataStore.addMealPlanRecipes(mealPlanId, items)
            .flatMap {
                mealPlannerLocalDataStore.saveRecipes(it).toSingleDefault(it)
            }
            .flattenAsObservable { mealPlanRecipes -> mealPlanRecipes.items }
            .map(MealPlanItemDtoToEntityMapper())
            .flatMap { mealPlanItem ->
                loadRecipeByRecipeId(mealPlanItem.recipeId)
                    .map { recipe ->
                        mealPlanItem.isInShopping = shoppingItemsRepo.isFullRecipeInShopping(recipe)
                        return@map mealPlanItem
                    }
                    .toObservable()
            }
            .toList()
            .flatMapCompletable { mealPlanItems ->
                mealPlannerLocalDataStore.saveItems(mealPlanItems)
            }
            .andThen(updateRecipesYumStatus(items))
            .onErrorResumeNext { throwable ->
                when (throwable is RecipeAlreadyAddedToMPException) {
                    true -> syncMealPlanItems(mealPlanId)
                    false -> Completable.error(throwable)
                }
            }
    }

    /**
     * Each update is subscribed on its own inside the action, so the Completable finishes without
     * waiting for those updates, and their errors do not reach the caller. Items without a
     * recipeUUID are skipped.
     */
    private fun updateRecipesYumStatus(items: List<MealPlanItem>): Completable {
        return Completable.fromAction {
            items.forEach { mealPlanItem ->
                val recipeUuid = mealPlanItem.recipeUUID ?: return@forEach
                collectionLocalDataStore.updateYumRecipe(recipeUuid)
                    .doOnSuccess {
                        collectionUpdatesListener.onCollectionChanged(setOf("all-yums"))
                    }
                    .subscribe()
            }
        }
        .observeOn(Schedulers.io())
    }

    /**
     * Same fire-and-forget pattern as updateRecipesYumStatus: each recipe is added to the
     * "Scheduled and Made" collection without the result being awaited.
     */
    private fun updateScheduleAndMadeCollection(items: List<MealPlanItem>): Completable {
        return Completable.fromAction {
            items.forEach { mealPlanItem ->
                val recipeUuid = mealPlanItem.recipeUUID ?: return@forEach
                updateScheduleAndMadeCollection(recipeUuid)
                    .subscribe()
            }
        }
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
    }

    private fun updateScheduleAndMadeCollection(uuid: String): Completable {
        return collectionLocalDataStore.onRecipeAddedToCollection("Scheduled and Made", uuid)
            .doOnSuccess {
                collectionUpdatesListener.onCollectionChanged(setOf("Scheduled and Made"))
            }
            .ignoreElement()
    }

    /**
     * The collection update is started before the server's updated items are stored locally, and
     * the server response, not the input list, is what gets saved.
     */
    override fun updateMealPlanItems(mealPlanId: String, items: List<MealPlanItem>): Completable {
        return mealPlannerRemoteDataStore.updateMealPlanRecipe(mealPlanId, items)
            .flatMap { updateItemsDto -> updateScheduleAndMadeCollection(items).toSingle { updateItemsDto } }
            .map {
                return@map MealPlanItemsDtoToEntityMapper().apply(it.items)
            }
            .flatMapCompletable { updatedEntities ->
                mealPlannerLocalDataStore.saveItems(updatedEntities)
            }
    }

    /**
     * Loads and decorates the item, adds its recipe's ingredients using the user's measurement
     * setting, and stores isInShoppingList true only after that add succeeds. It then asks for a
     * shopping list sync with argument 1.
     */
    override fun addRecipeToShopping(mealPlanItemId: String, recipeId: String): Single<MealPlanItem> =
        mealPlannerLocalDataStore.getPlanItem(mealPlanItemId)
            .flatMap { decoratePlanItemWithRecipe(it) }
            .flatMap { planItem -> addToShopping(planItem).toSingle { planItem } }
            .flatMap { planItem ->
                planItem.isInShoppingList = true
                mealPlannerLocalDataStore
                    .saveItems(MealPlanItemsToEntityMapper().apply(mutableListOf(planItem)))
                    .toSingle { planItem }
            }
            .doOnSuccess {
                shoppingItemsRepo.shouldStartShoppingListSync(1)
            }


    private fun addToShopping(item: MealPlanItem): Completable {
        // The imperial-or-metric choice is read at call time and passed along with the recipe to
        // the shopping list.
        val areImperial = userLocalDS.areMeasurementsImperial()
        return shoppingItemsRepo.addRecipeAsShoppingListItems(item.recipe, areImperial)
    }

    /**
     * Adds every item returned for getItemsForShopping(false) to the shopping list. It stops at
     * the first failure and returns the decorated items.
     */
    override fun addAllItemsToShopping(): Single<List<MealPlanItem>> =
        mealPlannerLocalDataStore.getItemsForShopping(false)
            .flatMapObservable { Observable.fromIterable(it) }
            .flatMapSingle { decoratePlanItemWithRecipe(it) }
            .flatMapSingle { planItem -> addToShopping(planItem).toSingle { planItem } }
            .toList()
            .doOnSuccess {
                shoppingItemsRepo.shouldStartShoppingListSync(1)
            }

    /**
     * The item is saved with isInShoppingList false before the recipe is removed from the shopping
     * list. If the removal fails, the local flag has already changed.
     */
    override fun removeRecipeFromShopping(mealPlanItemId: String, recipeId: String): Completable =
        getMealPlanItem(mealPlanItemId)
            .flatMap { planItem ->
                planItem.isInShoppingList = false
                mealPlannerLocalDataStore
                    .saveItems(MealPlanItemsToEntityMapper().apply(mutableListOf(planItem)))
                    .toSingle { planItem }
            }
            .flatMapCompletable { removeFromShopping(recipeId) }
            .doOnComplete {
                shoppingItemsRepo.shouldStartShoppingListSync(1)
            }

    /**
     * Clears the flag on every stored item and removes each recipe from the shopping list, then
     * saves all items in one call. Any single removal failure stops the whole chain before
     * anything is saved.
     */
    override fun removeAllItemsFromShopping(): Single<List<MealPlanItem>> {
        return mealPlannerLocalDataStore.getAllItems()
            .flatMapObservable{ Observable.fromIterable(it) }
            .flatMapSingle {
                it.isInShoppingList = false
                removeFromShopping(it.recipeId)
                    .toSingle { it }
            }
            .toList()
            .flatMap {
                mealPlannerLocalDataStore
                    .saveItems(MealPlanItemsToEntityMapper().apply(it))
                    .toSingle { it }
            }
            .doOnSuccess {
                shoppingItemsRepo.shouldStartShoppingListSync(1)
            }
    }

    private fun removeFromShopping(recipeId: String): Completable {
        return shoppingItemsRepo.removeRecipeAndIngredientsFromShoppingList(recipeId)
    }

    /**
     * Runs only for yummable recipes that carry meal plan data and did not come from
     * "meal_plan_item_table". It compares the recipe's plans with the stored ones, deleting those
     * gone and saving new ones, then stores the recipe for its plans. It is subscribed here, and
     * results are only logged.
     */
    override fun saveMealPlanItems(recipe: Recipe) {
        val mealPlansForRecipe = recipe.recipeMealPlans
        if (recipe.localSourceArea != "meal_plan_item_table" && mealPlansForRecipe != null && recipe.isYummableType) {
            val recipeUuid = recipe.recipeId
            mealPlannerLocalDataStore.getRecipeMealPlans(recipeUuid)
                .flatMapCompletable { previousMealPlansForRecipe ->
                    val toSave = mealPlansForRecipe.minus(previousMealPlansForRecipe)
                    val toDelete = previousMealPlansForRecipe.minus(mealPlansForRecipe)

                    mealPlannerLocalDataStore
                        .deleteItemsByIds(toDelete.map { it.mealPlanItemId })
                        .andThen(mealPlannerLocalDataStore.saveMealPlanItems(toSave))
                        .ignoreElement()
                }
                .andThen(mealPlannerLocalDataStore.saveRecipeForMealPlans(mealPlansForRecipe, recipe))
                .subscribe(
                    { yLog.v("saveMealPlanItems: onSuccess") },
                    { error -> yLog.e("saveMealPlanItems: onError", error) }
                )
        }
    }


    /**
     * Moves the locally scheduled recipes into the meal plan once, if the user has meal planner access:
     * fetches each scheduled recipe, skips the ones that failed to load, adds the rest to the meal plan
     * and marks the migration as done.
     */
    fun migrateScheduledToPlanner() {
        // The migration flag makes this a one-time step; users without ON_USER_ACCESS have it
        // marked done straight away, with nothing moved.
        if (!mealPlannerLocalDataStore.isMigrationDone()) {
            if (featureLocalDataStore.getFeaturesAccessModel().mealPlanner == AccessLevel.ON_USER_ACCESS) {
                mealPlannerLocalDataStore.loadAllScheduleRecipes()
                    .flatMapObservable { Observable.fromIterable(it) }
                    .flatMapSingle { scheduledRecipe ->
                        recipeRemoteDataStore.fetchRecipe(scheduledRecipe.recipeId)
                    }
                    .filter { !it.isErrorLoading }
                    .toList()
                    .map(MapScheduledToMealPanItems())
                    .flatMapCompletable { addMealPlanRecipes(it) }
                    .doFinally {
                        // Runs on success and on error, so a failed migration is still marked done
                        // and is not retried.
                        mealPlannerLocalDataStore.onMigrationDone()
                    }
                    .subscribe(
                        { yLog.d("migrateScheduledToPlanner: complete") },
                        { error -> yLog.e("migrateScheduledToPlanner: error", error) }
                    )
            } else {
                mealPlannerLocalDataStore.onMigrationDone()
            }
        }
    }

    /**
     * Sets isMade on the decorated item and sends it through updateMealPlanItems, which also
     * touches the "Scheduled and Made" collection. The same item instance is returned.
     */
    override fun updateMadeItem(isMade: Boolean, mealPlanItemId: String, mealPlanId: String): Single<MealPlanItem> =
        getMealPlanItem(mealPlanItemId)
            .map {
                it.isMade = isMade
                return@map it
            }
            .flatMap {
                updateMealPlanItems(mealPlanId, mutableListOf(it))
                    .toSingleDefault(it)
            }

    override fun updateScheduleRecipe(recipe: Recipe): Completable {
        val recipeId = recipe.recipeId
        return mealPlannerLocalDataStore.onRecipeScheduled(recipeId)
    }

    override val lastSyncTimestamp: Long get() =
        mealPlannerLocalDataStore.getLastSyncTimestamp()

    /**
     * Re-derives isInShoppingList for every stored item of the plan from whether its full recipe
     * is in the shopping list, and saves them. Any error is swallowed so callers always see
     * completion, and the work runs on the io scheduler.
     */
    override fun updateShoppingListStatus(): Completable =
        mealPlan
            .flatMap { mealPlannerLocalDataStore.getPlanItems(it.id) }
            .flatMapObservable { Observable.fromIterable(it) }
            .map(MealPlanItemEntityToModelMapper())
            .flatMapSingle{ decoratePlanItemWithRecipe(it) }
            .flatMapSingle{
                it.isInShoppingList = shoppingItemsRepo.isFullRecipeInShopping(it.recipe)
                Single.just(it)
            }
            .toList()
            .flatMapCompletable { mealPlannerLocalDataStore.saveItems(MealPlanItemsToEntityMapper().apply(it)) }
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
}
