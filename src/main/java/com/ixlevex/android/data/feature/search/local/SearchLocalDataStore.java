/*
 * Caches recipe search results in a RecipeDao under several list names, and publishes pages of the
 * main search through a serialized PublishSubject that getSearchResults exposes as a Flowable. A
 * main search page enters through onSearchResults or onSearchError. saveSearchCache then stores it
 * on an io thread, writing its result and filter counts to SharedPreferences, and
 * pushNewSearchResults reads the rows back from the database and emits them. The stored query
 * string lets hasCacheForCurrentQuerry, refresh and isSearchResultCached decide whether the cached
 * rows match the current filters. Side-list, tag and yums results use their own list names and
 * never touch the subject.
 */
package com.ixlevex.android.data.feature.search.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.feature.recipe.local.dao.RecipeDao;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.feature.recipe.model.Recipes;
import com.ixlevex.android.data.feature.search.exception.SearchMaxOffsetException;
import com.ixlevex.android.data.feature.search.model.FiltersPreferences;
import com.ixlevex.android.data.feature.search.model.SearchRecipes;
import com.ixlevex.android.data.feature.search.model.YumsSearchRecipes;
import com.ixlevex.android.data.local.exception.NotCachedException;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

/**
 * Local data store class for recipe search feature. It handles saving/getting search results in cache, pushing new
 * search results in a observable
 */
public class SearchLocalDataStore {

    private static final String TAG = SearchLocalDataStore.class.getSimpleName();
    /**
     * Name of the private SharedPreferences file that holds the result count, the filter count and
     * the last successfully loaded query.
     */
    private static final String LOCAL_SEARCH_RESULTS = "ixlevex.prefs.search.cache";
    private static final String SEARCH_RESULTS_COUNT_KEY = "SEARCH_RESULTS_COUNT_KEY";
    private static final String SEARCH_FILTERS_COUNT_KEY = "SEARCH_FILTERS_COUNT_KEY";
    private static final String SEARCH_RESULTS_CACHED_QUERY = "SEARCH_RESULTS_CACHED_QUERY";
    private final SharedPreferences preferences;
    private final Subject<SearchRecipes> searchSubject;
    private final RecipeDao recipeDao;
    /**
     * Set by onForceSearch and cleared by the next isSearchResultCached call, which then reports
     * that nothing is cached.
     */
    private boolean forceRefresh;
    /**
     * Once isSearchResultCached sets it to true, nothing in this class sets it back to false.
     */
    private boolean isFreshlyCached = false;

    public SearchLocalDataStore(Context context, RecipeDao recipeDao) {
        this.preferences = context.getSharedPreferences(LOCAL_SEARCH_RESULTS, Context.MODE_PRIVATE);
        this.recipeDao = recipeDao;
        // Serialized, so onNext may be called from io threads and also from the thread that calls
        // onSearchError; as a PublishSubject it replays nothing to late subscribers.
        this.searchSubject = PublishSubject.<SearchRecipes>create().toSerialized();
    }

    /**
     * Runs on the caller's thread. Offset 0 clears the whole list before storing, so a new yums
     * search replaces the previous one; later pages are appended under the response's query.
     */
    public void onYumsSearchResults(int offsetLoaded, YumsSearchRecipes yumsSearchRecipes) {
        if (offsetLoaded == 0) {
            recipeDao.deleteAllRecipes("my_yums_search_results");
        }
        recipeDao.storeRecipes(yumsSearchRecipes.getRecipes(), yumsSearchRecipes.getSearchQuery(), "my_yums_search_results");
    }

    /**
     * Reads the rows stored under the given query, synchronously on the caller's thread.
     */
    public List<Recipe> getYumsSearchResults(String yumsSearchQuery) {
        return recipeDao.getAllRecipes(yumsSearchQuery, "my_yums_search_results");
    }

    /**
     * A first page (offsetLoad 0) wipes the temporary list synchronously before saveSearchCache
     * stores and emits the page on an io thread; later pages are appended. The offset argument is
     * passed through as saveSearchCache's offsetIncrease.
     */
    public void onSearchResults(SearchRecipes searchRecipes, int offsetLoad, int offset) {
        YLog.debug(TAG, "onSearchResults()");
        if (offsetLoad == 0) {
            YLog.debug(TAG, "onSearchResults - deleteSearchResults");
            recipeDao.deleteAllRecipes("temporary_search_results");
        }
        YLog.debug(TAG, "onSearchResults - saveSearchCache");
        saveSearchCache(searchRecipes, offsetLoad, offset);
    }

