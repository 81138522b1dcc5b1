/*
 * Implements the search repository by merging metadata, stored filter preferences and pantry
 * ingredient names into one cached filter value. Recipe searches read that value and, for paged
 * search, write their results into the local search store. The init block starts the merge, and
 * the BehaviorSubject replays the latest filters, so each search reads them once through
 * firstOrError or take(1). subscribeSearchResults keeps one watcher that runs a first-page remote
 * search whenever the filters have no cached result, and every listener reads results from the
 * local store on the main thread. Tag and Yums searches fall back to cached results when the
 * remote call fails, while side-list search tries the cache first.
 */
package com.ixlevex.android.data.feature.search

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.SearchRepo
import com.ixlevex.android.data.feature.account.local.UserLocalDataStore
import com.ixlevex.android.data.feature.account.remote.model.UserDto
import com.ixlevex.android.data.feature.facilitation.local.MetadataLocalStore
import com.ixlevex.android.data.feature.featureaccess.local.FeatureLocalDataStore
import com.ixlevex.android.data.feature.featureaccess.model.AccessLevel
import com.ixlevex.android.data.feature.recipe.mapper.FeedsToRecipesMapper
import com.ixlevex.android.data.feature.recipe.model.Recipes
import com.ixlevex.android.data.feature.search.local.FilterLocalStore
import com.ixlevex.android.data.feature.search.local.PantryIngredientsProvider
import com.ixlevex.android.data.feature.search.local.SearchLocalDataStore
import com.ixlevex.android.data.feature.search.local.mapper.FiltersStoreToBusinessMapper
import com.ixlevex.android.data.feature.search.local.mapper.UserDtoToLocalFilterPrefsMapper
import com.ixlevex.android.data.feature.search.mapper.ResetFiltersMapper
import com.ixlevex.android.data.feature.search.model.FiltersPreferences
import com.ixlevex.android.data.feature.search.model.SearchRecipes
import com.ixlevex.android.data.feature.search.model.YumsSearchRecipes
import com.ixlevex.android.data.feature.search.remote.SearchRemoteStore
import com.ixlevex.android.data.feature.search.remote.mapper.IngredientDtoToIngredientMapper
import com.ixlevex.android.data.feature.search.remote.model.Ingredient
import com.ixlevex.android.data.feature.search.remote.model.SuggestionsDto
import com.ixlevex.android.data.feature.search.remote.model.YumsSuggestionsResponse
import com.ixlevex.android.data.remote.exception.AuthException
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class SearchRepoImpl(

        private val filterLocalStore: FilterLocalStore,
        private val searchLocalDataStore: SearchLocalDataStore,
        private val metadataLocalStore: MetadataLocalStore,
        private val searchRemoteStore: SearchRemoteStore,
        private val userLocalStore: UserLocalDataStore,
        private val pantryLocalDataStore: PantryIngredientsProvider,
        private val featureLocalDataStore: FeatureLocalDataStore
) : SearchRepo {
    /**
     * Holds the latest combined filters. filtersPreferences replays it to new subscribers,
     * and firstOrError() waits until the first value has arrived.
     */
    private val cachedFiltersPreferences = BehaviorSubject.create<FiltersPreferences>()
    /**
     * Holds every listener subscription created by subscribeSearchResults. When it becomes empty,
     * unsubscribeSearchResults stops the filter watcher.
     */
    private val searchResultsDisposable = CompositeDisposable()
    /**
     * A single watcher shared by all result listeners. It is created again only when it is null or
     * already disposed.
     */
    private var searchOnFilterChangedDisposable: Disposable? = null
    /**
     * The first-page search currently in flight. It is disposed before a new one starts, so an
     * earlier, slower request no longer reaches onSearchResults.
     */
    private var currentSearchDisposable: Disposable? = null

    companion object {
        private val TAG: String = SearchRepoImpl::class.java.simpleName

        // Page size for search requests
        private const val SEARCH_PAGECOUNT = SearchRepo.ITEM_PER_PAGE
    }

    init {
        // Runs at construction so the subject starts filling right away. Until all three sources
        // have emitted once, every firstOrError or take(1) caller waits.
        subscribeFiltersPreferences()
    }


    override fun getSuggestions(query: String): Single<SuggestionsDto> {
        YLog.debug(TAG, "getSuggestions()")
        return searchRemoteStore
                .getSuggestions(query)
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun subscribeFiltersPreferences() {
        YLog.verbose(TAG, "subscribeFiltersPreferences()")

        // combineLatest emits only after each of the three sources has emitted once, and then maps
        // again on any change. An error ends this stream and is only logged, so the subject keeps
        // its last value.
        Flowable.combineLatest(
            metadataLocalStore.cachedMetadata,
            filterLocalStore.getFiltersPreferences(),
            pantryLocalDataStore.getPantryFreshIngredientsNames(),
            FiltersStoreToBusinessMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(
                        { cachedFiltersPreferences.onNext(it) },
                        { YLog.error(TAG, "subscribeFiltersPreferences : ", it) }
                )
    }

    /**
     * Builds a new Flowable on each access. LATEST keeps only the newest filters under
     * backpressure, so slow consumers skip values in between.
     */
    override val filtersPreferences: Flowable<FiltersPreferences> get() {
        YLog.verbose(TAG, "filtersPreferences")
        return cachedFiltersPreferences.toFlowable(BackpressureStrategy.LATEST)
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
    }

    override fun getIngredientSuggestions(query: String): Single<List<Ingredient>> {
        YLog.debug(TAG, "getIngredientSuggestions()")
        // Each DTO in the response's ingredients list is mapped on its own. An empty list yields
        // an empty result through toList.
        val ingredientMapper = IngredientDtoToIngredientMapper()
        return searchRemoteStore
                .getIngredientSuggestions(query)
                .flattenAsObservable { it.ingredients }
                .map(ingredientMapper)
                .toList()
    }

    override fun singleSearch(query: String): Single<SearchRecipes> {
        YLog.debug(TAG, "singleSearch - query: $query limit: $SEARCH_PAGECOUNT, offset: 0")
        // Uses the search overload that takes a query, always with offset 0 and one page. The
        // result goes only to the caller, not to the local store.
        return filtersPreferences
                .firstOrError()
                .flatMap {
                    searchRemoteStore.search(
                        userLocalStore.accountSettings,
                        it,
                        query,
                        SEARCH_PAGECOUNT,
                        0)
                }
    }

    override fun searchLoadMore(offset: Int): Completable {
        YLog.debug(TAG, "searchLoadMore - limit: $SEARCH_PAGECOUNT, offset: $offset")

        // The page is delivered only through searchLocalDataStore, so the caller sees just
        // completion or the error. doOnError records the failure and still passes the error on.
        return filtersPreferences
           .firstOrError()
           .flatMap { filtersPreferences  ->
                YLog.debug(TAG, "push search Results - limit: $SEARCH_PAGECOUNT, offset: $offset")

                searchRemoteStore.search(userLocalStore.accountSettings, filtersPreferences, SEARCH_PAGECOUNT, offset)
                    .doOnSuccess { searchLocalDataStore.onSearchResults(it, offset, SEARCH_PAGECOUNT) }
                    .doOnError { searchLocalDataStore.onSearchError(it, offset, SEARCH_PAGECOUNT) }
            }.ignoreElement()
    }

    override fun sideListSearchLoadMore(offset: Int, shouldReload: Boolean): Single<SearchRecipes> {
        // On reload, everything shown so far is fetched again from the start. For example, offset
        // 40 with shouldReload gives offset 0 and limit 40; without it, the result is offset 40
        // and one page.
        val actualOffset = if (shouldReload) 0 else offset
        val actualLimit = if (shouldReload) offset else SEARCH_PAGECOUNT
        YLog.debug(TAG, "sideListSearch - limit: $SEARCH_PAGECOUNT, offset: $offset")
        return filtersPreferences
                .firstOrError()
                .flatMap { filtersPreferences ->
                    searchLocalDataStore
                            .getSideListCacheSearch(filtersPreferences.toString(), actualOffset, actualLimit)
                            .onErrorResumeNext(
                                searchRemoteStore
                                        .search(userLocalStore.accountSettings, filtersPreferences, actualLimit, actualOffset)
                                        .doOnSuccess { searchLocalDataStore.onSideListSearchLoadMoreResults(it) }
                            )
                }
    }

    override fun moreTagSearch(offset: Int, tag: String, shouldReload: Boolean): Single<Recipes> {
        val actualOffset = if (shouldReload) 0 else offset
        // Same reload rule as the side list: on reload the limit becomes the old offset and the
        // offset becomes 0.
        val actualLimit = if (shouldReload) offset else SEARCH_PAGECOUNT
        YLog.debug(TAG, "moreTagSearch - limit: $actualLimit, offset: $offset")
        return searchRemoteStore
                .tagRecipesSearch(userLocalStore.accountSettings, tag, actualLimit, actualOffset)
                .observeOn(Schedulers.io())
                .flatMap { searchLocalDataStore.onTagSearchResults(actualOffset, it) }
                .onErrorResumeNext { throwable ->
                    Single.create { emitter: SingleEmitter<Recipes> ->
                        val recipes = searchLocalDataStore.getTagSearchResults(tag, actualOffset, actualLimit)
                        emitter.onSuccess(Recipes(recipes, throwable))
                    }
                }
    }

    /**
     * Makes the check-and-create of the watcher atomic, so concurrent callers cannot start two
     * filter watchers.
     */
    @Synchronized
    override fun subscribeSearchResults(consumer: Consumer<SearchRecipes>): Disposable {
        YLog.debug(TAG, "subscribeSearchResults()")
        if (searchOnFilterChangedDisposable == null || searchOnFilterChangedDisposable?.isDisposed == true) {
            searchOnFilterChangedDisposable = filtersPreferences
                    .filter { !searchLocalDataStore.isSearchResultCached(it) }
                    .subscribe(
                            { filtersPreferences ->
                                doRemoteSearch(filtersPreferences)
                            },
                            {
                                YLog.error(TAG, "subscribeSearchResults:", it)
                            })
        }
        // Each caller gets its own subscription. The returned disposable must be given back to
        // unsubscribeSearchResults so the watcher can stop once no listener is left.
        val disposable = searchLocalDataStore
                .getSearchResults()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer)
        searchResultsDisposable.add(disposable)
        return disposable
    }

    private fun doRemoteSearch(filtersPreferences: FiltersPreferences) {
        currentSearchDisposable?.dispose()
        // Always fetches the first page for the given filters. Success and failure are both
        // reported to the local store at offset 0, never to the caller.
        currentSearchDisposable = searchRemoteStore
                .search(
                    userLocalStore.accountSettings,
                    filtersPreferences,
                    SEARCH_PAGECOUNT,
                    0
                ).observeOn(Schedulers.io())
                .subscribe(
                    { searchLocalDataStore.onSearchResults(it, 0, SEARCH_PAGECOUNT) },
                    { searchLocalDataStore.onSearchError(it, 0, SEARCH_PAGECOUNT) }
                )
    }


    override fun unsubscribeSearchResults(disposable: Disposable) {
        YLog.debug(TAG, "unsubscribeSearchResults()")
        searchResultsDisposable.remove(disposable)
        // CompositeDisposable.remove also disposes the removed subscription. The watcher stops
        // only when the last listener leaves, and the next subscribeSearchResults call creates it
        // again because isDisposed is then true.
        if (searchResultsDisposable.size() == 0 && searchOnFilterChangedDisposable != null) {
            YLog.debug(TAG, "unsubscribeSearchResults: unsubsucribe search on filters changed")
            searchOnFilterChangedDisposable?.dispose()
        }
    }

    override fun resetFilters(isResetDietFilter: Boolean) {
        // Takes the current filters once, resets them through ResetFiltersMapper and saves them.
        // The subscription is not returned, so callers cannot wait for it or cancel it.
        filtersPreferences
                .take(1L)
                .map(ResetFiltersMapper(isResetDietFilter))
                .flatMapCompletable { saveFilters(it) }
                .subscribe(
                        { YLog.debug(TAG, "resetFilters: onComplete") },
                        { YLog.error(TAG, "resetFilters:", it) }
                )
    }

    override fun onLoggout() {
        // User data is deleted first, and resetFilters runs only if both deletions complete. An
        // exception in either deletion skips the reset and is only logged.
        Completable.fromAction { //clear the cache
            filterLocalStore.deleteUserSpecificData()
            searchLocalDataStore.deleteUserPreferences()
        }
                .andThen(
                        Completable.fromAction { //reset the filters
                            resetFilters(false)
                        }
                )
                .subscribe(
                        { YLog.debug(TAG, "onLoggout: onComplete") },
                        { YLog.error(TAG, "onLoggout:", it) }
                )
    }

    override fun applyPantryReadyFilter(): Single<FiltersPreferences> {
        return filtersPreferences
            .firstOrError()
            .map {
                // When search filters are ON_PAYWALLED, all filters, including diet, are reset
                // before pantry-ready is turned on. Otherwise the current filters are kept as they
                // are.
                val mappedFilters = when {
                    featureLocalDataStore.getFeaturesAccessModel().searchFilters == AccessLevel.ON_PAYWALLED -> {
                        ResetFiltersMapper(true).apply(it)
                    }
                    else -> {
                        it
                    }
                }

                // The flag is set on whichever object was chosen above. That same object is saved
                // and then emitted by toSingleDefault.
                mappedFilters.pantryFilter.isPantryReadyEnabled = true
                mappedFilters
            }
            .flatMap { saveFilters(it).toSingleDefault(it) }
    }

    override fun refreshData(limit: Int) {
        YLog.debug(TAG, "refreshData()")
        // The subject value is null until the first merge has emitted. The limit is never below
        // one page, so a limit of 60 against a smaller page size fetches 60 items from offset 0.
        searchLocalDataStore.refresh(cachedFiltersPreferences.value, 0, maxOf(limit, SEARCH_PAGECOUNT))
    }

    override fun searchYumRecipes(query: String, offset: Int): Single<YumsSearchRecipes> {
        // Without a stored user, no remote call is made and an AuthException is returned at once.
        return userLocalStore.getUser()?.let { userDto ->
            searchRemoteStore.searchYums(userDto.ixlevexUsername, query, offset, SEARCH_PAGECOUNT)
                    .map { searchYumsResponse ->
                        YumsSearchRecipes(
                                FeedsToRecipesMapper().apply(searchYumsResponse.feed),
                                searchYumsResponse.totalMatchCount.toInt(),
                                query,
                                null
                        )
                    }
                    .doOnSuccess { response -> searchLocalDataStore.onYumsSearchResults(offset, response) }
                    .onErrorResumeNext { throwable ->
                        Single.create { emitter: SingleEmitter<YumsSearchRecipes> ->
                            val yumsSearchResults = searchLocalDataStore.getYumsSearchResults(query)
                            // The fallback uses -1 as the total count in place of the server's
                            // count and carries the error, so the Single still succeeds.
                            val fallbackResult = YumsSearchRecipes(yumsSearchResults, -1, query, throwable)
                            emitter.onSuccess(fallbackResult)
                        }
                    }
        } ?: Single.error(AuthException("in order to search yums you need to be authenticated"))
    }

    override fun getYumsSuggestions(query: String): Single<YumsSuggestionsResponse> {
        // Uses the same user check as searchYumRecipes: no stored user means an AuthException with
        // no network call.
        return userLocalStore.getUser()?.let { userDto ->
            searchRemoteStore.getYumsSuggestions(userDto.ixlevexUsername, query)
        } ?: Single.error(AuthException("in order to search yums you need to be authenticated"))
    }

    override fun forceSearch() {
        YLog.debug(TAG, "forceSearch()")
        searchLocalDataStore.onForceSearch()
    }

    override fun saveFilters(preferences: FiltersPreferences): Completable {
        YLog.debug(TAG, "saveFilters changed by user")
        // Only writes to filterLocalStore. The returned Completable must be subscribed for the
        // write to happen.
        return filterLocalStore.saveFilters(preferences)
    }

    override fun saveFilters(userDto: UserDto): Completable {
        YLog.debug(TAG, "saveFilters from userDto")
        // Waits for the first combined filters, merges the user DTO into them and saves the
        // result. take(1) ensures that exactly one save happens per subscription.
        return filtersPreferences
                .take(1L)
                .map { localFilters -> UserDtoToLocalFilterPrefsMapper().apply(userDto, localFilters) }
                .flatMapCompletable { filterLocalStore.saveFilters(it) }
    }

}
