package com.ixlevex.android.data;

import com.google.gson.JsonElement;
import com.ixlevex.android.data.feature.collection.model.CollectionRecipesSortEnum;
import com.ixlevex.android.data.feature.recipe.model.CollectionRecipes;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.feature.recipe.model.Recipes;
import com.ixlevex.android.data.feature.recipe.remote.model.MoreFromContentDto;
import com.ixlevex.android.data.feature.recipe.remote.model.RelatedContentDto;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Access point to acquire Recipe and Collection data
 */
public interface RecipeRepo {

    /**
     * Resulting value:
     * single_recipe,article,video,urb-url,recipe_collection,guided_or_connected,generic_cta,suggested_source,suggested_search.
     * The first literal ends with a comma so the join does not fuse "urb-url" and
     * "recipe_collection". Keep that comma when editing either part. Entries are separated by
     * commas only, with no spaces.
     */
    String ALLOWED_CONTENT_API = "single_recipe,article,video,urb-url,"
        + "recipe_collection,guided_or_connected,generic_cta,suggested_source,suggested_search";

    /**
     * Page size of 24. As an interface field set from a literal, it is a compile-time constant
     * that callers inline, so changing it needs those callers recompiled. ShoppingItemsRepo
     * declares its own ITEM_PER_PAGE of 25, so the two are not interchangeable.
     */
    int ITEM_PER_PAGE = 24;

    /**
     * Fetches an initial cached collection for Home feed and emits local results
     * via {@link Single<Recipes>}.
     *
     * @return {@link Single<Recipes>} which will emit {@link Recipes} if success.
     */
    Single<Recipes> fetchInitialCachedHomeFeed();

    /**
     * Fetches the main page feed for Home or User.
     * <p>
     * It attempts to load the initial part from cache first (if isAppFreshStart) and then load
     * remote results and emits local results via {@link Single<Recipes>}.
     * <p>
     * Upon success it caches the results into DB inside a single transaction by replacing old data
     * in transaction (so subsequent loadInitial calls will display new data)
     *
     * @param isAppFreshStart     true for the Main feed and should be used only for a fresh app
     *                            open, false for deep items.
     * @param pageSize            the page size retrieved
     * @param forceRemote         whether to call server for fresh data
     * @param videoContentEnabled to know if current feature flag for video content is enabled.
     * @return {@link Single<Recipes>} which will emit {@link Recipes} if success.
     */
    Single<Recipes> fetchHomeFeed(boolean isAppFreshStart, int pageSize, boolean
        videoContentEnabled, boolean forceRemote);

    /**
     * Get the Remote + Local recipe for a given Id. This will still return a LocalRecipe,
     * with the ability to check if it have more data based on the withFullRecipeContent and
     * hasFullLocalContent flags.
     * <p>
     * That is:
     * - withFullRecipeContent means that the local recipe is in DB, probably without directions or
     * ingredients, since this call is used for Recipe Cards.
     * - hasFullLocalContent means that the local recipe is in DB with full content, even directions
     * and ingredients, since this may be used in a Cooking/Single Recipe call.
     *
     * @param recipeId           the recipeId
     * @param locale             the locale used.
     * @param recipeUrl          the recipe url.
     * @param forceRemote        when true will make the fetch remote, ignoring the local.
     * @return {@link Single<Recipe>} which will emit {@link Recipe} if success.
     */
    Single<Recipe> getRecipe(String recipeId, String locale, String recipeUrl, boolean forceRemote);

    /**
     * Fetches the recipe
     *
     * @param recipeId - as the id of the recipe.
     * @return the recipe.
     */
    Single<Recipe> getRecipe(String recipeId);

    /**
     * Fetches an initial collection for Collection feed and emits local results
     * via {@link Single<CollectionRecipes>}.
     *
     * @param userId           id of the user for collection or null for Ixlevex
     * @param collectionSlug   id or slug of the collection
     * @param isAppFreshStart  true for the Collection feed and should be used only for a fresh app
     *                         open,
     *                         false for deep items.
     * @param pageSize         the page size retrieved
     * @param includeRemote    true if want remote data
     * @return {@link Single<CollectionRecipes>} which will emit {@link CollectionRecipes} if success.
     */
    Single<CollectionRecipes> fetchCollectionRecipes(String userId,
                                                     String collectionSlug, boolean isAppFreshStart, int pageSize, boolean includeRemote);