    /**
     * Nothing runs until subscription. It succeeds only when at least offsetLoad + newOffset rows
     * come back; for example, offsetLoad 20 and newOffset 10 need 30 rows. Any fewer ends in
     * NotCachedException.
     */
    public Single<SearchRecipes> getSideListCacheSearch(String query, int offsetLoad, int newOffset) {
        return Single.create((SingleEmitter<SearchRecipes> emitter) -> {
            SearchRecipes sideListSearchRecipe = new SearchRecipes();
            sideListSearchRecipe.recipes = recipeDao.getRecipeCheckIfScheduled(query, "temporary_search_results", offsetLoad, newOffset);
            if (newOffset + offsetLoad <= sideListSearchRecipe.recipes.size()) {
                emitter.onSuccess(sideListSearchRecipe);
            } else {
                emitter.onError(new NotCachedException("no more cached search results for side list"));
            }
        });
    }

    /**
     * Appends the page to the temporary list on an io thread without clearing it, updating
     * preferences or emitting on the subject; failures are only logged. A null recipe list stores
     * an empty list.
     */
    public void onSideListSearchLoadMoreResults(final SearchRecipes loadedSideListSearchRecipes) {
        Completable.fromAction(() -> {
            ArrayList<Recipe> recipeList = new ArrayList<>();
            if (loadedSideListSearchRecipes.recipes != null) {
                recipeList.addAll(loadedSideListSearchRecipes.recipes);
            }

            YLog.debug(TAG, "saveSearchCache - save to db " + recipeList.size() + " recipes");

            recipeDao.storeRecipes(recipeList, loadedSideListSearchRecipes.fullSearchQuery, "temporary_search_results");

        }).subscribeOn(Schedulers.io()).subscribe(
                () -> YLog.debug(TAG, "saveSearchCache: onComplete"),
                error -> YLog.debug(TAG, "saveSearchCache: onError", error)
        );
    }

    /**
     * Deferred until subscription. Offset 0 deletes only the rows stored under this query in the
     * tag list; the page is then stored and emitted as Recipes wrapping the same list with a null
     * second argument.
     */
    public Single<Recipes> onTagSearchResults(int offset, SearchRecipes searchRecipes) {
        YLog.debug(TAG, "onTagSearchResults()");
        return Single.create((SingleEmitter<Recipes> emitter) -> {
            if (offset == 0) {
                YLog.debug(TAG, "onSearchResults - deleteSearchResults");
                recipeDao.deleteAllContentFromRecipesAndIngredients(searchRecipes.fullSearchQuery, "tags_recipes");
            }
            YLog.debug(TAG, "onSearchResults - saveSearchCache");
            recipeDao.storeRecipes(searchRecipes.recipes, searchRecipes.fullSearchQuery, "tags_recipes");
            emitter.onSuccess(new Recipes(searchRecipes.recipes, null));
        });
    }

    public List<Recipe> getTagSearchResults(String query, int offsetLoad, int newOffset) {
        return recipeDao.getRecipeCheckIfScheduled(query, "tags_recipes", offsetLoad, newOffset);
    }

    /**
     * A SearchMaxOffsetException stores nothing and emits the rows already cached for the
     * requested window; the counts come from preferences because the error object's counts are -1.
     * Any other error goes through saveSearchCache, which stores an empty list, writes the -1
     * counts and keeps the old cached query because throwable is set.
     */
    public void onSearchError(Throwable error, int offsetLoad, int offsetIncrease) {
        if (error instanceof SearchMaxOffsetException) {
            pushNewSearchResults(new SearchRecipes(error), offsetLoad, offsetIncrease);
        } else {
            saveSearchCache(new SearchRecipes(error), offsetLoad, offsetIncrease);
        }
    }

    /**
     * Backed by the PublishSubject, so subscribers see only pages pushed after they subscribe;
     * LATEST keeps just the newest page when downstream is slow.
     */
    public Flowable<SearchRecipes> getSearchResults() {
        YLog.debug(TAG, "getSearchResults()");
        return this.searchSubject.toFlowable(BackpressureStrategy.LATEST);
    }

    /**
     * Re-emits the cached window only when the stored query equals the filters' string form;
     * otherwise nothing is pushed. The pushed item has isRefreshList true and counts of -1, so its
     * counts come from preferences.
     */
    public void refresh(FiltersPreferences filtersPreferences, int offsetLoad, int offsetIncrease) {
        YLog.debug(TAG, "refresh()");
        Completable.fromAction(() -> {
            SearchRecipes searchRecipes = new SearchRecipes();
            searchRecipes.isRefreshList = true;
            searchRecipes.fullSearchQuery = filtersPreferences.toString();
            if (hasCacheForCurrentQuerry(searchRecipes.fullSearchQuery)) {
                pushNewSearchResults(searchRecipes, offsetLoad, offsetIncrease);
            }
        }).subscribeOn(Schedulers.io())
                .subscribe(
                        () -> YLog.debug(TAG, "refresh: onComplete"),
                        error -> YLog.debug(TAG, "refresh: onError", error));
    }

