/*
 * Keeps the user's pantry in step between a remote service and a local store. Each user action
 * becomes one or more timestamped observation DTOs. These are posted to the remote store, which
 * answers with the whole pantry. transformPantryApiResponse then saves that answer locally, flags
 * items found in the shopping list, and returns the list re-read from the local store. When a post
 * fails, the observations are queued as pending entities, and on network errors they are also
 * applied to a local cache. The next syncPantryItems call resends the pending queue before
 * fetching. All timestamps come from one shared UTC formatter, and pantrySynced announces
 * completed syncs.
 */
package com.ixlevex.android.data.feature.pantry;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.ixlevex.android.analytics.VirtualPantryTrackingHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.PantryRepo;
import com.ixlevex.android.data.feature.devtools.DevPrefLocalDataStore;
import com.ixlevex.android.data.feature.facilitation.local.MetadataLocalStore;
import com.ixlevex.android.data.feature.facilitation.remote.model.GroceryCategoryDto;
import com.ixlevex.android.data.feature.facilitation.remote.model.MetadataDto;
import com.ixlevex.android.data.feature.pantry.default_items.DefaultPantryIngredientsDataStore;
import com.ixlevex.android.data.feature.pantry.local.PantryLocalDataStore;
import com.ixlevex.android.data.feature.pantry.local.db.PantryPendingEntity;
import com.ixlevex.android.data.feature.pantry.mapper.IngredientRecoToPantryObservationEntityMapper;
import com.ixlevex.android.data.feature.pantry.mapper.PantryDtoToModelMapper;
import com.ixlevex.android.data.feature.pantry.mapper.PantryDtoToObservationDtoMapper;
import com.ixlevex.android.data.feature.pantry.mapper.PantryItemsToDtoMapper;
import com.ixlevex.android.data.feature.pantry.mapper.PantryObservationEntityToDtoMapper;
import com.ixlevex.android.data.feature.pantry.mapper.PantryPendingDtoToEntityMapper;
import com.ixlevex.android.data.feature.pantry.model.IngredientRecommendation;
import com.ixlevex.android.data.feature.pantry.model.PantryItemModel;
import com.ixlevex.android.data.feature.pantry.remote.PantryRemoteDataStore;
import com.ixlevex.android.data.feature.pantry.remote.model.PantryItemDto;
import com.ixlevex.android.data.feature.pantry.remote.model.PantryObservationDto;
import com.ixlevex.android.data.feature.recognition.model.IngredientItem;
import com.ixlevex.android.data.feature.recipe.remote.model.IngredientLinesDto;
import com.ixlevex.android.data.feature.search.remote.model.Ingredient;
import com.ixlevex.android.data.feature.shopping.list.local.ShoppingListLocalDataStore;
import com.ixlevex.android.data.feature.shopping.list.model.ShoppingListItem;
import com.ixlevex.android.data.remote.rest.HttpErrorMapper;
import com.ixlevex.android.tracking.abtesting.MixpanelTweaks;
import com.ixlevex.android.tracking.data.model.pantry.VPAddType;
import com.ixlevex.android.tracking.data.model.pantry.VPScreenType;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class PantryRepoImpl implements PantryRepo {

    /**
     * ISO-8601 pattern with a literal Z; it is accurate only because the formatter's zone is
     * forced to UTC in the constructor.
     */
    private final String format = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    private final PantryRemoteDataStore pantryRemoteDataStore;
    private final DefaultPantryIngredientsDataStore defaultPantryIngredientsDataStore;
    private final PantryLocalDataStore pantryLocalDataStore;
    private final ShoppingListLocalDataStore shoppingListLocalDataStore;
    private final YLog yLog = YLog.getLogger(this);
    /**
     * BehaviorSubject replays its latest value, so a subscriber that arrives after a sync still
     * receives true at once.
     */
    private final Subject<Boolean> pantrySynced = BehaviorSubject.create();
    private final MetadataLocalStore metadataLocalStore;
    /**
     * SimpleDateFormat is not thread-safe, so every use of this shared instance in this class is
     * wrapped in synchronized (dateFormat).
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.US);
    private final DevPrefLocalDataStore devPrefLocalDataStore;


    public PantryRepoImpl(PantryRemoteDataStore pantryRemoteDataStore,
                          PantryLocalDataStore pantryLocalDataStore,
                          ShoppingListLocalDataStore shoppingListLocalDataStore,
                          MetadataLocalStore metadataLocalStore,
                          DevPrefLocalDataStore devPrefLocalDataStore,
                          DefaultPantryIngredientsDataStore defaultPantryIngredientsStore
    ) {
        this.pantryRemoteDataStore = pantryRemoteDataStore;
        this.pantryLocalDataStore = pantryLocalDataStore;
        this.shoppingListLocalDataStore = shoppingListLocalDataStore;
        this.metadataLocalStore = metadataLocalStore;
        this.devPrefLocalDataStore = devPrefLocalDataStore;
        this.defaultPantryIngredientsDataStore = defaultPantryIngredientsStore;

        // Without this the formatter would use the device zone, and timestamps ending in Z would
        // be wrong.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

    }

    /**
     * Sends the pending queue first, so that offline edits reach the server before the fresh
     * pantry is fetched. A failure there is swallowed so the fetch still runs. If the whole chain
     * still errors, the caller gets the local list instead of an error.
     */
    @Override
    public Single<List<PantryItemModel>> syncPantryItems() {
        yLog.d("syncPantryItems()");
        return sendPendingObservations()
                .onErrorResumeNext(throwable -> {
                    return Completable.complete();
                })
                .andThen(transformPantryApiResponse(pantryRemoteDataStore.getPantry()))
                .onErrorResumeNext(throwable -> {
                    return refreshPantryItems();
                });
    }

    /**
     * Reads from the local store only and recomputes each item's shopping-list flag by name on
     * every call. The flag is therefore not trusted from storage.
     */
    @Override
    public Single<List<PantryItemModel>> refreshPantryItems() {
        yLog.d("refreshPantryItems()");
        return pantryLocalDataStore.getPantryItems().map(pantryItemModels -> {
            yLog.d("refreshPantryItems - pantryItemModels: " + pantryItemModels.size());
            for (PantryItemModel model : pantryItemModels) {
                model.setInShoppingList(shoppingListLocalDataStore.containsShoppingListItem(model.getName()));
            }
            return pantryItemModels;
        });
    }

    @Override
    public Single<PantryItemModel> getPantryItemFromId(String ingredientId) {
        return pantryLocalDataStore.getPantryItem(ingredientId);
    }

    /**
     * Records a shopping-list addition as a pantry observation, fire-and-forget, and ignores the
     * result.
     */
    @SuppressLint("CheckResult")
    @Override
    public void addShoppingList(ShoppingListItem shoppingListItem) {
        PantryObservationDto observationDto = new PantryObservationDto();
        observationDto.setIngredientId(shoppingListItem.getIngredientId());
        observationDto.setIngredientName(shoppingListItem.getDescription());
        String recipeName = shoppingListItem.getRecipeUrlName();
        // Items with a recipe url name are tagged as added from a recipe; all others count as
        // plain shopping-list adds.
        observationDto.setObservationType(recipeName != null ? "ShoppingListFromRecipeAdd" : "ShoppingListAdd");
        observationDto.setRecipeUrlName(recipeName);
        observationDto.setTimestamp(getTimestamp());
        observationDto.setCategoryId(shoppingListItem.getGroceryCategoryId());
        // If the post fails, postSingleObservation has already queued the observation as pending,
        // so it is retried on the next sync.
        transformPantryApiResponse(postSingleObservation(observationDto)).ignoreElement().subscribe();
    }

    /**
     * Looks up the item, builds a PantryRemove observation and deletes the item locally by name
     * before posting. The removal therefore shows even when the post fails and is queued.
     */
    @Override
    public Single<List<PantryItemModel>> removePantryItem(String ingredientId) {
        yLog.d("removePantryItem()");
        Single<List<PantryItemModel>> pantryItemModel;
        pantryItemModel = pantryLocalDataStore.getPantryItem(ingredientId)
                .map(pantryItemModel1 -> {
                    PantryObservationDto observation = new PantryObservationDto();
                    // Items whose id equals their name are sent by name alone, with no ingredient
                    // id; the same rule appears in every builder in this class that starts from a
                    // PantryItemModel.
                    if (!TextUtils.equals(pantryItemModel1.getId(), pantryItemModel1.getName())) {
                        observation.setIngredientId(pantryItemModel1.getId());
                    }
                    observation.setIngredientName(pantryItemModel1.getName());
                    observation.setObservationType("PantryRemove");
                    observation.setTimestamp(getTimestamp());
                    return observation;
                })
                .doOnSuccess(observation -> pantryLocalDataStore.removePantryItem(observation.getIngredientName()))
                .flatMap(observation -> transformPantryApiResponse(postSingleObservation(observation)));
        return pantryItemModel;
    }

    /**
     * Converts every local item into observations stamped with one shared timestamp. It starts the
     * local wipe without waiting for it, then posts the batch and returns the pantry as re-read
     * locally.
     */
    @Override
    public Single<List<PantryItemModel>> clearPantry() {
        Single<List<PantryItemModel>> pantryItems;
        yLog.d("clearPantry()");
        pantryItems = pantryLocalDataStore.getPantryItems()
                .map(new PantryItemsToDtoMapper(getTimestamp()))
                .doOnSuccess(pantryItemDtoList -> {
                    // Subscribed separately, so the wipe is not chained with the post that follows
                    // and may finish in any order relative to it.
                    pantryLocalDataStore.clearLocalStore().subscribe();
                })
                .flatMap(pantryItemDtoList -> transformPantryApiResponse(syncPendingItems(pantryItemDtoList)));

        return pantryItems;
    }

    /**
     * Reports the refresh to analytics first, then posts a PantryUIConsumptionReset observation
     * for the item.
     */
    @Override
    public Single<List<PantryItemModel>> refreshItemInPantry(String ingredientId) {
        Single<List<PantryItemModel>> pantryItems;
        yLog.d("refreshItemInPantry()");
        pantryItems = pantryLocalDataStore.getPantryItem(ingredientId)

                .map(pantryItemModel -> {
                    VirtualPantryTrackingHelper.INSTANCE.trackVirtualPantryRefresh(pantryItemModel, VPScreenType.VirtualPantry, VPAddType.Refresh, true);
                    return pantryItemModel;
                })
                .map(pantryItemModel -> {
                    PantryObservationDto observation = new PantryObservationDto();
                    if (!TextUtils.equals(pantryItemModel.getId(), pantryItemModel.getName())) {
                        observation.setIngredientId(pantryItemModel.getId());
                    }
                    observation.setIngredientName(pantryItemModel.getName());
                    observation.setObservationType("PantryUIConsumptionReset");
                    observation.setTimestamp(getTimestamp());
                    return observation;
                })

                .flatMap(obs -> transformPantryApiResponse(postSingleObservation(obs)));

        return pantryItems;
    }

    /**
     * Sends two observations in one batch with one shared timestamp: an expiration edit and a
     * category edit. Both changes therefore reach the server together or are queued together.
     */
    @Override
    public Single<List<PantryItemModel>> updatePantryItem(PantryItemModel pantryItemModel) {
        Single<List<PantryItemModel>> pantryItems;
        yLog.d("updatePantryItem()");
        List<PantryObservationDto> requestBody = new ArrayList<>();
        String timestamp = getTimestamp();
        PantryObservationDto observation;

        observation = new PantryObservationDto();
        if (!TextUtils.equals(pantryItemModel.getId(), pantryItemModel.getName())) {
            observation.setIngredientId(pantryItemModel.getId());
        }
        observation.setIngredientName(pantryItemModel.getName());
        observation.setObservationType("PantryUIExpirationEdit");
        synchronized (dateFormat) {
            try {
                // Any exception while formatting the item's expiration date falls back to the
                // current time, so the observation always carries some expiration value.
                observation.setExpirationDate(dateFormat.format(pantryItemModel.getExpirationDate()));
            } catch (Exception e) {
                observation.setExpirationDate(dateFormat.format(new java.util.Date()));
            }
        }
        observation.setTimestamp(timestamp);

        requestBody.add(observation);

        observation = new PantryObservationDto();
        if (!TextUtils.equals(pantryItemModel.getId(), pantryItemModel.getName())) {
            observation.setIngredientId(pantryItemModel.getId());
        }
        observation.setIngredientName(pantryItemModel.getName());
        observation.setObservationType("PantryUICategoryEdit");
        observation.setCategoryId(pantryItemModel.getCategoryId());
        observation.setTimestamp(timestamp);

        requestBody.add(observation);

        pantryItems = transformPantryApiResponse(syncPendingItems(requestBody))
                .doOnError(throwable -> yLog.e("updatePantryItem pantry edit failed", throwable));

        return pantryItems;
    }

    /**
     * Single.create defers the synchronous map lookup until subscription, instead of running it
     * when this method is called.
     */
    @Override
    public Single<Map<String, List<PantryItemModel>>> getPantryMapWithSections() {
        yLog.d("getPantryMapWithSections()");
        return Single.create(emitter -> emitter.onSuccess(pantryLocalDataStore.getPantryMapWithSections()));
    }

    /**
     * Splits local items into id and name lists and appends the caller's ids to the id list. The
     * caller's ids are also passed separately. For example, items {a1, Milk} and {eggs, eggs} with
     * ids [x] give pantryIds [a1, x] and pantryNames [eggs].
     */
    @Override
    public Single<List<IngredientRecommendation>> getPantryRecommendations(List<String> ids, String originId,
                                                                           boolean includeOriginInResponse,
                                                                           int numberOfRecommendationsToBeReturned) {

        yLog.d("getPantryRecommendations()");
        return pantryLocalDataStore.getPantryItems()
                .map(pantryItemModels -> {
                    List<String> pantryIds = new ArrayList<>();
                    List<String> pantryNames = new ArrayList<>();

                    for (PantryItemModel i : pantryItemModels) {
                        if (i.getId().equals(i.getName())) {
                            pantryNames.add(i.getName());
                        } else {
                            pantryIds.add(i.getId());
                        }
                    }

                    pantryIds.addAll(ids);

                    return new Pair<>(pantryIds, pantryNames);

                })
                .flatMap(listMap -> pantryRemoteDataStore.getPantryRecommendations(listMap.first, listMap.second,
                        ids, originId, includeOriginInResponse, numberOfRecommendationsToBeReturned)
                );
    }

    /**
     * Skips the local pantry entirely: the excluded ingredients take the place of the pantry ids,
     * and no names are sent.
     */
    @Override
    public Single<List<IngredientRecommendation>> getPantryRecommendationsWithExcludedIngredients(List<String> ids, String originId, List<String> excludedIngredients,
                                                                                                  boolean includeOriginInResponse,
                                                                                                  int numberOfRecommendationsToBeReturned){

        return pantryRemoteDataStore.getPantryRecommendations(excludedIngredients, null, ids, originId, includeOriginInResponse, numberOfRecommendationsToBeReturned)
                ;
    }

    /**
     * Shared tail of every remote call. The last-sync time is saved only when the call succeeds,
     * and the answer is mapped to models, flagged and stored. Because onErrorComplete comes before
     * doOnComplete, any error from the call or from storing is swallowed, and pantrySynced
     * receives true either way. The result always comes from refreshPantryItems, that is, the
     * local store.
     */
    private Single<List<PantryItemModel>> transformPantryApiResponse(Single<List<PantryItemDto>> pantryApiCall) {
        yLog.d("transformPantryApiResponse()");
        return pantryApiCall
                .doOnSuccess(pantryItemDtos -> pantryLocalDataStore.saveLastSyncTimestamp())
                .map(new PantryDtoToModelMapper())
                .map(pantryItemModels -> {
                    for (PantryItemModel model : pantryItemModels) {
                        model.setInShoppingList(shoppingListLocalDataStore.containsShoppingListItem(model.getName()));
                    }
                    return pantryItemModels;
                })
                .flatMapCompletable(pantryLocalDataStore::storePantryItems)
                .onErrorComplete()
                .doOnComplete(() -> pantrySynced.onNext(true))
                .andThen(refreshPantryItems());
    }

    /**
     * Converts the bundled default items into pending observations and saves them to the queue. It
     * then runs syncPantryItems, whose first step sends that queue, so the defaults reach the
     * server through the pending path.
     */
    @Override
    public Completable addDefaultPantryItems() {
        yLog.d("storeDefaultPantryItems()");
        return defaultPantryIngredientsDataStore.getPantryItems()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new PantryDtoToObservationDtoMapper())
                .map(new PantryPendingDtoToEntityMapper())
                .flatMapCompletable(pantryLocalDataStore::savePendingPantry)
                .andThen(syncPantryItems())
                .ignoreElement();
    }

    /**
     * Blocks the calling thread until the local store answers.
     */
    @Override
    public boolean isInPantry(String searchIngredient) {
        return pantryLocalDataStore.isInPantry(searchIngredient).blockingGet();
    }

    /**
     * Posts a PantryUIAdd observation. The category is attached only when it is not empty, so an
     * empty string is never sent as a category.
     */
    @Override
    public Completable addPantryItem(Ingredient ingredient) {
        yLog.d("addPantryUIObservation()");
        PantryObservationDto observation = new PantryObservationDto();
        observation.setIngredientId(ingredient.getIngredientId());
        if (!TextUtils.isEmpty(ingredient.getCategoryId()))
            observation.setCategoryId(ingredient.getCategoryId());
        observation.setIngredientName(ingredient.getName());
        observation.setObservationType("PantryUIAdd");
        observation.setTimestamp(getTimestamp());

        return transformPantryApiResponse(postSingleObservation(observation))
                .ignoreElement();
    }

    /**
     * Builds the batch on the io scheduler because getPantryItemByName is a synchronous local
     * lookup.
     */
    @Override
    public Completable addScannedIngredientsToPantry(List<IngredientItem> scannedIngredientsList) {
        yLog.d("addScannedIngredientsToPantry()");
        return Single.fromCallable(() -> {
            List<PantryObservationDto> requestBody = new ArrayList<>();
            String timestamp = getTimestamp();
            for (IngredientItem ingredientItem : scannedIngredientsList) {
                PantryObservationDto observation = new PantryObservationDto();
                observation.setIngredientName(ingredientItem.ingredient);
                PantryItemModel pantryItem = pantryLocalDataStore.getPantryItemByName(ingredientItem.ingredient);
                // A scanned name already in the pantry resets that item's expiration and uses its
                // stored id. An unknown name is sent as a recognition add with the name only.
                if (pantryItem != null) {
                    observation.setObservationType("PantryUIExpirationReset");
                    observation.setIngredientId(pantryItem.getId());

                } else {
                    observation.setObservationType("IngredientRecognitionAdd");
                }
                observation.setTimestamp(timestamp);
                requestBody.add(observation);
            }
            return requestBody;
        }).subscribeOn(Schedulers.io())
                .flatMapCompletable(observations -> transformPantryApiResponse(syncPendingItems(observations).map(pantryItemModelList -> {
                    // Runs only when the batch post succeeds, since it sits inside the map before
                    // transformPantryApiResponse swallows errors.
                    VirtualPantryTrackingHelper.INSTANCE.trackVirtualPantryAddScannedItems(pantryItemModelList, observations);

                    return pantryItemModelList;
                })).ignoreElement());
    }

    /**
     * Remove a pantry item representated by its name.
     */
    @SuppressLint("CheckResult")
    @Override
    public Completable removePantryItemByName(String pantryName) {
        // Resolves the name to an item and delegates to removePantryItem, which then looks the
        // item up again by its id.
        yLog.d("removePantryItemByName()");
        return pantryLocalDataStore.getPantryItemSingleByName(pantryName)
                .flatMap(pantryItemModel -> removePantryItem(pantryItemModel.getId()))
                .ignoreElement();
    }

    /**
     * Posts an expiration reset and, instead of the list, returns the local item matching the
     * ingredient id after the sync has been stored.
     */
    @Override
    public Single<PantryItemModel> refreshExpirationDate(Ingredient ingredient) {
        yLog.d("refreshExpirationDate()");
        PantryObservationDto observation = new PantryObservationDto();
        observation.setIngredientId(ingredient.getIngredientId());
        observation.setIngredientName(ingredient.getName());
        observation.setObservationType("PantryUIExpirationReset");
        observation.setTimestamp(getTimestamp());

        return transformPantryApiResponse(postSingleObservation(observation))
                .map(pantryItemModels -> pantryLocalDataStore.getMatchingItem(ingredient.getIngredientId()));
    }

    /**
     * Produces the current UTC instant in the class pattern, guarded by the same lock as every
     * other use of the shared formatter.
     */
    private String getTimestamp() {
        synchronized (dateFormat) {
            return dateFormat.format(new Date());
        }
    }

    @Override
    public Single<Boolean> hasExpiredOrRunningLowItems() {
        return pantryLocalDataStore.hasExpiredOrRunningLowItems();
    }

    @Override
    public Single<Boolean> hasExpiringSoonItems() {
        return pantryLocalDataStore.hasExpiringSoonItems();
    }

    @Override
    public Single<Map<String, PantryItemModel>> getExistingIngredientsInPantry(
            List<IngredientLinesDto> ingredients) {
        return Single
                .fromCallable(() -> pantryLocalDataStore.getExistingIngredientsInPantry(ingredients))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Compares the default item ids with the pending observation ids as ordered lists. Defaults
     * [a, b] against pending [a, b] give false, while pending [a, b, c], [b, a] or an empty queue
     * give true.
     */
    @Override
    public Single<Boolean> hasPendingIngredients() {
        Single<List<String>> pantryDefaultItemsIds = defaultPantryIngredientsDataStore.getPantryItems()
                .flatMapObservable(Observable::fromIterable)
                .map(PantryItemDto::getId)
                .toList();
        Single<List<String>> pendingIngredientIds = pantryLocalDataStore.getPendingObservations()
                .flatMapObservable(Observable::fromIterable)
                .map(PantryPendingEntity::getIngredientId)
                .toList();
        return Single.zip(pantryDefaultItemsIds, pendingIngredientIds,
                (pantryItems, pendingItems) -> pantryItems.equals(pendingItems) == false)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Returns cached categories with Other placed first and the rest in case-sensitive name order.
     * For example, Produce, Other, Dairy becomes Other, Dairy, Produce. A missing category list
     * yields an empty list.
     */
    @Override
    public Single<List<GroceryCategoryDto>> getGroceryCategories() {
        yLog.d("getGroceryCategories()");
        return metadataLocalStore.getCachedMetadata()
                .map((Function<MetadataDto, List<GroceryCategoryDto>>) metadataDto -> {
                    List<GroceryCategoryDto> dtos = metadataDto.getCategory();
                    dtos = dtos != null ? dtos : new ArrayList<>();
                    // Sorts in place, so the list held inside the cached metadata object is
                    // reordered as well.
                    Collections.sort(dtos, (o1, o2) -> {
                        if ("Other".equals(o1.getCategoryName())) {
                            return "Other".equals(o2.getCategoryName()) ? 0 : -1;
                        } else if ("Other".equals(o2.getCategoryName())) {
                            return 1;
                        }
                        return o1.getCategoryName().compareTo(o2.getCategoryName());
                    });
                    return dtos;
                }).first(new ArrayList<>());
    }

    @Override
    public boolean hadOnboardingInput() {
        return pantryLocalDataStore.getHasOnboardingInput();
    }

    @Override
    public void clearOnboardingInputFlag() {
        pantryLocalDataStore.clearOnboardingInputFlag();
    }

    /**
     * Sets the onboarding flag only for a non-empty selection. It then replaces the whole pending
     * queue, including any queued defaults, with PantryUIAdd entries for the selection. These are
     * sent on the next sync.
     */
    @SuppressLint("CheckResult")
    @Override
    public void saveOnboardingInput(List<IngredientRecommendation> selectedRecommendations) {

        if(!selectedRecommendations.isEmpty()){
            pantryLocalDataStore.setHasOnboardingFlag();
        }

        pantryLocalDataStore.clearPendingObservations()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .andThen(Single.fromCallable(() -> selectedRecommendations))
                .map(new IngredientRecoToPantryObservationEntityMapper("PantryUIAdd", getTimestamp()))
                .flatMapCompletable(pantryPendingEntities ->
                        Completable.fromAction(() -> pantryLocalDataStore.savePendingItems(pantryPendingEntities)))
                .subscribe();
    }

    @Override
    public void checkCache() {
        // Hands the shared UTC formatter to the local store, outside the synchronized blocks used
        // in this class.
        pantryLocalDataStore.checkCache(dateFormat);
    }

    /**
     * Makes no remote call when the queue is empty. The queue is cleared only after the server
     * accepts the batch, so a failed send keeps every pending observation for the next attempt.
     */
    private Completable sendPendingObservations() {
        yLog.d("sendPendingObservations()");
        return pantryLocalDataStore.getPendingObservations()
                .subscribeOn(Schedulers.io())
                .map(new PantryObservationEntityToDtoMapper())
                .flatMapCompletable(pantryObservationDtos -> {
                    if (!pantryObservationDtos.isEmpty()) {
                        return pantryRemoteDataStore.savePantryObservations(pantryObservationDtos)
                                .ignoreElement()
                                .andThen(pantryLocalDataStore.clearPendingObservations());
                    }
                    return Completable.complete();
                });
    }

    /**
     * Posts one observation. doOnError only adds side effects, and the error still travels on to
     * transformPantryApiResponse.
     */
    private Single<List<PantryItemDto>> postSingleObservation(PantryObservationDto observationDto) {
        return pantryRemoteDataStore.saveSinglePantryObservation(observationDto)

                .doOnError(throwable -> {
                    PantryPendingDtoToEntityMapper pantryPendingDtoToEntityMapper = new PantryPendingDtoToEntityMapper();
                    List<PantryPendingEntity> pendingEntities = new ArrayList<>();
                    pendingEntities.add(pantryPendingDtoToEntityMapper.apply(observationDto));
                    // Every failure queues the observation for resend, whatever its cause.
                    pantryLocalDataStore.savePendingItems(pendingEntities);

                    // Only network errors also apply the change to the local cache, so the pantry
                    // reflects it while offline.
                    if (new HttpErrorMapper().isNetworkError(throwable)) {
                        List<PantryObservationDto> dtos = new ArrayList<>();
                        dtos.add(observationDto);
                        pantryLocalDataStore.saveLocalCachePantryItems(dateFormat, getGroceryCategories(), dtos);
                    }
                });
    }

    /**
     * Batch form of postSingleObservation. On failure the whole request body is queued, and on
     * network errors it is also applied to the local cache.
     */
    private Single<List<PantryItemDto>> syncPendingItems(List<PantryObservationDto> requestBody) {
        yLog.d("syncPendingItems()");
        return pantryRemoteDataStore.savePantryObservations(requestBody)

                .doOnError(throwable -> {
                    PantryPendingDtoToEntityMapper pantryPendingDtoToEntityMapper = new PantryPendingDtoToEntityMapper();
                    List<PantryPendingEntity> pendingEntities = pantryPendingDtoToEntityMapper.apply(requestBody);
                    pantryLocalDataStore.savePendingItems(pendingEntities);

                    if (new HttpErrorMapper().isNetworkError(throwable)) {
                        pantryLocalDataStore.saveLocalCachePantryItems(dateFormat, getGroceryCategories(), requestBody);
                    }
                });
    }

    @Override
    public long getLastSyncTimestamp() {
        return pantryLocalDataStore.getLastSyncTimestamp();
    }

    /**
     * Hands out the subject itself rather than an Observable view, so holders can also push values
     * into it.
     */
    @Override
    public Subject<Boolean> getPantrySyncedObservable() {
        return pantrySynced;
    }

    @Override
    public Flowable<List<String>> getPantryFreshIngredientsNames() {
        return pantryLocalDataStore.getPantryFreshIngredientsNames();
    }

    /**
     * Nothing is cleared until the returned Completable is subscribed.
     */
    @Override
    public Completable onLogout() {
        return pantryLocalDataStore.clearLocalStore();
    }


    /**
     * Each of the three count methods blocks the caller until the local store returns its count.
     */
    @Override
    public int countExpiredIngredients(){
        return pantryLocalDataStore.countExpiredIngredients().blockingGet();
    }

    @Override
    public int countExpiringSoonIngredients(){
        return pantryLocalDataStore.countExpiringSoonIngredients().blockingGet();
    }

    @Override
    public int countRunningLowIngredients(){
        return pantryLocalDataStore.countRunningLowIngredients().blockingGet();
    }

    /**
     * Reads the pantryFeedbackVisible tweak value at call time.
     */
    @Override
    public boolean isFeedbackViewVisible() {
        return MixpanelTweaks.pantryFeedbackVisible.get();
    }
}
