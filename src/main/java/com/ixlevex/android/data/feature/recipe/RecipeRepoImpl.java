/*
 * Serves recipe lists and single recipes to callers by combining a local store of cached recipes
 * with a remote store, keyed by a content or source id plus a table-origin string such as "browse"
 * or "recommendations". Most list methods first turn an offset and a reload flag into an
 * offset/limit window, try the local cache for that window, and subscribe to the matching remote
 * call only if the cache lookup errors. A successful remote result is handed to the local store,
 * whose returned Single becomes the result. If the remote path fails as well, several methods read
 * whatever the local store holds and emit it as a success that also carries the error. The user
 * and collection stores supply the current user, the sort preference and collection details that
 * some of these lookups need.
 */
package com.ixlevex.android.data.feature.recipe;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.google.gson.JsonElement;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.RecipeRepo;
import com.ixlevex.android.data.feature.account.local.UserLocalDataStore;
import com.ixlevex.android.data.feature.account.local.db.entity.UserEntity;
import com.ixlevex.android.data.feature.collection.local.CollectionLocalDataStore;
import com.ixlevex.android.data.feature.collection.model.CollectionRecipesSortEnum;
import com.ixlevex.android.data.feature.recipe.exception.RecipeNotFoundException;
import com.ixlevex.android.data.feature.recipe.local.RecipeLocalDataStore;
import com.ixlevex.android.data.feature.recipe.mapper.FilterRecipeMapper;
import com.ixlevex.android.data.feature.recipe.mapper.MapToCollectionRecipesSortOptionApi;
import com.ixlevex.android.data.feature.recipe.mapper.RecipesAndCollectionToCollectionRecipe;
import com.ixlevex.android.data.feature.recipe.model.CollectionRecipes;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.feature.recipe.model.Recipes;
import com.ixlevex.android.data.feature.recipe.remote.RecipeRemoteDataStore;
import com.ixlevex.android.data.feature.recipe.remote.model.MoreFromContentDto;
import com.ixlevex.android.data.feature.recipe.remote.model.RelatedContentDto;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The four stores are set once in the constructor and shared by every method; no other state is
 * kept between calls.
 */
public class RecipeRepoImpl implements RecipeRepo {

  /**
   * Log tag passed to YLog by the debug lines below.
   */
  private static final String TAG = "RecipeRepoImpl";

  private final RecipeRemoteDataStore remoteDataStore;
  private final RecipeLocalDataStore localDataStore;
  private final UserLocalDataStore userLocalDataStore;
  private final CollectionLocalDataStore collectionLocalDataStore;

  public RecipeRepoImpl(
          RecipeRemoteDataStore remoteDataStore,
          RecipeLocalDataStore localDataStore,
          UserLocalDataStore userLocalDataStore,
          CollectionLocalDataStore collectionLocalDataStore
  ) {
    this.remoteDataStore = remoteDataStore;
    this.localDataStore = localDataStore;
    this.userLocalDataStore = userLocalDataStore;
    this.collectionLocalDataStore = collectionLocalDataStore;
  }

  /**
   * Reads only the local cache under the "guided_recipe_collection_recipes" origin, on the io
   * scheduler, with no remote fallback; an error from the store reaches the caller unchanged.
   */
  @Override
  public Single<List<Recipe>> getGuidedRecipes(String localContentId) {
    return localDataStore
            .getAllCachedRecipesByTag(localContentId, "guided_recipe_collection_recipes")
            .subscribeOn(Schedulers.io());
  }

    /**
     * Same as the one-argument overload with expand set to true.
     */
    @Override
    public Single<List<Recipe>> fetchProCollections() {
        return fetchProCollections(true);
    }

    /**
     * Works in three stages: the cached "list.collection.other.cookbook" tag, then the remote tag
     * fetch whose result the local store saves and returns, then the "pro_recipes_collections"
     * origin. The last stage reads a different origin from the one the first stage tried, and an
     * error there is not caught again, so it reaches the caller.
     */
    @Override
    public Single<List<Recipe>> fetchProCollections(boolean expand) {
        YLog.debug(TAG, "fetchProCollections");

        // local data is tried first; the network is only used when the local lookup fails
        return localDataStore.getAllRecipesByTag("", "list.collection.other.cookbook")
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(remoteDataStore.fetchRecipesByTag("list.collection.other.cookbook", expand)
                        .observeOn(Schedulers.io())
                        .flatMap(localDataStore::onFetchProCollectionsSuccess)
                        .onErrorResumeNext(error -> localDataStore.getAllRecipes("", "pro_recipes_collections")));
    }

