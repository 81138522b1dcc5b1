/*
 * Stores pantry data locally by wrapping the pantry DAO, the pending observation DAO and a
 * preferences helper, and converts between entities and models with mappers built in the
 * constructor. Many queries are deferred and run on the io scheduler, while some lookups, such as
 * getMatchingItem, call the DAO directly on the caller's thread. Pending observations live in
 * their own table: checkCache prunes them by age, and updatePantryFromObservations replays
 * observations into the pantry table once saveLocalCachePantryItems has built a category id to
 * name map. Preferences hold the last sync time and an onboarding flag.
 */
package com.ixlevex.android.data.feature.pantry.local;

import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.feature.facilitation.remote.model.GroceryCategoryDto;
import com.ixlevex.android.data.feature.pantry.local.db.PantryDao;
import com.ixlevex.android.data.feature.pantry.local.db.PantryItemEntity;
import com.ixlevex.android.data.feature.pantry.local.db.PantryPendingEntity;
import com.ixlevex.android.data.feature.pantry.local.db.PendingPantryItemsDao;
import com.ixlevex.android.data.feature.pantry.mapper.ObservationDtoToPantryEntityMapper;
import com.ixlevex.android.data.feature.pantry.mapper.PantryEntityToModelMapper;
import com.ixlevex.android.data.feature.pantry.mapper.PantryModelToEntityMapper;
import com.ixlevex.android.data.feature.pantry.mapper.PantryToSectionsAndModelsMapper;
import com.ixlevex.android.data.feature.pantry.model.PantryItemModel;
import com.ixlevex.android.data.feature.pantry.remote.model.PantryObservationDto;
import com.ixlevex.android.data.feature.recipe.remote.model.IngredientLinesDto;
import com.ixlevex.android.data.feature.search.local.PantryIngredientsProvider;
import com.ixlevex.android.data.feature.shopping.list.model.ShoppingSection;
import com.ixlevex.android.data.local.PreferencesHelper;
import com.ixlevex.android.util.DateUtils;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;

public class PantryLocalDataStore implements PantryIngredientsProvider {

    /**
     * These are preference keys, and the onboarding flag under the second key is set, read and
     * cleared by the three onboarding methods below.
     */
    private static final String LAST_SYNC_TIMESTAMP_KEY = "last_sync_timestamp_key";
    private static final String ONBOARDING_PENDING_OBSERVATIONS = "ONBOARDING_PENDING_OBSERVATIONS";
    private final YLog yLog = YLog.getLogger(this);

    private final PantryDao pantryDao;

    private final PendingPantryItemsDao observationDao;
    private final PreferencesHelper preferencesHelper;
    private final PantryEntityToModelMapper entityToModelMapper;
    private final PantryModelToEntityMapper modelToEntityMapper;

    public PantryLocalDataStore(PantryDao pantryDao, PendingPantryItemsDao observationDao, PreferencesHelper preferencesHelper) {
        this.pantryDao = pantryDao;
        this.observationDao = observationDao;
        this.preferencesHelper = preferencesHelper;
        entityToModelMapper = new PantryEntityToModelMapper();
        modelToEntityMapper = new PantryModelToEntityMapper();
    }

    /**
     * Replace the pantry items in the local database with the given ones
     */
    public Completable storePantryItems(List<PantryItemModel> pantryItems) {
        // size() runs at once, so a null list fails here before any stream is built.
        yLog.d("storePantryItems - pantryItems: " + pantryItems.size());
        // The models are mapped to entities, then the table is cleared and the new entities
        // inserted. andThen starts the insert only after the clear completes, so the stored pantry
        // is replaced rather than merged.
        return Single.just(pantryItems)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .map(modelToEntityMapper)
                .flatMapCompletable(entities -> pantryDao.clearPantry()
                        .subscribeOn(Schedulers.io())
                        .andThen(pantryDao.insertAll(entities)));
    }

    /**
     * Retrieve pantry items from local database
     *
     * @return list of pantry items
     */
    public Single<List<PantryItemModel>> getPantryItems() {
        // fromCallable defers the DAO query until subscription, so the query runs on an io thread
        // instead of the caller's.
        return Single.fromCallable(pantryDao::loadPantryItems)
                .subscribeOn(Schedulers.io())
                .map(entityToModelMapper);
    }


