/*
 * Tracks which of the user's collections hold one recipe and publishes this through two
 * PublishSubjects: the collection list and a RecipeYummedData pair. updateCollections loads all
 * collections and the recipe's own collection set on io threads and zips them. On the main thread
 * it splits off the all-yums entry before caching and emitting. The handle methods patch the
 * cached list in place, re-emit it and ask the repository to sync; they change the list only after
 * a load has filled collectionsValue. Publish subjects replay nothing, so late readers use the
 * cached getters.
 */
package com.ixlevex.android.ui.grid;

import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.CollectionRepo;
import com.ixlevex.android.data.feature.collection.remote.model.CollectionDto;
import com.ixlevex.android.model.Recipe;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.util.recipe.RecipeHelper;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class GridItemViewHelper {
    private static final String TAG = GridItemViewHelper.class.getSimpleName();
    private final AppDataSource appDataSource;
    private final Subject<List<CollectionDto>> collections = PublishSubject.create();
    private final Subject<RecipeYummedData> yummedDataObservable = PublishSubject.create();
    private CollectionRepo collectionRepo;
    private Recipe recipe;

    private CollectionDto scheduleAndMadeCollection;
    /**
     * Holds the all-yums entry, which is kept out of collectionsValue; its hasRecipe flag tells
     * whether the recipe is yummed at all.
     */
    private CollectionDto allYumsCollection = new CollectionDto();
    private List<CollectionDto> collectionsValue;
    /**
     * Last value sent to yummedDataObservable, kept because the subject does not replay it.
     */
    private RecipeYummedData currentYummedDataValue;
    private Disposable collectionsSyncDisposable;
    private Disposable loadingCollectionsDisposable;

    public GridItemViewHelper(AppDataSource appDataSource, Recipe recipe) {
        this.recipe = recipe;
        this.appDataSource = appDataSource;
        this.collectionRepo = IxlevexApp.getRepoProvider().provideCollectionRepo();
    }

    /**
     * When all-yums is named, returns whether the recipe is in all-yums. For any other collection
     * it returns true only when exactly one non-all collection holds the recipe after the change.
     * If the recipe is in A and this call adds it to B, the count is 2 and the result is false. If
     * the recipe was in no collection and this call adds it to B, the count is 1 and the result is
     * true.
     */
    public boolean handleRecipeInCollectionCallFinished(String collectionName, boolean isRecipeInCollection) {
        boolean isRecipeInNonAllCollection = false;
        if (collectionsValue != null) {
            if ("all-yums".equals(collectionName)) {
                if(isRecipeInCollection){
                    isRecipeInNonAllCollection = true;
                    allYumsCollection.setHasRecipe(true);
                } else {
                    // Leaving all-yums clears the flag on every cached collection, since the
                    // recipe is then in none of them.
                    for(int i = 0; i < collectionsValue.size(); i++){
                        collectionsValue.get(i).setHasRecipe(false);
                    }
                    allYumsCollection.setHasRecipe(false);
                }

                updateYummedDataValue(new RecipeYummedData(isRecipeInCollection, false));

            } else {
                int counter = 0;
                for (int i = 0; i < collectionsValue.size(); i++) {
                    CollectionDto collection = collectionsValue.get(i);
                    if (collectionName.equals(collection.getUrlName())) {
                        collection.setHasRecipe(isRecipeInCollection);

                        counter += isRecipeInCollection ? 1 : 0;
                    } else {
                        // all-yums is never counted, even if it appears in the list.
                        if (!"all-yums".equals(collection.getUrlName())) {
                            counter += collection.getHasRecipe() ? 1 : 0;
                        }
                    }
                }

                boolean lastYum = false;
                // When the count is 0 the all-yums flag keeps its old value, so removing the
                // recipe from its last collection still reports it in all-yums.
                if (counter > 0) {
                    lastYum = counter == 1;
                    allYumsCollection.setHasRecipe(true);
                }

                boolean isRecipeInAllYums = isRecipeInCollection || allYumsCollection.getHasRecipe();
                isRecipeInNonAllCollection = counter > 0;

                updateYummedDataValue( new RecipeYummedData(isRecipeInAllYums, isRecipeInNonAllCollection));

                syncCollectionsSorting();

                // The yummed data above already used counter > 0; the return value is then
                // replaced by the exactly-one test.
                isRecipeInNonAllCollection = lastYum;

            }
            updateCollectionsValue();

        } else {
            // Before a load, only the all-yums case can return true; other collections return
            // false and nothing is emitted.
            if ("all-yums".equals(collectionName)) {
                isRecipeInNonAllCollection = isRecipeInCollection;
            }
        }
        return isRecipeInNonAllCollection;
    }

    private void updateCollectionsValue() {
        collections.onNext(collectionsValue);
    }

    public void handleRecipeAndCollectionAdded(String recipeId, String collectionName, String collectionUrlName) {
        if (collectionsValue != null) {
            // Yummed data is emitted only when the recipe was not yet in all-yums. The new pair
            // reports the recipe in a non-all collection unless the new collection is all-yums
            // itself.
            if (!allYumsCollection.getHasRecipe()) {
                boolean isRecipeInNonAllCollection = !"all-yums".equals(collectionUrlName);
                updateYummedDataValue( new RecipeYummedData(true, isRecipeInNonAllCollection));
            }

            CollectionDto collectionDto = new CollectionDto();
            collectionDto.setName(collectionName);
            collectionDto.setUrlName(collectionUrlName);
            collectionDto.setTotalCount(1);
            List<String> recipes = new ArrayList<String>();
            recipes.add(recipeId);
            collectionDto.setRecipes(recipes);
            collectionDto.setHasRecipe(true);
            // Inserted first with a count of 1 holding just this recipe, then the list is
            // re-emitted before the sync.
            collectionsValue.add(0, collectionDto);
            updateCollectionsValue();

            syncCollectionsSorting();

        }
    }

    private void syncCollectionsSorting() {
        // Disposing the previous subscription keeps at most one sync running from this helper.
        if(collectionsSyncDisposable != null) {
            collectionsSyncDisposable.dispose();
        }
        collectionsSyncDisposable = collectionRepo.syncCollections()
                        .subscribe(() -> YLog.debug(TAG, "collections sync success"),
                                e -> YLog.error(TAG, "collections sync failed: ", e));
    }

    public void handleCollectionDeleted(String collectionUrlName) {
        /*
        if all collections loaded, then delete the collection from collections observable value.
        */
        if (collectionsValue != null) {
            CollectionDto collectionDto = null;
            int n = collectionsValue.size();
            for (int i = 0; i < n; i++) {
                CollectionDto dto = collectionsValue.get(i);
                // Null entries are skipped, and only the first match by url name is removed.
                if(dto != null && collectionUrlName.equals(dto.getUrlName())) {
                    collectionDto = dto;
                    break;
                }
            }
            if(collectionDto != null){
                collectionsValue.remove(collectionDto);
                updateCollectionsValue();
            }
        }

    }

    public void updateCollections() {
        final RecipeHelper helper = new RecipeHelper(recipe);
        final Recipe thisRecipe = this.recipe;
        // The map step stores the loaded collection set on the recipe before the zip combiner
        // runs.
        Single<Recipe> recipeCollectionsObservable = loadRecipeCollections(thisRecipe.getId())
                .map(recipeCollectionsSet -> {
                    thisRecipe.setCollections(recipeCollectionsSet);
                    return thisRecipe;
                });

        // Disposes any earlier load so that its result cannot overwrite the list after this load
        // starts.
        cancelCollectionsUpdate();

        loadingCollectionsDisposable = Single.zip(
                collectionRepo.getAllCollectionsAsync(),
                recipeCollectionsObservable,
                (collections, recipe) -> {
                    helper.mapCollectionsToRecipe(collections);
                    return collections;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        cc -> {
                            this.collectionsValue = updateSpecialCollections(cc);
                            updateCollectionsValue();
                            RecipeYummedData currentYummedData = createRecipeYummedData();
                            updateYummedDataValue(currentYummedData);
                        },
                        e -> YLog.error(TAG, "collections load failed: ", e)
                );
    }

    private void cancelCollectionsUpdate() {
        if(loadingCollectionsDisposable != null) {
            loadingCollectionsDisposable.dispose();
        }
    }

    public Subject<List<CollectionDto>> getCollections(){
        return collections;
    }

    public List<CollectionDto> getCollectionsValue() {
        return collectionsValue;
    }

    /**
     * Mutates the given list. The all-yums entry is removed and stored, and a new CollectionDto is
     * used when none exists. The scheduled-and-made entry is remembered but stays in the list;
     * when it is absent, scheduleAndMadeCollection keeps its earlier value.
     */
    private List<CollectionDto> updateSpecialCollections(List<CollectionDto> collections) {
        CollectionDto allYums = null;
        for (CollectionDto c : collections) {
            if (c.getUrlName().equals("all-yums")) {
                allYums = c;
            } else if (c.getUrlName().equals("Scheduled and Made")) {
                scheduleAndMadeCollection = c;
            }
        }
        if (allYums == null) {
            allYums = new CollectionDto();
        }
        allYumsCollection = allYums;
        collections.remove(allYums);
        return collections;
    }

    private Single<Set<String>> loadRecipeCollections(String recipeId) {
        return Single.fromCallable(() -> appDataSource.getRecipeCollections(recipeId))
                .subscribeOn(Schedulers.io());
    }

    public Recipe getRecipe() {
        return recipe;
    }

    public CollectionDto getScheduleAndMadeCollection() {
        return scheduleAndMadeCollection;
    }

    public Observable<RecipeYummedData> getYummedDataObservable() {
        return yummedDataObservable;
    }

    public RecipeYummedData getCurrentYummedData() {
        // With nothing cached, the first read builds the pair from current state and also emits
        // it.
        RecipeYummedData value = currentYummedDataValue;
        if(value == null) {
            value = createRecipeYummedData();
            updateYummedDataValue(value);
        }
        return value;
    }

    private void updateYummedDataValue(RecipeYummedData currentYummedData) {
        currentYummedDataValue = currentYummedData;
        yummedDataObservable.onNext(currentYummedData);
    }

    private RecipeYummedData createRecipeYummedData() {
        RecipeYummedData currentYummedData = new RecipeYummedData(allYumsCollection.getHasRecipe(), recipe.isInNonAllCollection());
        return currentYummedData;
    }

    public void updateRecipe(Recipe recipe) {
        // For the same recipe by equals, only a change in its collection set re-emits yummed data.
        if(recipe.equals(this.recipe)){
            Set<String> newRecipeCollections = recipe.getCollections();
            Set<String> oldRecipeCollections = this.recipe.getCollections();
            this.recipe = recipe;
            if(!newRecipeCollections.equals(oldRecipeCollections)){
                updateYummedDataValue(createRecipeYummedData());
            }
        } else {
            this.recipe = recipe;
            cancelCollectionsUpdate();
            // dispose leaves the field non-null, so this reloads for the new recipe only if
            // updateCollections has run before.
            if(loadingCollectionsDisposable != null) {
                updateCollections();
            }
        }
    }
}
