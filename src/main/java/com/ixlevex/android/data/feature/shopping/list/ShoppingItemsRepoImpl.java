/*
 * Serves the shopping list from the local store, changes it, and keeps it in step with the server.
 * The read methods walk local cursors into ShoppingListItem objects and attach each item's pantry
 * name. Most changes pass their changed-row count to shouldStartShoppingListSync, which starts the
 * sync timer only when the account is connected and synced and the count is above zero. A sync
 * sends local items to the remote store, maps the reply, stores it with category names taken from
 * the cached metadata, and pushes an SLSyncStatus into a BehaviorSubject. Related-recipe lookups
 * read the local cache first, fall back to the remote store on error, and set each recipe's
 * meal-plan flag.
 */
package com.ixlevex.android.data.feature.shopping.list;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.ixlevex.android.data.AccountRepo;
import com.ixlevex.android.data.PantryRepo;
import com.ixlevex.android.data.ShoppingItemsRepo;
import com.ixlevex.android.data.feature.auth.local.AuthLocalDataStore;
import com.ixlevex.android.data.feature.auth.model.ConnectedStateEnum;
import com.ixlevex.android.data.feature.facilitation.local.MetadataLocalStore;
import com.ixlevex.android.data.feature.facilitation.remote.model.GroceryCategoryDto;
import com.ixlevex.android.data.feature.facilitation.remote.model.MetadataDto;
import com.ixlevex.android.data.feature.featureaccess.local.FeatureLocalDataStore;
import com.ixlevex.android.data.feature.featureaccess.model.AccessLevel;
import com.ixlevex.android.data.feature.mealplanner.local.MealPlannerLocalDataStore;
import com.ixlevex.android.data.feature.pantry.local.PantryLocalDataStore;
import com.ixlevex.android.data.feature.pantry.model.IngredientRecommendation;
import com.ixlevex.android.data.feature.pantry.model.PantryItemModel;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.feature.recipe.remote.model.IngredientLinesDto;
import com.ixlevex.android.data.feature.recognition.mapper.IngredientRecommendationCloudinaryTransformationMapper;
import com.ixlevex.android.data.feature.search.remote.mapper.UnitDtoToUnitMapper;
import com.ixlevex.android.data.feature.search.remote.model.Unit;
import com.ixlevex.android.data.feature.shopping.list.local.ShoppingListLocalDataStore;
import com.ixlevex.android.data.feature.shopping.list.mapper.CursorToShoppingListItemMapper;
import com.ixlevex.android.data.feature.shopping.list.mapper.ShoppingListsDtoToModelMapper;
import com.ixlevex.android.data.feature.shopping.list.model.SLSyncStatus;
import com.ixlevex.android.data.feature.shopping.list.model.ShoppingListItem;
import com.ixlevex.android.data.feature.shopping.list.model.ShoppingListSyncData;
import com.ixlevex.android.data.feature.shopping.list.model.ShoppingSection;
import com.ixlevex.android.data.feature.shopping.list.remote.ShoppingListRemoteDataStore;
import com.ixlevex.android.data.feature.shopping.list.remote.model.ResponseMessage;
import com.ixlevex.android.feature.shopping.list.ShoppingListShareData;
import com.ixlevex.android.util.StringUtils;
import com.ixlevex.android.util.TimeUtil;
import com.ixlevex.android.util.Util;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class ShoppingItemsRepoImpl implements ShoppingItemsRepo {
    /**
     * Read once in the constructor, so getUnits keeps using the unit system the account had when
     * this repo was built.
     */
    private final boolean                          areMeasurementsImperial;
    /**
     * A BehaviorSubject, so a new subscriber first receives the most recent sync status and then
     * later ones.
     */
    private final Subject<SLSyncStatus>            syncTaskStatus               = BehaviorSubject.create();
    private final ShoppingListRemoteDataStore      remoteDataStore;
    private final CursorToShoppingListItemMapper   cursorToShoppingListItemMapper;
    private final PantryRepo                       pantryRepo;
    /**
     * Cached metadata captured at construction; it supplies both the category names applied during
     * sync and the picker units.
     */
    private final MetadataDto                      metadata;
    private final Context                          ctx;
    /**
     * Holds the subscriptions started by the two trigger methods; shouldStartShoppingListSync
     * clears it.
     */
    private final CompositeDisposable              disposables                  = new CompositeDisposable();
    private final MealPlannerLocalDataStore        mealPlannerLocalDataStore;
    private final AuthLocalDataStore               authLocalDataStore;
    private final ShoppingListLocalDataStore       localDataStore;
    private final PantryLocalDataStore             pantryLocalStore;
    /**
     * One shared single-thread scheduler, so every sync chain is subscribed on the same thread.
     */
    private final Scheduler                        syncScheduler                = Schedulers.single();
    /**
     * Starts true in the constructor and changes only through setColdStart or direct writes to
     * this public field.
     */
    public        boolean                          coldStart;
    private final FeatureLocalDataStore featureLocalDataStore;

    public ShoppingItemsRepoImpl(Context ctx,
                                 ShoppingListRemoteDataStore remoteDataStore,
                                 ShoppingListLocalDataStore localDataStore,
                                 PantryRepo pantryRepo,
                                 MetadataLocalStore metadataLocalDataStore,
                                 AccountRepo accountRepo,
                                 MealPlannerLocalDataStore mealPlannerLocalDataStore,
                                 AuthLocalDataStore authLocalDataStore,
                                 PantryLocalDataStore pantryLocalStore,
                                 FeatureLocalDataStore featureLocalDataStore) {
        this.ctx = ctx;
        this.pantryLocalStore = pantryLocalStore;
        this.remoteDataStore = remoteDataStore;
        this.localDataStore = localDataStore;
        this.pantryRepo = pantryRepo;
        this.authLocalDataStore = authLocalDataStore;
        // blockingFirst blocks the constructing thread until the cached metadata emits; if that
        // stream completes without a value, construction throws.
        metadata = metadataLocalDataStore.getCachedMetadata().blockingFirst();
        areMeasurementsImperial = accountRepo.areMeasurementsImperial();
        this.mealPlannerLocalDataStore = mealPlannerLocalDataStore;
        coldStart = true;
        // The mapper is given the account repo, so cursor rows are mapped with account settings.
        cursorToShoppingListItemMapper = new CursorToShoppingListItemMapper(accountRepo);
        this.featureLocalDataStore = featureLocalDataStore;
    }

    @Override
    public Single<List<ShoppingListItem>> getShoppingListAisleGroupsUnique() {

        return Single.fromCallable(() -> {

            List<ShoppingListItem> result = new ArrayList<>();

            // The cursor is closed by try-with-resources even when mapping a row throws.
            try (final Cursor shoppingListCursor = localDataStore.getShoppingListAisleGroupsUnique()) {

                // On an empty cursor moveToFirst fails and isAfterLast is already true, so the
                // loop does not run and an empty list is returned.
                shoppingListCursor.moveToFirst();
                while (!shoppingListCursor.isAfterLast()) {

                    ShoppingListItem item = cursorToShoppingListItemMapper.apply(shoppingListCursor);
                    // Looks up the pantry name for each row, which is one extra local query per
                    // item.
                    item.setPantryName(this.pantryLocalStore.getPantryAssociatedItem(item.getIngredientId()));
                    result.add(item);
                    shoppingListCursor.moveToNext();
                }
            } catch (final Exception ignore) {
            }

            // Any exception while reading is swallowed above, so the caller gets the items mapped
            // before the failure (possibly none) and never an error.
            return result;
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<List<ShoppingListItem>> getShoppingListRecipeGroups() {
        return Single.fromCallable(() -> {
            List<ShoppingListItem> result = new ArrayList<>();

            try (final Cursor shoppingListCursor = localDataStore.getShoppingListRecipeGroups()) {

                shoppingListCursor.moveToFirst();
                while (!shoppingListCursor.isAfterLast()) {

                    ShoppingListItem item = cursorToShoppingListItemMapper.apply(shoppingListCursor);
                    item.setPantryName(this.pantryLocalStore.getPantryAssociatedItem(item.getIngredientId()));
                    result.add(item);
                    shoppingListCursor.moveToNext();
                }
            } catch (final Exception ignore) {
            }

            return result;
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<List<ShoppingListItem>> getShoppingListItemsForGroup(ShoppingListItem group) {
        return Single.fromCallable(() -> {
            List<ShoppingListItem> result = new ArrayList<>();

            // Rows are selected by the group's description together with its status, so the same
            // description in the open and completed sections forms two different groups.
            try (final Cursor shoppingListCursor = localDataStore.getShoppingListItemsForGroup(group.getDescription(), group.getStatus())) {

                shoppingListCursor.moveToFirst();
                while (!shoppingListCursor.isAfterLast()) {

                    ShoppingListItem item = cursorToShoppingListItemMapper.apply(shoppingListCursor);
                    item.setPantryName(this.pantryLocalStore.getPantryAssociatedItem(item.getIngredientId()));
                    result.add(item);
                    shoppingListCursor.moveToNext();
                }
            } catch (final Exception ignore) {
            }

            return result;
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<List<ShoppingSection>> getShoppingListRecipeSections() {
        // Deferred until subscription, and with no scheduler set here the query runs on whichever
        // thread subscribes.
        return Single.fromCallable(localDataStore::getShoppingListRecipeSections);
    }

    @Override
    public Single<List<ShoppingSection>> getShoppingListAisleSections() {
        return Single.fromCallable(localDataStore::getShoppingListAisleSections);
    }

    @Override
    public Single<ShoppingSection> getShoppingPurchasedSection() {
        return Single.fromCallable(localDataStore::getPurchasedSection);
    }

    @Override
    public Single<ShoppingListItem> getItem(String id) {
        return Single.fromCallable(() -> localDataStore.getShoppingListSingleItem(id));
    }

    @Override
    public Single<Boolean> deleteItem(String itemId, int groupItemsCount) {
        // The item is loaded first because both the meal-planner notice and the local removal need
        // its full record.
        return getItem(itemId)
                .map(item -> {
                    // Only items that came from a recipe notify the meal planner; that Completable
                    // is subscribed on its own and is not awaited before the removal.
                    if (item.getRecipeUrlName() != null) {
                        mealPlannerLocalDataStore.onShoppingListItemRemoved(item.getRecipeUrlName()).subscribe();
                    }
                    return item;
                })
                .map(item -> {
                    // The flag tells the local store whether the item's group holds more than one
                    // item; for example a count of 1 passes false.
                    int result = localDataStore.removeShoppingListItem(item, groupItemsCount > 1);
                    shouldStartShoppingListSync(result);

                    // Returns true when at least one row was removed; a result of 0 returns false
                    // and no sync is scheduled.
                    return result > 0;
                });
    }

    @Override
    public void triggerShoppingListSync() {

        // InProgress is emitted first, so observers see it before the asynchronous result arrives.
        onSyncStatusChanged(SLSyncStatus.InProgress.INSTANCE);
        // The timed sync is stopped because this call syncs right away.
        TimeUtil.stopShoppingListSyncTimer(ctx);
        disposables.add(getSyncShoppingListSingle(false)
                .subscribe((slSyncStatus, throwable) -> {
                    if (throwable != null) {
                        onSyncStatusChanged(new SLSyncStatus.Error(throwable));
                    } else {
                        onSyncStatusChanged(slSyncStatus);
                    }
                }));
    }

    @Override
    public void triggerShoppingListSyncOnAppOpenOrLogin() {
        // Runs a normal sync first; only after it succeeds does the local flag decide whether a
        // forced sync follows, and its status then replaces the first.
        disposables.add(getSyncShoppingListSingle(false)
                .flatMap(slSyncStatus -> {
                    if (localDataStore.needToForceInitialShoppingListSync()) {
                        return getSyncShoppingListSingle(true);
                    } else {
                        return Single.just(slSyncStatus);
                    }
                }).subscribe((slSyncStatus, throwable) -> {
                    if (throwable != null) {
                        onSyncStatusChanged(new SLSyncStatus.Error(throwable));
                    } else {
                        onSyncStatusChanged(slSyncStatus);
                    }
                }));
    }

    /**
     * The non-forced path sends the active and checked local items together with the store's
     * pantry-migration flag; either way the reply is mapped to ShoppingListSyncData and saved
     * before the status is emitted on the main thread.
     */
    private Single<SLSyncStatus> getSyncShoppingListSingle(boolean forceSync) {
        // A forced sync sends no local items and skips the pantry migration
        return (forceSync ? remoteDataStore.syncShoppingLists(new ArrayList<>(), false)
                : localDataStore.getActiveAndCheckedSLItems()
                        .flatMap(slItems -> remoteDataStore.syncShoppingLists(slItems, localDataStore.needToMigrateCheckedIngredientsToPantry())))
                .map(new ShoppingListsDtoToModelMapper())
                .flatMap(this::saveShoppingListResponse)
                .subscribeOn(syncScheduler)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Every status, including errors from both trigger methods, reaches observers only through
     * this subject.
     */
    private void onSyncStatusChanged(SLSyncStatus syncStatus) {
        syncTaskStatus.onNext(syncStatus);
    }

    @Override
    public Subject<SLSyncStatus> getSLSyncStatusObservable() {
        // Returns the subject itself rather than a read-only Observable.
        return syncTaskStatus;
    }

    /**
     * Decides whether the server reply is stored locally and which status it produces.
     */
    private Single<SLSyncStatus> saveShoppingListResponse(ShoppingListSyncData syncData) {

        return Single.fromCallable(() -> {

            // Success is the default even when nothing is stored, for example when the account is
            // not connected or the reply code is some other value.
            SLSyncStatus syncStatus = SLSyncStatus.Success.INSTANCE;
            ResponseMessage responseMessage = syncData.getResponseMessage();
            // Storing needs all of the following: a state of at least CONNECTED, a non-null
            // message, non-null items, and a code of NO_ERROR or INVALID_DEVICE_TIME.
            if (authLocalDataStore.getConnectedState().isAtLeast(ConnectedStateEnum.CONNECTED) &&
                    responseMessage != null && syncData.getItems() != null &&
                    ("NO_ERROR".equals(responseMessage.getCode()) ||
                            "INVALID_DEVICE_TIME".equals(responseMessage.getCode()))) {

                // Matches each metadata category id against each item's grocery category id,
                // categories times items; items with no matching id keep the category they already
                // have.
                if (metadata.getCategory() != null) {
                    for (GroceryCategoryDto category : metadata.getCategory()) {
                        for (ShoppingListItem i : syncData.getItems()) {
                            if (category.getCategoryId() != null && category.getCategoryId().equals(i.getGroceryCategoryId())) {
                                i.setShoppingListCategory(category.getCategoryName());
                            }
                        }
                    }
                }

                localDataStore.storeShoppingListItems(syncData);
            }

            // INVALID_DEVICE_TIME stores the items above but still reports an Error carrying the
            // server's description.
            if (responseMessage != null && "INVALID_DEVICE_TIME".equals(responseMessage.getCode())) {
                syncStatus = new SLSyncStatus.Error(responseMessage.getDescription());
            }

            return syncStatus;
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Completable cleanShoppingList() {
        // The local list is cleared before the meal planner is told everything was removed;
        // passing 1 schedules a sync however many rows were deleted.
        return Completable.fromAction(localDataStore::cleanShoppingList)
                .andThen(mealPlannerLocalDataStore.onRemoveAllFromShopping())
                .doOnComplete(() -> shouldStartShoppingListSync(1))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public void shouldStartShoppingListSync(int groupsCount) {
        // Does nothing when the count is 0 or below, or when the state is below
        // CONNECTED_AND_SYNCED, a stricter test than the CONNECTED check used when saving a sync
        // reply.
        if (authLocalDataStore.getConnectedState().isAtLeast(ConnectedStateEnum.CONNECTED_AND_SYNCED) &&
                groupsCount > 0) {
            // Disposes every subscription added by the trigger methods, so a sync in flight stops
            // delivering its status before the timer is started again.
            disposables.clear();
            TimeUtil.startShoppingListSyncTimer(ctx);
        }
    }

    @Override
    public int getShoppingListUncheckedItemsCount() {
        return localDataStore.getShoppingListUncheckedItemsCount();
    }

    @Override
    public void clearShoppingListNotInARecipeItems(boolean inRecipeGroupSelected) {
        // Runs synchronously on the caller's thread, and the rows it clears decide whether a sync
        // is scheduled.
        int result = localDataStore.clearShoppingListNotInARecipeItems(inRecipeGroupSelected);
        shouldStartShoppingListSync(result);

    }

    @Override
    public Completable clearShoppingListItemsInRecipe(String recipeUrlName) {

        // Clears the recipe's items, looks up its id in the meal plan table, and marks that recipe
        // as no longer in shopping; the sync is scheduled with 1 regardless of how many rows went.
        return Completable.fromAction(() -> localDataStore.clearShoppingListItemsInRecipe(recipeUrlName))
                .andThen(Single.fromCallable(() ->
                        localDataStore.getRecipeIdFromRecipeIxlevexId(recipeUrlName, "meal_plan_item_table")))
                .flatMapCompletable(recipeId -> mealPlannerLocalDataStore.onRecipeInShoppingChanged(recipeId, false))
                .doOnComplete(() -> shouldStartShoppingListSync(1))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<String> addIngredientAsShoppingListItem(Recipe recipe, IngredientLinesDto textIngredient, int startGroupPosition, boolean areMeasurementsImperial, int recipeServingSize) {
        // The item is inserted first, so the full-recipe check in the next step already counts it.
        return Single.fromCallable(() -> localDataStore.insertIngredientAsShoppingListItem(recipe, textIngredient, startGroupPosition, areMeasurementsImperial, true, recipeServingSize))
                .flatMap(id -> updateInShoppingForMealPlanRecipe(isFullRecipeInShopping(recipe), recipe.getId())
                        .andThen(Completable.fromAction(() -> shouldStartShoppingListSync(1)))
                        .andThen(Single.just(id))
                )
                .subscribeOn(Schedulers.io());
    }

    private Completable updateInShoppingForMealPlanRecipe(boolean isFullRecipeInShopping, String recipeId) {
        // Only a full recipe changes the meal-plan flag; a partial addition completes immediately
        // and leaves the flag as it was.
        if (isFullRecipeInShopping) {
            return Single.fromCallable(() -> localDataStore.getRecipeIdFromRecipeIxlevexId(recipeId, "meal_plan_item_table"))
                    .flatMapCompletable(recipeString -> mealPlannerLocalDataStore.onRecipeInShoppingChanged(recipeString, true))
                    .subscribeOn(Schedulers.io());
        }
        return Completable.complete();
    }

    @Override
    public Completable addRecipeAsShoppingListItems(Recipe r, boolean areMeasurementsImperial) {
        // Unlike adding one ingredient, this always marks the meal plan recipe as in shopping once
        // all its ingredients are inserted.
        return Completable.fromAction(() -> localDataStore.insertRecipeAsShoppingListItems(r, areMeasurementsImperial))
                .andThen(Single.fromCallable(() -> localDataStore.getRecipeIdFromRecipeIxlevexId(r.getId(), "meal_plan_item_table")))
                .flatMapCompletable(recipeString -> mealPlannerLocalDataStore.onRecipeInShoppingChanged(recipeString, true))
                .andThen(Completable.fromAction(() -> shouldStartShoppingListSync(1)))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<ShoppingListShareData> getShoppingListShareData() {

        // Built with no scheduler, so the cursor read runs on the subscribing thread.
        return Single.create(emitter -> {
            // key is aisle name, value is shopping list items from this aisle
            Map<String, List<ShoppingListItem>> orderedIngredients = new TreeMap<>();

            try (final Cursor shoppingListCursor = localDataStore.getShoppingListAisleGroupsAllItems()) {

                // A fresh cursor sits before the first row, so moveToNext alone visits every row
                // and skips an empty cursor.
                while (shoppingListCursor.moveToNext()) {

                    ShoppingListItem item = cursorToShoppingListItemMapper.apply(shoppingListCursor);

                    String category = item.getShoppingListCategory();
                    // Items without a category are left out of the share data.
                    if (category != null) {
                        // Lookup and insert use the same capitalized form, so categories that
                        // capitalize to the same string share one list.
                        List<ShoppingListItem> items = orderedIngredients.get(StringUtils.toCapitalized(category));
                        if (items == null) {
                            items = new ArrayList<>();
                            orderedIngredients.put(StringUtils.toCapitalized(category), items);
                        }

                        items.add(item);
                    }
                }
            } catch (final Exception ignore) {
            }

            // Read outside the try, so an exception here fails the Single, while a cursor error
            // only shortens the map.
            List<Recipe> recipeGroup = localDataStore.getShoppingListRecipes();

            emitter.onSuccess(new ShoppingListShareData(orderedIngredients, recipeGroup));
        });
    }

    @Override
    public Single<List<IngredientLinesDto>> getRecipeIngredientsWithShoppingListStatus(String recipeId, String contentId, String sourceTable) {
        // Returns the local store's pantry-existence query for these ids and source table, with no
        // scheduler added.
        return localDataStore.getExistingIngredientsInPantry(recipeId, contentId, sourceTable);
    }

    @Override
    public List<IngredientLinesDto> getAllRecipeIngredientsAndShoppingListStatus(String recipeId, String contentId, String sourceTable) {
        return localDataStore.getAllRecipeIngredientsAndShoppingListStatus(recipeId, contentId, sourceTable);
    }

    @Override
    public Single<Recipe> getRecipeWithIngredientsAndShoppingListStatus(String recipeId) {
        // Subscribed on the io scheduler so the local query leaves the caller's thread.
        return localDataStore.getRecipeWithIngredientsAndShoppingListStatus(recipeId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public void removeShoppingListItemByName(String name) {
        // Removes by name synchronously; the number of rows removed decides whether a sync is
        // scheduled.
        int result = localDataStore.removeShoppingListItemByName(name);
        shouldStartShoppingListSync(result);
    }

    @Override
    public boolean checkIfShoppingListItemExistByName(String name) {
        return localDataStore.checkIfShoppingListItemExistByName(name);
    }

    @Override
    public void addManuallyShoppingListItem(ShoppingListItem item) {
        // The local store's return value is used as the changed-row count that may schedule a
        // sync.
        int result = localDataStore.addManuallyShoppingListItem(item);
        shouldStartShoppingListSync(result);
    }

    @Override
    public Single<String> addManuallyShoppingListItem(PantryItemModel item) {
        // Builds a new open item with quantity 1 from the pantry entry; creation and modification
        // times share the same epoch second.
        final ShoppingListItem shoppingListItem = new ShoppingListItem();
        shoppingListItem.setDescription(item.getName());
        shoppingListItem.setShoppingListCategory(item.getCategoryName());
        shoppingListItem.setGroceryCategoryId(item.getCategoryId());
        shoppingListItem.setStatus("open");
        shoppingListItem.setQuantityNumber(1);
        final long now = TimeUtil.getEpochTimeInSeconds();
        shoppingListItem.setCreateTime(now);
        shoppingListItem.setEpochLastModifiedTime(now);
        shoppingListItem.setShoppingListItemId(Util.getNewShoppingListItemId());

        // An ingredient id is kept only when the pantry item's id differs from its name; for id
        // "milk" and name "milk" the item stays free text with no ingredient id, and
        // TextUtils.equals treats two nulls as equal.
        if (!TextUtils.equals(item.getId(), item.getName())) {
            shoppingListItem.setIngredientId(item.getId());
        }

        // The pantry lookup and insert wait for subscription and run on io; the Single emits the
        // item's description, which is the pantry item's name.
        return Single.fromCallable(() -> {
            shoppingListItem.setPantryName(this.pantryLocalStore.getPantryAssociatedItem(shoppingListItem.getIngredientId()));
            localDataStore.addManuallyShoppingListItem(shoppingListItem);
            return shoppingListItem.getDescription();
        }).subscribeOn(Schedulers.io());
    }

    //region Shopping list actions
    @Override
    public void updateShoppingListItem(ShoppingListItem item) {

        // Category changes are spread to items with the same ingredient before the item itself is
        // updated.
        int updateCategoryGroupsCount = localDataStore.updateCategoryForSameIngredients(item);
        int updateGroupsCount = localDataStore.updateShoppingListItem(item);

        // A sync is scheduled when either update changed a row.
        boolean startSync = updateCategoryGroupsCount > 0 || updateGroupsCount > 0;

        // Either count being above zero becomes 1, so a single changed row is enough to schedule a
        // sync.
        shouldStartShoppingListSync(startSync ? 1 : 0);
    }

    @Override
    public Completable updateShoppingListItemChecked(String status, boolean uncheckMultipleSections, String id) {

        // The item is loaded on io first because both the pantry step and the multi-item update
        // need it.
        return Completable.fromSingle(getItem(id)
                .subscribeOn(Schedulers.io())
                .map(shoppingListItem -> {
                    // Checking an item off with status "completed" adds it to the pantry before
                    // its status is written locally.
                    if ("completed".equals(status)) {
                        //Add the item to pantry
                        pantryRepo.addShoppingList(shoppingListItem);
                    }
                    return shoppingListItem;
                })
                .doOnSuccess(shoppingListItem -> {
                    // With uncheckMultipleSections every item sharing the description is updated,
                    // otherwise only the row with this id; the count returned decides whether a
                    // sync is scheduled.
                    int result = uncheckMultipleSections ? localDataStore.updateShoppingListMultipleItemsChecked(status, shoppingListItem.getDescription())
                            : localDataStore.updateShoppingListItemChecked(status, id);
                    shouldStartShoppingListSync(result);
                }));
    }

    @Override
    public Single<List<IngredientRecommendation>> getShoppingRecommendations(List<String> recommendedIngredients, String addedIngredient, int recommendedIngredientsLimit) {
        return localDataStore
                .getActiveSLItems()
                .flatMap(localSlItems -> {
                    // Active items with an ingredient id go into the id list and the rest into the
                    // description list; for example items i1 and a free-text "salt" plus
                    // recommended i2 give ids [i1, i2] and descriptions [salt].
                    List<String> slpids = new ArrayList<>();
                    List<String> slDescriptions = new ArrayList<>();
                    for (ShoppingListItem localSlItem : localSlItems) {
                        if (localSlItem.getIngredientId() != null) {
                            slpids.add(localSlItem.getIngredientId());
                        } else {
                            slDescriptions.add(localSlItem.getDescription());
                        }
                    }
                    // The recommended ids are appended to the id list and are also passed
                    // separately to the remote call.
                    slpids.addAll(recommendedIngredients);
                    return remoteDataStore.getShoppingRecommendations(slpids, slDescriptions, recommendedIngredients, addedIngredient, recommendedIngredientsLimit);
                })
                .map(recommendations -> new IngredientRecommendationCloudinaryTransformationMapper().apply(recommendations));
    }
    //endregion

    @Override
    public boolean isInShoppingList(String description) {
        return localDataStore.containsShoppingListItem(description);
    }


    @Override
    public List<Unit> getUnits() {
        if (areMeasurementsImperial) {
            // A new mapper converts the imperial or metric picker units chosen by the flag read at
            // construction.
            return new UnitDtoToUnitMapper().apply(metadata.getPickerUnits().getImperial());
        } else {
            return new UnitDtoToUnitMapper().apply(metadata.getPickerUnits().getMetric());
        }
    }

    //region Shopping list last sync
    @Override
    public void saveLastSyncTimestamp() {
        localDataStore.saveLastSyncTimestamp();
    }

    @Override
    public long getLastSyncTimestamp() {
        return localDataStore.getLastSyncTimestamp();
    }

    @Override
    public String getLastSyncDevice() {
        return localDataStore.getLastSyncDevice();
    }
    //endregion

    @Override
    public void clearShoppingListCompletedItems() {
        // Rows removed here decide whether a sync is scheduled.
        int result = localDataStore.clearShoppingListCompletedItems();
        shouldStartShoppingListSync(result);
    }

    @Override
    public boolean hasCheckedShoppingListItem() {
        // True when at least one item is checked.
        return localDataStore.getShoppingListCheckedItemsCount() > 0;
    }

    @Override
    public Completable uncheckAll() {
        return Completable.fromAction(() -> {
            // Runs on io; any unchecked row schedules a sync.
            int result = localDataStore.uncheckAll();
            shouldStartShoppingListSync(result);
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public void toggleRecipeTab(boolean isRecipeTab) {
        localDataStore.setToggleRecipeTab(isRecipeTab);
    }

    @Override
    public boolean getToggleRecipeTab() {
        return localDataStore.getToggleRecipeTab();
    }

    @Override
    public boolean containsRecipe(String recipeId) {
        return localDataStore.containsRecipe(recipeId);
    }

    @Override
    public Completable addRecipeWithIngredientsToShoppingList(String recipeId, int recipeServingSize, String localSourceArea) {
        // Deferred until subscription, with no scheduler set.
        return Completable.fromAction(() -> localDataStore.addRecipeWithIngredientsToShoppingList(recipeId, recipeServingSize, localSourceArea));
    }

    @Override
    public Completable removeRecipeAndIngredientsFromShoppingList(String recipeId) {
        return Completable.fromAction(() -> localDataStore.removeRecipeAndIngredientsFromShoppingList(recipeId));
    }

    @Override
    public boolean isColdStart() {
        return coldStart;
    }

    @Override
    public void setColdStart(boolean coldStart) {
        this.coldStart = coldStart;
    }

    @Override
    public Single<List<Recipe>> getSimilarRecipes(int offset, boolean requirePictures, boolean shouldReload) {
        // A reload fetches from 0 with offset as the count, otherwise one page of 25 from offset;
        // for offset 50 a reload asks for rows 0 to 50, and a normal call asks for 25 rows
        // starting at 50.
        int start = shouldReload ? 0 : offset;
        int count = !shouldReload ? 25 : offset;
        // Local cached results come first; the remote Single is built now as an argument but
        // subscribed only if the local query errors, and its results are stored under "similar"
        // before being mapped.
        return localDataStore.getShoppingListRelatedRecipes("similar", start, count)
                .map(this::mapRecipesInMealPlan)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(remoteDataStore.getSimilarRecipes(start, count, requirePictures)
                        .flatMap(dto -> localDataStore.onRelatedRecipesReceived("similar", dto, start, count)
                                .map(this::mapRecipesInMealPlan))
                );
    }

    @Override
    public Single<List<Recipe>> getPopularRecipes(int offset, String query, boolean includeDietaryPrefs, boolean requirePictures, boolean excludedSourceEveryDaywithRachaelRay, boolean shouldReload) {
        int start = shouldReload ? 0 : offset;
        int count = !shouldReload ? 25 : offset;
        // Same cache-then-remote path as similar recipes, stored under "popular" and passing the
        // query and filter flags to the remote call.
        return localDataStore.getShoppingListRelatedRecipes("popular", start, count)
                .map(this::mapRecipesInMealPlan)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(remoteDataStore.getPopularRecipes(start, count, query, includeDietaryPrefs, requirePictures, excludedSourceEveryDaywithRachaelRay)
                        .flatMap(dto -> localDataStore.onRelatedRecipesReceived("popular", dto, start, count)
                                .map(this::mapRecipesInMealPlan))
                );
    }

    private List<Recipe> mapRecipesInMealPlan(List<Recipe> recipes) {
        // Only with ON_USER_ACCESS to the meal planner is each recipe looked up; any other access
        // level sets every flag to false.
        if (featureLocalDataStore.getFeaturesAccessModel().getMealPlanner() == AccessLevel.ON_USER_ACCESS) {
            for (Recipe recipe: recipes) {
                recipe.setRecipeInMealPlan(mealPlannerLocalDataStore.isRecipeInMealPlan(recipe.getRecipeId()));
            }
        } else {
            for (Recipe recipe: recipes) {
                recipe.setRecipeInMealPlan(false);
            }
        }

        // The list passed in is changed in place and returned.
        return recipes;
    }

    /**
     * Counts a recipe's ingredients that are in the shopping list db
     *
     * @return count
     */
    @Override
    public int countRecipeIngredientsInShopping(String recipeUrlName) {
        // Keyed by the value given; isFullRecipeInShopping passes the recipe's id.
        return localDataStore.countRecipeIngredientsInShopping(recipeUrlName);
    }

    @Override
    public boolean isFullRecipeInShopping(Recipe recipe) {
        if (recipe == null) {
            return false;
        }
        if (recipe.getIngredientLines() == null) {
            return false;
        }
        // A recipe counts as full when the shopping rows reach the number of distinct ingredient
        // ids; lines with ids a, a, b give 2, so 2 matching rows return true, and an empty
        // ingredient list gives 0 and also returns true.
        return countRecipeIngredientsInShopping(recipe.getId()) >= countUniqueRecipeIngredients(recipe.getIngredientLines());
    }

    private int countUniqueRecipeIngredients(List<IngredientLinesDto> ingredientLinesDtos) {
        if (ingredientLinesDtos == null) {
            return 0;
        }

        // A HashSet drops repeated ids, and lines with a null ingredient id together count as one
        // entry.
        final Set<String> iSet = new HashSet<>();
        ingredientLinesDtos.forEach(ingredientLine -> iSet.add(ingredientLine.getIngredientId()));

        return iSet.size();

    }
}