    @Override
    public Single<Recipes> fetchProCollectionRecipes(
            String entitlementId,
            String proRecipesId,
            int neededOffset,
            boolean reloadData) {

        YLog.debug(TAG, "fetchProCollectionRecipes()");

        // on reload everything up to the requested offset is loaded again from the start
        final int actualOffset = reloadData ? 0 : neededOffset;
        // With reload false the window is the next page of 24; for example neededOffset 48 gives
        // offset 48 and limit 24, while reload true gives offset 0 and limit 48.
        final int actualLimit = reloadData ? neededOffset : 24;
        // The remote fetch passes an empty sort option and true for its fourth argument. If the
        // remote path errors too, the guided recipes already stored for this window are read
        // synchronously inside Single.create and emitted as a success together with the error.
        return localDataStore.getGuidedCachedRecipes(proRecipesId, "guided_recipe_collection_recipes", actualOffset, actualLimit)
                .onErrorResumeNext(remoteDataStore.fetchCollectionRecipes(
                        entitlementId,
                        proRecipesId,
                        "",
                        true,
                        actualOffset,
                        actualLimit)
                        .flatMap(dto -> localDataStore.onProCollectionRecipesReceived(dto, proRecipesId, actualOffset, actualLimit))
                        .onErrorResumeNext(error -> Single.create(emitter -> {
                            List<Recipe> guidedRecipes = localDataStore.getGuidedRecipes(proRecipesId, "guided_recipe_collection_recipes", actualOffset, actualLimit);
                            emitter.onSuccess(new Recipes(guidedRecipes, error));
                        })));
    }

    /**
     * Uses the user's saved sort preference and asks for a normal cache lookup by passing
     * fromCache as false.
     */
    @Override
    public Single<CollectionRecipes> fetchCollectionRecipes(String username,
                                                            String collectionId,
                                                            boolean canManageOwnCollection,
                                                            int neededOffset,
                                                            boolean reloadData) {
        return fetchCollectionRecipes(username, collectionId, retrieveCollectionRecipesSortOption(),
                canManageOwnCollection, neededOffset, reloadData, false);
    }

    /**
     * Here a cache miss is a failing local Single; the remote response is then stored and mapped
     * by onCollectionRecipesReceived. Unlike most list methods there is no final local fallback,
     * so a remote error reaches the caller.
     */
    @Override
    public Single<CollectionRecipes> fetchCollectionRecipes(String username,
                                                            String collectionId,
                                                            CollectionRecipesSortEnum myRecipesSortOption,
                                                            boolean canManageOwnCollection,
                                                            int neededOffset,
                                                            boolean reloadData,
                                                            boolean fromCache) {

        // Computed once, before any subscription, and passed on so the local store knows whether
        // the collection belongs to someone other than the signed-in user.
        boolean otherUser = !userLocalDataStore.isThisCurrentUser(username);

        final int actualOffset = reloadData ? 0 : neededOffset;
        final int actualLimit = reloadData ? neededOffset : 24;
        YLog.debug(TAG, "fetchCollectionRecipes - shouldReload: " + reloadData +
                ", actualOffset: " + actualOffset +
                ", actualLimit: " + actualLimit);

        // A null sort option becomes an empty string, which is the value sent to both the cache
        // lookup and the API.
        String sortOption = myRecipesSortOption == null ? "" : myRecipesSortOption.getApiSortOption();

        // local data is tried first; the network is only used when the local lookup fails
        return getCachedCollectionRecipes(collectionId, username, sortOption, actualOffset, actualLimit, fromCache)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(remoteDataStore.fetchCollectionRecipes(
                        username,
                        collectionId,
                        sortOption,
                        true,
                        actualOffset,
                        Math.max(actualLimit, 24))
                        .flatMap(collectionsExpandedDto -> localDataStore.onCollectionRecipesReceived(
                                collectionsExpandedDto,
                                collectionId,
                                username,
                                sortOption,
                                otherUser,
                                reloadData,
                                fromCache)));
    }

