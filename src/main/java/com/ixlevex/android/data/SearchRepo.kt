package com.ixlevex.android.data

import com.ixlevex.android.data.feature.account.remote.model.UserDto
import com.ixlevex.android.data.feature.recipe.model.Recipes
import com.ixlevex.android.data.feature.search.model.FiltersPreferences
import com.ixlevex.android.data.feature.search.model.SearchRecipes
import com.ixlevex.android.data.feature.search.model.YumsSearchRecipes
import com.ixlevex.android.data.feature.search.remote.model.Ingredient
import com.ixlevex.android.data.feature.search.remote.model.SuggestionsDto
import com.ixlevex.android.data.feature.search.remote.model.YumsSuggestionsResponse
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

interface SearchRepo {

    /**
     * A stream rather than a single value, so observers also receive later filter changes.
     */
    val filtersPreferences: Flowable<FiltersPreferences>

    /**
     * Applies the pantry ready filter
     *
     * @return - the resulting filter preferences
     */
    fun applyPantryReadyFilter(): Single<FiltersPreferences>

    /**
     * Retrieve the suggestions of the given query
     *
     * @param query - search query
     * @return the suggestions of the given query
     */
    fun getSuggestions(query: String): Single<SuggestionsDto>

    /**
     * Retrieve a list of yums suggestions for input text
     *
     * @param query input text
     * @return the search results
     */
    fun getYumsSuggestions(query: String): Single<YumsSuggestionsResponse>

    fun getIngredientSuggestions(query: String): Single<List<Ingredient>>

    /**
     * Search job for layout one group of results
     *
     * @param query - user search string
     * @return Single including the search results
     */
    fun singleSearch(query: String): Single<SearchRecipes>

    /**
     * Subscribe to the Flowable that emits all search results
     *
     * @param consumer - Consumer search to be triggered with the results
     * @return Disposable - A Disposable contract that allows cancellation of the flow subscriptions
     */
    fun subscribeSearchResults(consumer: Consumer<SearchRecipes>): Disposable

    /**
     * Unsubscribe the current Flowable
     *
     * @param disposable - Disposable contract that allows cancellation of the subscription
     */
    fun unsubscribeSearchResults(disposable: Disposable)

    /**
     * Forces a new search
     */
    fun forceSearch()

    /**
     * Sends a search request for the next page
     */
    fun searchLoadMore(offset: Int): Completable

    /**
     * Resets all Filters
     */
    fun resetFilters(isResetDietFilter: Boolean = true)

    /**
     * Sends a search request to refresh last data
     * @param limit the number of search items to be requested
     */
    fun refreshData(limit: Int)

    /**
     * Loads more search results for the side list
     * @param offset - offset of the results to load
     */
    fun sideListSearchLoadMore(offset: Int, shouldReload: Boolean): Single<SearchRecipes>

    fun moreTagSearch(offset: Int, tag: String, shouldReload: Boolean): Single<Recipes>

    /**
     * Overloads resolved by argument type: preferences directly, or taken from a UserDto.
     */
    fun saveFilters(preferences: FiltersPreferences): Completable
    fun saveFilters(userDto: UserDto): Completable

    /**
     * Called on logout.
     */
    fun onLoggout()

    /**
     * Launches a search request for yums records
     */
    fun searchYumRecipes(query: String, offset: Int): Single<YumsSearchRecipes>

    companion object {
        // Page size for search. If offsets advance one page at a time, the third page starts at 36
        // (2 × 18).
        const val ITEM_PER_PAGE = 18
    }
}