    /**
     * Fetches an initial collection for Collection feed and emits local results
     * via {@link Single<CollectionRecipes>}.
     *
     * @param userId           id of the user for collection or null for Ixlevex
     * @param collectionSlug   id or slug of the collection
     * @param collectionSort   how the recipes in the list should be ordered
     * @param isAppFreshStart  true for the Collection feed and should be used only for a fresh app
     *                         open,
     *                         false for deep items.
     * @param pageSize         the page size retrieved
     * @param includeRemote    true if want remote data
     * @param includeFullRemote to prevent truncated results from being displayed
     * @return {@link Single<CollectionRecipes>} which will emit {@link CollectionRecipes} if success.
     */
    Single<CollectionRecipes> fetchCollectionRecipes(String userId,
                                                     String collectionSlug, CollectionRecipesSortEnum collectionSort, boolean isAppFreshStart, int pageSize, boolean includeRemote,
                                                     boolean includeFullRemote);

    /**
     * Returns the stored sort option synchronously, so it can be read before building the
     * fetchCollectionRecipes call that takes a CollectionRecipesSortEnum.
     */
    CollectionRecipesSortEnum retrieveCollectionRecipesSortOption();

    /**
     * Fetches recipes for Pro collection.
     * It attempts to load the initial part from cache first and then load remote results and
     * emits local results via {@link Single<Recipes>}.
     * Upon success it caches the results into DB and  replaces old data.
     *
     * @param userId      id of the user for collection or null for Ixlevex
     * @param collection  id or slug of the collection
     * @param pageSize    the page size retrieved
     * @param forceRemote whether to call server for fresh data or to rely on cache first
     * @return {@link Recipes} which will emit {@link Recipes} if success.
     */
    Single<Recipes> fetchProCollectionRecipes(String userId, String collection, int pageSize,
                                              boolean forceRemote);

    /**
     * Fetches a list of pro collections.
     *
     * @return Pro collections emitted
     */
    Single<List<Recipe>> fetchProCollections();

    /**
     * Fetches a list of pro collections.
     *
     * @param forceFresh - if want remote data. Otherwise cache is called first.
     * @return - Pro collections emitted
     */
    Single<List<Recipe>> fetchProCollections(boolean forceFresh);

    /**
     * Fetches a list of recipes remotely based of an apiUrl
     *
     * @param tag       - the tag used for filtering.
     * @param pageSize  - the page size retrieved.
     * @param forceFresh - if want remote data.
     * @return {@link Recipes} which will emit {@link Recipes} if success.
     */
    Single<Recipes> fetchRecipesByTag(String tag, int pageSize, boolean forceFresh);

    /**
     * Recipes for a related-content entry. pageSize and forceFresh carry the same meaning as in
     * the neighbouring fetch methods: the page size, and whether to skip cached data.
     */
    Single<Recipes> fetchRelatedRecipes(String relatedUrl, RelatedContentDto relatedContent,
                                        int pageSize, boolean forceFresh);


    /**
     * Fetch more recipes from author.
     *
     * @param moreFromContent - the necessary data for getting the result.
     * @param pageSize        - the page size.
     * @param forceFresh      - if the result should be a fresh one.
     * @return Rxjava2 single for more recipes by the same author.
     */
    Single<Recipes> fetchMoreFromAuthorRecipes(MoreFromContentDto moreFromContent, int pageSize,
                                               boolean forceFresh);

    /**
     * Fetches a list of the latest creations for a given profile.
     *
     * @param userId            - the user that is currently logged in.
     * @param profileId        - the id to the user who's creations are fetched.
     * @param pageSize         - the page size.
     * @param forceFresh       - if the result should be fresh one or cached.
     * @param isUserViewingOwn - if the user is viewing their own profile
     * @return List of the latest creations.
     */
    Single<Recipes> fetchRecipeCreationsForProfile(String userId, String profileId, int pageSize
            , boolean forceFresh, boolean isUserViewingOwn);

    /**
     * Needs both the user id and the recipe id. It completes with no value, so a failed delete
     * shows up only through onError.
     */
    Completable deleteRecipe(String userId, String recipeId);
    /*
     * Fetch all guided recipes and store them in local for conversation recipe repo to select one of them randomly.
     * @param locale locale of data
     * @return list of guided recipe
     */
    Single<List<Recipe>> getGuidedRecipes(String locale);

    /*
     * Get Recipes related to ingredient recognition. This method will first try to fetch them from local.
     *
     * @return a list of recipes related to ingredient recognition.
     */
    Single<List<Recipe>> getIngredientRecognitionRecipes();

    /**
     * The impressions payload is a Gson JsonElement tree, so its shape is not checked by the type
     * system. It completes with no value, reporting failure only through onError.
     */
    Completable updateImpressionSent(String relatedContentId, String impressionResult,
                                     JsonElement relatedContentImpressionsDto);

    /**
     * Synchronous with no return value, so callers cannot wait for or observe the end of clearing.
     */
    void clear();

    /**
     * Fetches all recipes from a given source
     *
     * @param sourceString Source string to filter by
     * @param limit        the page size
     * @param forceRemote  whether to call server for fresh data
     * @return List of recipes
     */
    Single<Recipes> fetchRecipesForSource(final String sourceString, final int limit, final boolean forceRemote);

}
