/*
 * Caches recipes through a DAO and tracks, in memory, which cache keys were written during the
 * current app runtime. Each key is a content id joined to a source area, or a username, collection
 * id and sort option joined together. Read methods return a Single that succeeds only when the DAO
 * returns enough rows and the key is in that set; otherwise they fail with NotCachedException so
 * the caller can go to the network. The received-data methods map remote DTOs to recipes, replace
 * the stored rows on the first page, write them and mark the key fresh. They then read the
 * requested page back from the database. Collection-change callbacks drop every key that contains
 * a changed collection URL.
 */
package com.ixlevex.android.data.feature.recipe.local;

import android.database.Cursor;

import com.google.gson.JsonElement;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.feature.collection.CollectionUpdatesListener;
import com.ixlevex.android.data.feature.collection.remote.model.CollectionExpandedDto;
import com.ixlevex.android.data.feature.recipe.local.dao.RecipeDao;
import com.ixlevex.android.data.feature.recipe.mapper.CollectionExpandedDtoToCollectionRecipes;
import com.ixlevex.android.data.feature.recipe.mapper.CursorToRecipeListMapper;
import com.ixlevex.android.data.feature.recipe.mapper.FeedsToRecipesMapper;
import com.ixlevex.android.data.feature.recipe.model.CollectionRecipes;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.feature.recipe.model.Recipes;
import com.ixlevex.android.data.feature.recipe.remote.model.FeedDto;
import com.ixlevex.android.data.feature.recipe.remote.model.FeedsDto;
import com.ixlevex.android.data.local.exception.NotCachedException;
import com.ixlevex.android.storage.AppDataSource;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RecipeLocalDataStore implements CollectionUpdatesListener {

    private final RecipeDao recipeDao;
    private final CursorToRecipeListMapper cursorToRecipes;
    private final AppDataSource appDataSource;

    private final YLog yLog = YLog.getLogger(this);

    /**
     * If a cached data is on this set then it was done on the current App Runtime, so it will
     * be valid (will be cleaned up from the set when it's value start fetching content again)
     */
    private final Set<String> cacheHits;

    public RecipeLocalDataStore(final AppDataSource appDataSource,
                                final RecipeDao recipeDao) {
        this.appDataSource = appDataSource;
        this.recipeDao = recipeDao;
        this.cacheHits = new HashSet<>();
        // The mapper is given the DAO, so mapping a cursor can involve DAO calls of its own.
        cursorToRecipes = new CursorToRecipeListMapper(this.recipeDao);
    }

    public Single<Recipes> getGuidedCachedRecipes(String localContentId, String localSourceArea,
                                                  int offset, final int limit) {
        // The query and mapping run when the Single is subscribed, on the subscriber's thread,
        // since no scheduler is set here.
        return Single.create(emitter -> {
            Cursor cursor = getCursorGuidedRecipes(localContentId, localSourceArea, offset, limit);

            List<Recipe> recipes = cursorToRecipes.apply(cursor);

            // The mapped list must cover offset plus limit and the key must be fresh. For example,
            // offset 20 and limit 10 need at least 30 recipes; 25 fails even when the key is
            // fresh.
            if (offset + limit <= recipes.size() && hasFreshHit(localContentId, localSourceArea)) {
                emitter.onSuccess(new Recipes(recipes, null));
            } else {
                emitter.onError(new NotCachedException(
                        "recipes not cached or cache is from a previous app runtime"));
            }
        });
    }

    public Single<Recipes> onRecipesReceived(List<FeedDto> feedDto, String localContentId,
                                             String localSourceArea, int offset, int limit) {
        return Single.create(emitter -> {
            // A null or empty feed skips the write, but the page is still read back from whatever
            // the database already holds.
            if (feedDto != null && !feedDto.isEmpty()) {
                List<Recipe> recipeList = new FeedsToRecipesMapper().apply(feedDto);
                // Only the first page (offset 0 or below) wipes the old rows, so later pages
                // append to what earlier pages wrote.
                if (offset <= 0) {
                    clearContent(localContentId, localSourceArea);
                }
                // write also marks the key fresh, so the cached getters can succeed for this key
                // afterwards.
                write(recipeList, localContentId, localSourceArea);
            }
            List<Recipe> recipes = getRecipeCheckIfScheduled(localContentId, localSourceArea, offset, limit);
            emitter.onSuccess(new Recipes(recipes, null));
        });
    }

    public Single<Recipes> getCachedRecipes(String localContentId, String localSourceArea,
                                            final int offset, final int limit, boolean forceRefresh) {
        return getCachedRecipes(localContentId, localSourceArea, offset, limit, forceRefresh, false);
    }

    public Single<Recipes> getCachedRecipes(String localContentId, String localSourceArea,
                                            final int offset, final int limit, boolean forceRefresh,
                                            boolean hasFilteredRecipe) {
        yLog.d("getCachedRecipes: " + localContentId + " " + localSourceArea);

        return Single.create(emitter -> {

            // A forced refresh removes the key before failing, so later cached reads also miss
            // until new data is written.
            if (forceRefresh) {
                removeFreshlyCached(localContentId, localSourceArea);
                emitter.onError(new NotCachedException(
                        "recipes not cached or cache is from a previous app runtime or forcing a refresh"));
                return;
            }


            List<Recipe> recipes = getRecipeCheckIfScheduled(localContentId, localSourceArea, offset, limit);
            // When a filtered recipe is present, one fewer row is accepted. For example, limit 10
            // with a filtered recipe succeeds on 9 rows, but without one it needs 10.
            int effectiveLimit = limit - (hasFilteredRecipe ? 1 : 0);

            if (effectiveLimit <= recipes.size() && hasFreshHit(localContentId, localSourceArea)) {
                emitter.onSuccess(new Recipes(recipes, null));
            } else {
                emitter.onError(new NotCachedException(
                        "recipes not cached or cache is from a previous app runtime or forcing a refresh"));
            }
        });
    }

    public Single<Recipes> getCachedCollectionRecipes(String recipeCollectionId, String recipeTable,
            String username, String sortOption, int offset, final int limit, boolean isForceRefresh) {
        yLog.d("getCachedCollectionRecipes: " + recipeCollectionId + " " + recipeTable);
        return Single.create(emitter -> {
            // Built the same way as tableSortedId in onCollectionRecipesReceived, so reads find
            // what that method stored; recipeTable is only logged.
            String originId = username + recipeCollectionId + sortOption;
            if (!isForceRefresh && hasFreshHit(originId)) {
                List<Recipe> recipes = recipeDao.getTemporaryCollectionRecipes(originId, offset, limit);
                // Unlike getGuidedCachedRecipes, only limit is compared with the row count and
                // offset is ignored.
                if (limit <= recipes.size()) {
                    emitter.onSuccess(new Recipes(recipes, null));
                    return;
                }
            }
            emitter.onError(new NotCachedException("recipes not cached or cache is from a previous app runtime or forcing a refresh"));
        });
    }

    public Single<CollectionRecipes> onCollectionRecipesReceived(
            CollectionExpandedDto collectionExpandedDto, String recipeCollectionId,
            String username, String sortOption, boolean isMultipleRequest,
            boolean checkedAtLeastOnce, boolean isForceRefresh) {
        return Single.create(emitter -> {
            CollectionExpandedDtoToCollectionRecipes collectionDtoMapper =
                new CollectionExpandedDtoToCollectionRecipes(
                        isForceRefresh, checkedAtLeastOnce, username, isMultipleRequest);
            CollectionRecipes collectionRecipes = collectionDtoMapper.apply(collectionExpandedDto);

            // An empty or null recipe list stores nothing and leaves the key's state unchanged,
            // yet the mapped result is still emitted.
            if (collectionRecipes.getRecipes() != null && !collectionRecipes.getRecipes().isEmpty()) {
                String tableSortedId = username + recipeCollectionId + sortOption;
                // Old pages are cleaned only when the key is stale or a refresh is forced. Within
                // one runtime, later pages are therefore stored alongside the earlier ones.
                if (!hasFreshHit(tableSortedId) || isForceRefresh) {
                    appDataSource.cleanupCurrentTemporaryCollectionRecipesPagesAndIngredients(tableSortedId);
                }
                // The cast requires the mapper to return an ArrayList; any other List type throws
                // ClassCastException inside the Single.
                recipeDao.storeTemporaryCollectionRecipes((ArrayList<Recipe>) collectionRecipes.getRecipes(),
                        tableSortedId, isMultipleRequest);
                freshlyCached(tableSortedId);
            }
            emitter.onSuccess(collectionRecipes);
        });
    }

    public Single<Recipes> onProCollectionRecipesReceived(CollectionExpandedDto collectionExpandedDto,
                                                       String localContentId, int offset, int limit) {
        // A fixed table name is used as the source area for every call.
        final String guidedRecipesTable = "guided_recipe_collection_recipes";
        return Single.create(emitter -> {
            if (collectionExpandedDto.getFeed() != null && !collectionExpandedDto.getFeed().isEmpty()) {
                List<Recipe> recipeList = new FeedsToRecipesMapper().apply(collectionExpandedDto.getFeed());
                if (offset <= 0) {
                    // Only the clear call doubles single quotes, the SQL string-literal escape;
                    // write and the read below receive the id unchanged.
                    clearContent(localContentId.replaceAll("'", "''"), guidedRecipesTable);
                }
                write(recipeList, localContentId, guidedRecipesTable);
            }
            List<Recipe> recipes = getRecipeCheckIfScheduled(localContentId, guidedRecipesTable, offset, limit);
            emitter.onSuccess(new Recipes(recipes, null));
        });
    }

    /**
     * Returns stored rows regardless of freshness, including an empty list.
     */
    public Single<List<Recipe>> getAllCachedRecipesByTag(String localContentId, String localSourceArea) {
        return Single.create(emitter -> {
            List<Recipe> recipes = recipeDao.getAllRecipes(localContentId, localSourceArea);
            emitter.onSuccess(recipes);
        });
    }

    public Single<List<Recipe>> getAllRecipesByTag(String localContentId, String localSourceArea) {
        return Single.create(emitter -> {
            List<Recipe> recipes = recipeDao.getAllRecipes(localContentId, localSourceArea);
            // Requires at least one row and a key written in this runtime.
            if (!recipes.isEmpty() && hasFreshHit(localContentId, localSourceArea)) {
                emitter.onSuccess(recipes);
            } else {
                emitter.onError(new NotCachedException("recipes not cached or cache is from a previous app runtime"));
            }
        });
    }

    public Single<List<Recipe>> onFetchProCollectionsSuccess(FeedsDto feedsDto) {
        return Single.create(emitter -> {
            List<Recipe> recipeList = new FeedsToRecipesMapper().apply(feedsDto.getFeed());
            // The result is emitted before the cache is replaced. A fixed content id and area are
            // used, so each call overwrites the previous list.
            emitter.onSuccess(recipeList);
            // An empty feed leaves the previously stored list in place.
            if (!recipeList.isEmpty()) {
                clearContent("list.collection.other.cookbook", "pro_recipes_collections");
                write(recipeList, "list.collection.other.cookbook", "pro_recipes_collections");
            }
        });
    }

    public void clearContent(String localContentId, String localSourceArea) {
        recipeDao.deleteAllContentFromRecipesAndIngredients(localContentId, localSourceArea);
    }

    public void write(List<Recipe> recipes, String localContentId, String localSourceArea) {
        // The key is marked fresh before storing, so it stays marked even if storeRecipes throws.
        freshlyCached(localContentId, localSourceArea);
        recipeDao.storeRecipes(recipes, localContentId, localSourceArea);
    }

    public Single<List<Recipe>> getAllRecipes(String localContentId, String localSourceArea) {
        // Runs on the io scheduler, unlike the Single.create methods, which run on the
        // subscriber's thread.
        return Single.fromCallable(() -> {
            return recipeDao.getAllRecipes(localContentId, localSourceArea);
        }).subscribeOn(Schedulers.io());
    }

    public List<Recipe> loadCollectionRecipes(String recipeCollectionId, String recipeTable) {
        return recipeDao.loadRecipes(recipeCollectionId, recipeTable);
    }

    public List<Recipe> getRecipeCheckIfScheduled(String localContentId, String localSourceArea,
                                                  int offset, final int limit) {
        Cursor cursor = recipeDao.getRecipeCheckIfScheduledCursor(localContentId, localSourceArea,
                offset, limit);
        // The cursor is closed after mapping, so the returned list does not depend on it.
        List<Recipe> recipes = cursorToRecipes.apply(cursor);
        cursor.close();
        return recipes;
    }

    public Cursor getCursorGuidedRecipes(String localContentId, String localSourceArea,
                                         int offset, final int limit) {
        return recipeDao.getCursorGuidedRecipes(localContentId, localSourceArea, offset, limit);
    }

    public List<Recipe> getGuidedRecipes(String localContentId, String localSourceArea,
                                         int offset, final int limit) {
        Cursor cursor = recipeDao.getCursorGuidedRecipes(localContentId, localSourceArea, offset,
                limit);
        List<Recipe> recipes = cursorToRecipes.apply(cursor);
        return recipes;
    }

    public Completable deleteRecipe(String recipeOrigin, String collectionUrl, String localSourceArea) {
        return Completable.fromAction(() -> recipeDao.deleteRecipe(recipeOrigin, collectionUrl, localSourceArea));
    }

    public void deleteAllRecipes(String localSourceArea) {
        recipeDao.deleteAllRecipes(localSourceArea);
    }

    /**
     * Unlike write, this does not mark the key fresh, so the freshness-checking getters keep
     * failing for it.
     */
    public void storeRecipes(List<Recipe> recipes, String localContentId, String localSourceArea) {
        recipeDao.storeRecipes(recipes, localContentId, localSourceArea);
    }

    public Completable storeRecipe(Recipe recipe, String localContentId, String localSourceArea) {
        return Completable.fromAction(() -> recipeDao.storeRecipe(recipe, localContentId,
                localSourceArea));
    }

    public Single<Recipe> getRecipe(String recipeOrigin, String localContentId, String localSourceArea, boolean isRefreshRequested) {
        return Single.create(emitter -> {
            Recipe recipe = recipeDao.getRecipe(recipeOrigin, localContentId, localSourceArea);
            // A requested refresh fails even when the recipe is stored, which sends the caller to
            // the network.
            if (recipe != null && !isRefreshRequested) {
                emitter.onSuccess(recipe);
            } else {
                emitter.onError(new NotCachedException("Recipe not found in database"));
            }
        });
    }

    public Completable updateImpressionSent(String recipeId, String recipeLocalArea,
                                            JsonElement recipeRenderingDataCxtId) {
        return Completable.fromAction(() -> appDataSource.updateImpressionSent(recipeId,
                recipeLocalArea, recipeRenderingDataCxtId));
    }

    /**
     * Keys are plain concatenations with no separator. For example, "ab" + "c" and "a" + "bc"
     * produce the same key "abc".
     */
    private boolean hasFreshHit(String localContentId, String localSourceArea) {
        return cacheHits.contains(localContentId + localSourceArea);
    }

    private boolean hasFreshHit(String originId) {
        return cacheHits.contains(originId);
    }

    /**
     * The concatenation must match hasFreshHit and removeFreshlyCached exactly, or lookups will
     * miss.
     */
    private void freshlyCached(String localContentId, String localSourceArea) {
        cacheHits.add(localContentId + localSourceArea);
    }

    private void freshlyCached(String originId) {
        cacheHits.add(originId);
    }

    private void removeFreshlyCached(String localContentId, String localSourceArea) {
        cacheHits.remove(localContentId + localSourceArea);
    }

    public void clear() {
        // The two deletions run asynchronously on the io scheduler and nothing waits for them. The
        // set is cleared right away, so every key, not only these two areas, becomes stale.
        Completable.fromAction(() -> {
            recipeDao.deleteAllRecipes("related_recipes");
            recipeDao.deleteAllRecipes("more_by_author_recipes");
        }).subscribeOn(Schedulers.io()).subscribe();
        cacheHits.clear();
    }

    @Override
    public void onCollectionChanged(Set<String> collectionChanged) {
        // Matches are gathered into a separate set first, because removing from cacheHits while
        // iterating it would throw ConcurrentModificationException.
        Set<String> keysWithEntries = new HashSet<>();
        for (String key : cacheHits) {
            for(String collectionUrl : collectionChanged) {
                // Matching is by substring, so any key containing the URL is dropped. That
                // includes keys built from username, collection id and sort option whenever the id
                // contains the URL.
                if (key.contains(collectionUrl)) {
                    keysWithEntries.add(key);
                }
            }
        }

        if (!keysWithEntries.isEmpty()) {
            cacheHits.removeAll(keysWithEntries);
        }
    }
}