    /**
     * Zips the cached recipe page from "temporary_collection_recipes" with the stored collection
     * and maps the pair to CollectionRecipes. If either source errors, the zip errors, which is
     * what sends the caller to the remote fetch.
     */
    private Single<CollectionRecipes> getCachedCollectionRecipes(String collectionId, String username,
                                                                 String sortOption,
                                                                 int actualOffset,
                                                                 int actualLimit,
                                                                 boolean fromCache) {
        return Single.zip(
                localDataStore.getCachedCollectionRecipes(
                                    collectionId,
                                    "temporary_collection_recipes",
                                    username,
                                    sortOption,
                                    actualOffset,
                                    actualLimit,
                                    fromCache)
                              .map(recipes -> recipes.getRecipes()),
                              collectionLocalDataStore.getCollection(collectionId),
                              (recipes, collection) -> new Pair<>(recipes, collection)
                      ).map(new RecipesAndCollectionToCollectionRecipe());
    }

    /**
     * The cache and the local fallback are keyed by the recipe id when one is given, else by the
     * profile name. The remote fetch always uses the profile name.
     */
    @Override
    public Single<Recipes> fetchRecipeCreationsForProfile(String profileName,
                                                          String recipeId,
                                                          int neededOffset,
                                                          boolean reloadData,
                                                          boolean startAtRecipe) {
        final int actualOffset = reloadData ? 0 : neededOffset;
        final int actualLimit = reloadData ? neededOffset : 24;

        String sourceId = !TextUtils.isEmpty(recipeId) ? recipeId : profileName;
        // When startAtRecipe is false the filter receives null instead of the recipe id.
        String itemInQuestion = startAtRecipe ? recipeId : null;

        // local data is tried first; the network is only used when the local lookup fails
        return localDataStore.getCachedRecipes(sourceId, "more_by_author_recipes", actualOffset, actualLimit, false, startAtRecipe)
                             .subscribeOn(Schedulers.io())
                .onErrorResumeNext(remoteDataStore.fetchCreationRecipeItems(
                        profileName,
                        actualOffset,
                        actualLimit)
                        .flatMap(dto -> localDataStore.onRecipesReceived(dto.getFeed(), sourceId, "more_by_author_recipes", actualOffset, actualLimit))
                        .onErrorResumeNext(error -> Single.create(emitter -> {
                            // This fallback reads the whole stored list for the source, not just
                            // the requested window.
                            List<Recipe> collectionRecipes = localDataStore.loadCollectionRecipes(sourceId, "more_by_author_recipes");
                            emitter.onSuccess(new Recipes(collectionRecipes, error));
                        })))
                .map( new FilterRecipeMapper(itemInQuestion));
    }

    /**
     * Follows the same pattern as the profile method, but the cache, remote result and fallback
     * are all keyed by the DTO's id and no filter is applied afterwards.
     */
    @Override
    public Single<Recipes> fetchMoreFromAuthorRecipes(MoreFromContentDto moreFromContentDto, int neededOffset, boolean reloadData) {
        final int actualOffset = reloadData ? 0 : neededOffset;
        final int actualLimit = reloadData ? neededOffset : 24;
        // local data is tried first; the network is only used when the local lookup fails
        return localDataStore.getCachedRecipes(moreFromContentDto.getId(), "more_by_author_recipes", actualOffset, actualLimit, false)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(remoteDataStore.fetchMoreFromAuthorRecipes(
                        moreFromContentDto,
                        actualOffset,
                        actualLimit)
                        .flatMap(dto -> localDataStore.onRecipesReceived(dto.getFeed(), moreFromContentDto.getId(), "more_by_author_recipes", actualOffset, actualLimit))
                        .onErrorResumeNext(error -> Single.create(emitter -> {
                            List<Recipe> collectionRecipes = localDataStore.loadCollectionRecipes(moreFromContentDto.getId(), "more_by_author_recipes");
                            emitter.onSuccess(new Recipes(collectionRecipes, error));
                        })));
    }