    /**
     * Blocks the calling thread on getPantryItems. The LinkedHashMap keeps the section order
     * produced by the mapper. A section with no matching items maps to an empty list, and items
     * whose category name matches no section are left out.
     */
    public Map<String, List<PantryItemModel>> getPantryMapWithSections() {
        Map<String, List<PantryItemModel>> resultMap = new LinkedHashMap<>();
        List<PantryItemModel> pantryItemModels = getPantryItems().blockingGet();
        PantryToSectionsAndModelsMapper pantryToSectionsAndModelsMapper = new PantryToSectionsAndModelsMapper(false);
        Pair<List<ShoppingSection>, List<PantryItemModel>> sectionsWithPantry = pantryToSectionsAndModelsMapper.apply(pantryItemModels);

        for (ShoppingSection section : sectionsWithPantry.getFirst()) {
            List<PantryItemModel> categoryItems = new ArrayList<>();
            // Every item is scanned once per section, so the work grows with sections times items.
            for (PantryItemModel model : sectionsWithPantry.getSecond()) {
                // Objects.equals also lets a null section name match items with a null category
                // name.
                if (Objects.equals(section.getName(), model.getCategoryName())) {
                    categoryItems.add(model);
                }
            }
            resultMap.put(section.getName(), categoryItems);
        }
        return resultMap;
    }

    @Override
    public Flowable<List<String>> getPantryFreshIngredientsNames() {
        // The end of today is the cut-off, so an item that expires later today no longer counts as
        // fresh.
        return pantryDao.loadPantryFreshItemsNames(DateUtils.getTodayEndOfDay()).subscribeOn(Schedulers.io());
    }

    /**
     * Get single pantry  item by id
     *
     * @return {@link PantryItemModel}
     */
    public Single<PantryItemModel> getPantryItem(String id) {
        return Single.fromCallable(() -> pantryDao.getItemById(id)).subscribeOn(Schedulers.io())
                .map(entityToModelMapper::apply);
    }

    /**
     * Search pantry item by name
     *
     * @param name name of the item to be searched for
     * @return PantryItemModel
     */
    public PantryItemModel getPantryItemByName(String name) {
        // The DAO query runs on the caller's thread, and a missing item gives null instead of an
        // error.
        PantryItemEntity item = pantryDao.getMatchingPantryItem(name);

        return item == null ? null : entityToModelMapper.apply(item);
    }

    /**
     * Search pantry item by name
     *
     * @param name name of the item to be searched for
     * @return single emitting the PantryItemModel
     */
    public Single<PantryItemModel> getPantryItemSingleByName(String name) {
        return Single.fromCallable(() -> pantryDao.getMatchingPantryItem(name)).subscribeOn(Schedulers.io())
                .map(entityToModelMapper::apply);
    }


    /**
     * Search for a pantry item by name
     *
     * @param name name of the item to be searched for
     * @return true if the product is present in the pantry
     */
    public Single<Boolean> isInPantry(String name) {
        return Single.fromCallable(() -> pantryDao.getMatchingPantryItem(name) != null).subscribeOn(Schedulers.io());
    }

    /**
     * @return true if there are expired or running low items
     */
    public Single<Boolean> hasExpiredOrRunningLowItems() {
        // The current time is taken when this method is called, not on subscription, so a Single
        // that is subscribed later still compares against that earlier time.
        Date date = new Date();
        return Single.fromCallable(() -> pantryDao.getExpiredOrRunningLow(date)).subscribeOn(Schedulers.io())
                .map(pantryItemEntities -> pantryItemEntities != null && !pantryItemEntities.isEmpty());
    }

    /**
     * @return true if there are items expiring soon
     */
    public Single<Boolean> hasExpiringSoonItems() {
        // As above, the reference time is fixed when the Single is created.
        Date date = new Date();
        return Single.fromCallable(() -> pantryDao.getExpiringSoon(date)).subscribeOn(Schedulers.io())
                .map(pantryItemEntities -> pantryItemEntities != null && !pantryItemEntities.isEmpty());
    }

    /**
     * The id is passed to the same DAO lookup that getPantryItemByName uses with a name, and the
     * lookup runs on the caller's thread.
     */
    public PantryItemModel getMatchingItem(String ingredientId) {
        PantryItemEntity pantryItemEntity = pantryDao.getMatchingPantryItem(ingredientId);

        if (pantryItemEntity != null) {
            return entityToModelMapper.apply(pantryItemEntity);
        }

        return null;
    }

    /**
     * Performs one blocking DAO lookup per ingredient. Ingredients with no match are left out, and
     * a repeated ingredient id keeps a single entry.
     */
    public Map<String, PantryItemModel> getExistingIngredientsInPantry(List<IngredientLinesDto> recipeIngredients) {

        Map<String, PantryItemModel> pantryExistingIngredients = new HashMap<>();

        for (IngredientLinesDto recipeIngredient : recipeIngredients) {
            PantryItemModel existingItem = getMatchingItem(recipeIngredient.getIngredientId());
            if (existingItem != null) {
                pantryExistingIngredients.put(recipeIngredient.getIngredientId(), existingItem);
            }
        }

        return pantryExistingIngredients;
    }