    /**
     * Replaces the recipes with a database read of the requested window, so subscribers receive
     * the stored rows, not the caller's list. Counts of -1 fall back to the stored preferences,
     * and offset is set to offsetLoad.
     */
    private void pushNewSearchResults(SearchRecipes searchRecipes, int offsetLoad, int offsetIncrease) {
        YLog.debug(TAG, "pushNewSearchResults()");
        searchRecipes.recipes = recipeDao.getRecipeCheckIfScheduled(searchRecipes.fullSearchQuery, "temporary_search_results", offsetLoad, offsetIncrease);
        if (searchRecipes.filtersCount == -1) {
            searchRecipes.filtersCount = preferences.getInt(SEARCH_FILTERS_COUNT_KEY, -1);
        }
        if (searchRecipes.resultsCount == -1) {
            searchRecipes.resultsCount = preferences.getInt(SEARCH_RESULTS_COUNT_KEY, -1);
        }
        searchRecipes.offset = offsetLoad;
        this.searchSubject.onNext(searchRecipes);
    }

    /**
     * Order matters: rows are stored and preferences committed synchronously before
     * pushNewSearchResults reads them back, so the emitted page reflects what was just saved. The
     * query is recorded only for results without an error, so a failed load does not replace the
     * last successful query.
     */
    private void saveSearchCache(final SearchRecipes loadedSearchRecipes, final int offsetLoad, final int offsetIncrease) {
        YLog.debug(TAG, "saveSearchCache()");

        Completable.fromAction(() -> {
            ArrayList<Recipe> recipeList = new ArrayList<>();
            if (loadedSearchRecipes.recipes != null) {
                recipeList.addAll(loadedSearchRecipes.recipes);
            }

            final SharedPreferences.Editor preferencesEditor = preferences.edit();

            YLog.debug(TAG, "saveSearchCache - save to db " + recipeList.size() + " recipes");
            recipeDao.storeRecipes(recipeList, loadedSearchRecipes.fullSearchQuery, "temporary_search_results");
            preferencesEditor
                    .putInt(SEARCH_FILTERS_COUNT_KEY, loadedSearchRecipes.filtersCount)
                    .putInt(SEARCH_RESULTS_COUNT_KEY, loadedSearchRecipes.resultsCount);

            if (loadedSearchRecipes.throwable == null) {
                preferencesEditor.putString(SEARCH_RESULTS_CACHED_QUERY, loadedSearchRecipes.fullSearchQuery);
            }

            preferencesEditor.commit();
            // Marks the page as new data rather than a refresh before it is emitted.
            loadedSearchRecipes.isRefreshList = false;
            pushNewSearchResults(loadedSearchRecipes, offsetLoad, offsetIncrease);
        }).subscribeOn(Schedulers.io())
                .subscribe(
                        () -> YLog.debug(TAG, "saveSearchCache: onComplete"),
                        error -> YLog.debug(TAG, "saveSearchCache: onError", error));
    }

    /**
     * Clears the counts and the cached query asynchronously through apply; cached database rows
     * stay in place.
     */
    public void deleteUserPreferences() {
        preferences.edit().clear().apply();
    }

    public Boolean isSearchResultCached(final FiltersPreferences filtersPreferences) {
        // a forced search skips the cache once
        if (this.forceRefresh) {
            this.forceRefresh = false;
            return false;
        }
        // the flag starts as false, so the first check after creation always attempts a search
        if (!isFreshlyCached) {
            isFreshlyCached = true;
            return false;
        }

        // Otherwise the answer is whether the stored query matches the filters' string form.
        return hasCacheForCurrentQuerry(filtersPreferences.toString());
    }

    /**
     * Compares case-insensitively against the last query that saveSearchCache recorded.
     */
    public boolean hasCacheForCurrentQuerry(String fullSearch) {
        String cachedQuery = preferences.getString(SEARCH_RESULTS_CACHED_QUERY, "");
        return cachedQuery.equalsIgnoreCase(fullSearch);
    }

    /**
     * Affects only the next isSearchResultCached call.
     */
    public void onForceSearch() {
        this.forceRefresh = true;
    }

}