    /**
     * With no stored user the sort falls back to recently added. Otherwise the user's saved API
     * sort string is used, and either way the string is mapped back to the enum.
     */
    @Override
    public CollectionRecipesSortEnum retrieveCollectionRecipesSortOption() {
        UserEntity user = userLocalDataStore.getUser();
        String sortApi = user != null ?
                user.getUserPreferences().getSortRecipeItemOrder()
                : CollectionRecipesSortEnum.COLLECTION_ITEMS_RECENTLY_ADDED.getApiSortOption();
        return new MapToCollectionRecipesSortOptionApi().apply(sortApi);
    }

    /**
     * Caches under the "browse" origin keyed by the URL itself, so each tag URL keeps its own
     * pages.
     */
    @Override
    public Single<Recipes> fetchRecipesByTag(String url, int neededOffset, boolean reloadData) {
        YLog.debug(TAG, "fetchProCollectionRecipes()");

        final int actualOffset = reloadData ? 0 : neededOffset;
        final int actualLimit = reloadData ? neededOffset : 24;
        // local data is tried first; the network is only used when the local lookup fails
        return localDataStore.getCachedRecipes(url, "browse", actualOffset, actualLimit, false)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(remoteDataStore.fetchRecipesByTag(
                        url,
                        actualOffset,
                        actualLimit)
                        .observeOn(Schedulers.io())
                        .flatMap(dto -> localDataStore.onRecipesReceived(dto.getFeed(), url, "browse", actualOffset, actualLimit))
                        .onErrorResumeNext(error -> Single.create(emitter -> {
                            List<Recipe> collectionRecipes;
                            // The fallback reads only the requested window from the "browse"
                            // origin, through the store's getRecipeCheckIfScheduled call.
                            collectionRecipes = localDataStore.getRecipeCheckIfScheduled(url, "browse", actualOffset, actualLimit);
                            emitter.onSuccess(new Recipes(collectionRecipes, error));
                        })));
    }

    /**
     * The cache and fallback are keyed by localContentId, while the remote call is driven by the
     * related-content DTO and the account settings.
     */
    @Override
    public Single<Recipes> fetchRelatedRecipes(String localContentId, RelatedContentDto relatedContent, int neededOffset, boolean reloadData) {
        final int actualOffset = reloadData ? 0 : neededOffset;
        final int actualLimit = reloadData ? neededOffset : 24;
        return localDataStore.getCachedRecipes(localContentId, "related_recipes", actualOffset, actualLimit, false)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(remoteDataStore.fetchRelatedRecipes(
                        userLocalDataStore.getAccountSettings(),
                        relatedContent,
                        actualOffset,
                        actualLimit)
                        .observeOn(Schedulers.io())
                        .flatMap(dto -> localDataStore.onRecipesReceived(dto.getFeed(), localContentId, "related_recipes", actualOffset, actualLimit))
                        .onErrorResumeNext(error -> Single.create(emitter -> {
                            List<Recipe> collectionRecipes;
                            collectionRecipes = localDataStore.getRecipeCheckIfScheduled(localContentId, "related_recipes", actualOffset, actualLimit);
                            emitter.onSuccess(new Recipes(collectionRecipes, error));
                        })));
    }

    /**
     * Brand-promoted recipes live under "promoted_brand_recipes", keyed by the same id that is
     * sent to the server.
     */
    @Override
    public Single<Recipes> fetchRecipesForSource(String localContentId, int neededOffset, boolean reloadData) {
        final int actualOffset = reloadData ? 0 : neededOffset;
        final int actualLimit = reloadData ? neededOffset : 24;
        // local data is tried first; the network is only used when the local lookup fails
        return localDataStore.getCachedRecipes(localContentId, "promoted_brand_recipes", actualOffset, actualLimit, false)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(remoteDataStore.fetchRecipesForSource(localContentId, actualOffset, actualLimit)
                        .observeOn(Schedulers.io())
                        .flatMap(dto -> localDataStore.onRecipesReceived(dto.getFeed(), localContentId, "promoted_brand_recipes", actualOffset, actualLimit))
                        .onErrorResumeNext(error -> Single.create(emitter -> {
                            List<Recipe> recipes = localDataStore.getRecipeCheckIfScheduled(localContentId, "promoted_brand_recipes", actualOffset, actualLimit);
                            emitter.onSuccess(new Recipes(recipes, error));
                        })));
    }