    /**
     * A null id and an id with no match both return an empty string.
     */
    public String getPantryAssociatedItem(String recipeIngredientId) {
        if (recipeIngredientId == null) {
            return "";
        }

        PantryItemModel item = getMatchingItem(recipeIngredientId);

        if (item == null) {
            return "";
        }

        return item.getName();
    }

    /**
     * Inserts one entity at a time on the caller's thread; savePendingPantry wraps this call in a
     * deferred Completable.
     */
    public void savePendingItems(List<PantryPendingEntity> entitites) {
        for (PantryPendingEntity entity : entitites) {
            observationDao.insertPendingPantryItem(entity);
        }
    }

    /**
     * A null DAO result becomes an empty list, so downstream flattening sees no items. No
     * scheduler is set here; checkCache adds subscribeOn itself.
     */
    public Single<List<PantryPendingEntity>> getPendingObservations() {
        return Single.fromCallable(() -> {
            List<PantryPendingEntity> entities = observationDao.getPendingPantryItems();

            if (entities == null) {
                entities = new ArrayList<>();
            }

            return entities;
        });
    }

    public Completable clearPendingObservations() {
        return observationDao.clearPendingPantry();
    }


    /**
     * updatePantryFromObservations uses this both to add new items and to write back edited ones.
     */
    public void addPantryItem(PantryItemModel entity) {
        pantryDao.insertPantryItem(modelToEntityMapper.apply(entity));
    }

    public void removePantryItem(String ingredientName) {
        pantryDao.deletePantryItem(ingredientName);
    }

    /**
     * Save local cache sync timestamp
     */
    public void saveLastSyncTimestamp() {
        // Stores the current wall-clock time in milliseconds.
        preferencesHelper.setLong(LAST_SYNC_TIMESTAMP_KEY, System.currentTimeMillis());
    }

    /**
     * Get local cache sync timestamp
     */
    public long getLastSyncTimestamp() {
        // Returns 0 when no sync time has been saved.
        return preferencesHelper.getLong(LAST_SYNC_TIMESTAMP_KEY, 0);
    }

    public boolean getHasOnboardingInput() {
        return preferencesHelper.getBoolean(ONBOARDING_PENDING_OBSERVATIONS, false);
    }

    public void clearOnboardingInputFlag() {
        preferencesHelper.setBoolean(ONBOARDING_PENDING_OBSERVATIONS, false);
    }

    public void setHasOnboardingFlag() {
        preferencesHelper.setBoolean(ONBOARDING_PENDING_OBSERVATIONS, true);
    }

    public Completable clearLocalStore()  {
        return pantryDao.clearPantry().subscribeOn(Schedulers.io());
    }

    public Single<Integer> countExpiredIngredients() {
        return Single.fromCallable(() -> pantryDao.countExpiredIngredients(new Date())).subscribeOn(Schedulers.io());
    }

    public Single<Integer> countExpiringSoonIngredients() {
        return Single.fromCallable(() -> pantryDao.countExpiringSoonIngredients(new Date())).subscribeOn(Schedulers.io());
    }

    public Single<Integer> countRunningLowIngredients() {
        return Single.fromCallable(() -> pantryDao.countRunningLowIngredients(new Date())).subscribeOn(Schedulers.io());
    }

    /**
     * Fire and forget: errors are only logged. The shared SimpleDateFormat is locked around each
     * parse because that class is not thread-safe.
     */
    public void checkCache(SimpleDateFormat sdf) {
        yLog.d("checkCache()");
        // Reads all pending observations, keeps the recent ones, then clears the table and saves
        // the survivors. The clear runs before the save, so the survivors are not wiped.
        getPendingObservations()
                .subscribeOn(Schedulers.io())
                .flattenAsObservable(entities -> entities)
                .filter(entity -> {
                    int daysUntilDate;
                    synchronized (sdf) {
                        // A timestamp that cannot be parsed throws out of the filter, and the
                        // stream goes to the error handler before anything is cleared.
                        daysUntilDate = DateUtils.numberOfDaysUntilDate(sdf.parse(entity.getTimestamp()));
                    }
                    // Math.abs keeps entries less than 30 days away on either side: a difference
                    // of 29 or -29 is kept, while 30 or -30 is dropped.
                    return Math.abs(daysUntilDate) < 30;
                })
                .toList()
                .flatMapCompletable(ps -> clearPendingObservations().andThen(savePendingPantry(ps)))
                .subscribe(() -> { }, e -> yLog.e("checkCache error", e));
    }