    /**
     * The home feed is stored under the "recommendations" origin with an empty id.
     */
    @Override
    public Single<Recipes> fetchHomeFeed(boolean splitTest,
                                         int neededOffset,
                                         boolean fromCache,
                                         boolean reloadData) {
        final int actualOffset = reloadData ? 0 : neededOffset;
        final int actualLimit = reloadData ? neededOffset : 24;
        // A reload always passes false for the cache flag, whatever fromCache says; only a plain
        // page request with fromCache true passes true.
        return localDataStore.getCachedRecipes("", "recommendations",
                                                actualOffset, actualLimit,
                                                !reloadData && fromCache)
                                .subscribeOn(Schedulers.io())
                                .onErrorResumeNext(remoteDataStore.fetchHomeFeed(splitTest, actualOffset, actualLimit)
                                        .observeOn(Schedulers.io())
                                        .flatMap(dto -> localDataStore.onRecipesReceived(dto.getFeed(), "", "recommendations", actualOffset, actualLimit))
                                        .onErrorResumeNext(error -> Single.create(emitter -> {
                                            List<Recipe> recipes = localDataStore.getRecipeCheckIfScheduled("", "recommendations", actualOffset, actualLimit);
                                            emitter.onSuccess(new Recipes(recipes, error));
                                        })));
    }

    /**
     * Emits the first 24 stored recommendations with no error and never calls the network. Because
     * no scheduler is set, the read runs on whichever thread subscribes.
     */
    @Override
    public Single<Recipes> fetchInitialCachedHomeFeed() {
        return Single.create(emitter -> {
            List<Recipe> recipes = localDataStore.getRecipeCheckIfScheduled("", "recommendations",
                    0, 24);
            emitter.onSuccess(new Recipes(recipes, null));
        });
    }

    /**
     * Deletion always targets the "temporary_collection_recipes" origin, the same one the
     * collection cache lookup reads.
     */
    @Override
    public Completable deleteRecipe(String recipeId, String id) {
        return localDataStore.deleteRecipe(recipeId, id, "temporary_collection_recipes");
    }

    /**
     * Only the local store is updated; the completable runs on the io scheduler.
     */
    @Override
    public Completable updateImpressionSent(String tableOrigin, String originId, JsonElement trackingIdObject) {
        return localDataStore.updateImpressionSent(tableOrigin, originId, trackingIdObject).subscribeOn(Schedulers.io());
    }

    /**
     * Delegates directly to the local recipe store; the user and collection stores are untouched.
     */
    @Override
    public void clear() {
        localDataStore.clear();
    }

    /**
     * Returns the cached recipe if the local lookup succeeds. Otherwise the recipe is fetched
     * remotely, stored under the given content and table ids, and then emitted. The subscribeOn at
     * the end moves the whole chain, including the store, onto the io scheduler.
     */
    @Override
    public Single<Recipe> getRecipe(String recipeId, String localContentId, String localTableInfoId, boolean fromCache) {

        return localDataStore.getRecipe(recipeId, localContentId, localTableInfoId, fromCache)
                .onErrorResumeNext(remoteDataStore.fetchRecipe(recipeId)
                  .map(recipe -> {
                    // A remote recipe flagged as failed to load is turned into a
                    // RecipeNotFoundException. RxJava delivers that exception as the Single's
                    // error, so the failed recipe is never stored.
                    if(recipe.isErrorLoading()) {
                      throw new RecipeNotFoundException("Recipe not found");
                    }
                    return recipe;
                  })
                  .flatMap(recipe -> localDataStore.storeRecipe(recipe, localContentId, localTableInfoId)
                  .andThen(Single.just(recipe))))
                .subscribeOn(Schedulers.io());

    }

    /**
     * Fetches from the network only: nothing is cached and no scheduler is set here.
     */
    @Override
    public Single<Recipe> getRecipe(String recipeId) {
        return remoteDataStore.fetchRecipe(recipeId);
    }

    /**
     * Reads the "temporary_ingredient_recognition_search_results" origin with an empty id and has
     * no remote fallback.
     */
    @Override
    public Single<List<Recipe>> getIngredientRecognitionRecipes() {
        return localDataStore.getAllRecipes("", "temporary_ingredient_recognition_search_results");
    }
}