    /**
     * Applies observations in list order, so a later observation overrides an earlier one for the
     * same item. Unknown observation types match no case and are ignored. DAO calls and lookups
     * block the caller's thread.
     */
    public void updatePantryFromObservations(SimpleDateFormat sdf, Map<String, String> categoriesMap, List<PantryObservationDto> observations) {
        yLog.d("updatePantryFromObservations()");
        ObservationDtoToPantryEntityMapper dtoToEntityMapper = new ObservationDtoToPantryEntityMapper(categoriesMap);

        for (PantryObservationDto dto : observations) {
            switch (dto.getObservationType()) {
                // Each of these four add types builds a new entity from the dto, using the
                // categories map.
                case "ShoppingListAdd":
                case "IngredientRecognitionAdd":
                case "PantryUIAdd":
                case "ShoppingListFromRecipeAdd":
                    addPantryItem(dtoToEntityMapper.apply(dto));
                    break;
                case "PantryRemove":
                    removePantryItem(dto.getIngredientName());
                    break;
                case "PantryUIConsumptionReset":
                    // Items that are not stored locally are skipped here and in the edit cases.
                    PantryItemModel itemModel = getPantryItem(dto.getIngredientId()).toMaybe().onErrorComplete().blockingGet();
                    // toMaybe().onErrorComplete() turns a failed lookup into an empty Maybe, so
                    // blockingGet returns null and the case ends here.
                    if (itemModel == null) {
                        break;
                    }
                    // Clearing the running-low date resets consumption, and the item is then
                    // written back through addPantryItem.
                    itemModel.setRunningLowDate(null);
                    addPantryItem(itemModel);
                    break;
                case "PantryUICategoryEdit":
                case "PantryUIExpirationEdit":
                    itemModel = getPantryItem(dto.getIngredientId()).toMaybe().onErrorComplete().blockingGet();
                    if (itemModel == null) {
                        break;
                    }
                    // The category edit and the expiration edit share this path, so both reparse
                    // the expiration date and both apply the category.
                    try {
                        synchronized (sdf) {
                            itemModel.setExpirationDate(sdf.parse(dto.getExpirationDate()));
                        }
                    } catch (Exception e) {
                        // If the date is missing or cannot be parsed, the stored expiration date
                        // is kept.
                        itemModel.setExpirationDate(itemModel.getExpirationDate());
                    }
                    // Both edit types clear the expiring soon date.
                    itemModel.setExpirationSoonDate(null);
                    // A null category id keeps the item's stored category id.
                    if (dto.getCategoryId() != null) {
                        itemModel.setCategoryId(dto.getCategoryId());
                    } else {
                        itemModel.setCategoryId(itemModel.getCategoryId());
                    }
                    // The category name is looked up in the map, so an id missing from the map
                    // gives a null name.
                    itemModel.setCategoryName(categoriesMap.get(itemModel.getCategoryId()));
                    addPantryItem(itemModel);
                    break;
                case "PantryUIExpirationReset":
                    itemModel = getPantryItem(dto.getIngredientId()).toMaybe().onErrorComplete().blockingGet();
                    if (itemModel == null) {
                        break;
                    }
                    // Both dates are cleared, so the item no longer has any expiration
                    // information.
                    itemModel.setExpirationDate(null);
                    itemModel.setExpirationSoonDate(null);
                    addPantryItem(itemModel);
                    break;
            }
        }
    }

    /**
     * Builds a category id to name map from the metadata; toMap keeps the last name when an id
     * repeats. The observations are then applied on whatever thread metaData emits on. If the
     * metadata fails, the error is only logged and no observations are applied.
     */
    public void saveLocalCachePantryItems(SimpleDateFormat sdf, Single<List<GroceryCategoryDto>> metaData, List<PantryObservationDto> observations) {
        yLog.d("saveLocalCachePantryItems()");
        // get categories map
        metaData
                .flattenAsObservable(s -> s)
                .toMap(GroceryCategoryDto::getCategoryId, GroceryCategoryDto::getCategoryName)
                .subscribe(c -> updatePantryFromObservations(sdf, c, observations), e -> yLog.e("saveLocalCachePantryItems error", e));
    }

    /**
     * Nothing is saved until the returned Completable is subscribed.
     */
    public Completable savePendingPantry(List<PantryPendingEntity> pendingEntities) {
        return Completable.fromAction(() -> savePendingItems(pendingEntities));
    }

}
