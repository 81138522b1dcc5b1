/*
 * Drives the search results screen by keeping the query, result counts and filter count in the
 * SavedStateHandle and turning each SearchRecipes emitted by the search repository into list
 * updates, empty-state texts and pantry prompts. A query change takes one filtersPreferences
 * snapshot, merges the query into it and syncs it through the sync use case; the results then
 * arrive through the callback registered in subscribeSearchResults, not as return values.
 * Lifecycle events open that subscription on resume and release it on pause, so a pause must
 * follow a resume. The filters panel state lives only in motionConstraintSetId, and it gates
 * recipe details, swipe refresh, bubbles and prompts. Paging uses recipes.size as the offset and
 * stops once hasMoreData, recomputed after each mapped page, turns false.
 */
package com.ixlevex.android.feature.search.model

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.SavedStateHandle
import com.ixlevex.android.R
import com.ixlevex.android.analytics.SearchTrackingHelper
import com.ixlevex.android.analytics.SettingsTrackingHelper
import com.ixlevex.android.analytics.VirtualPantryTrackingHelper
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AccountRepo
import com.ixlevex.android.data.AppStateProvider
import com.ixlevex.android.data.AuthRepo
import com.ixlevex.android.data.CollectionRepo
import com.ixlevex.android.data.FacilitationRepo
import com.ixlevex.android.data.FeatureRepo
import com.ixlevex.android.data.HelpBubbleRepo
import com.ixlevex.android.data.MealPlannerRepo
import com.ixlevex.android.data.ProFeature
import com.ixlevex.android.data.ProSubscriptionRepo
import com.ixlevex.android.data.RecipeListRefreshRepo
import com.ixlevex.android.data.RecipeRepo
import com.ixlevex.android.data.SearchRepo
import com.ixlevex.android.data.SyncAccountUseCase
import com.ixlevex.android.data.feature.featureaccess.model.AccessLevel
import com.ixlevex.android.data.feature.featureaccess.model.FeaturesAccess
import com.ixlevex.android.data.feature.search.exception.SearchMaxOffsetException
import com.ixlevex.android.data.feature.search.model.FiltersPreferences
import com.ixlevex.android.data.feature.search.model.SearchRecipes
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.feature.pro.model.PaywallVMFeatureDelegate
import com.ixlevex.android.feature.pro.model.ProPaywallActionEvent
import com.ixlevex.android.feature.recipeslist.RecipeListFeature
import com.ixlevex.android.feature.recipeslist.binding.RecipeListBinding
import com.ixlevex.android.feature.recipeslist.mapper.RecipeListMappedType
import com.ixlevex.android.feature.recipeslist.model.RecipeItemTypeUI
import com.ixlevex.android.feature.recipeslist.model.RecipeListViewModel
import com.ixlevex.android.feature.search.mapper.UpdateQueryFilterMapper
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.abtesting.MixpanelTweaks
import com.ixlevex.android.tracking.data.AnalyticsEvent
import com.ixlevex.android.tracking.data.model.pro.ProAnalyticsData
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper
import com.ixlevex.android.util.StringUtils
import com.ixlevex.android.view.listener.OnPaginationScrollListener
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Three methods are annotated for ON_RESUME and one for ON_PAUSE, so they run only while the
 * instance is registered as an observer of a lifecycle. The noResultsBoldStringsList array is
 * copied into noResultsBoldStrings once, in init.
 */
class SearchViewModel(
    app: Application,
    private val savedStateHandle: SavedStateHandle,
    mealPlannerRepo: MealPlannerRepo,
    recipeRepo: RecipeRepo,
    accountRepo: AccountRepo,
    private val searchRepo: SearchRepo,
    collectionRepo: CollectionRepo,
    private val syncRepo: SyncAccountUseCase,
    private val helpBubbleRepo: HelpBubbleRepo,
    private val authRepo: AuthRepo,
    private val featureRepo: FeatureRepo,
    facilitationRepo: FacilitationRepo,
    proRepo: ProSubscriptionRepo,
    appStateProvider: AppStateProvider,
    recipeListRefreshRepo: RecipeListRefreshRepo,
    noResultsBoldStringsList: Array<String>
) : RecipeListViewModel(
    app,
    mealPlannerRepo,
    recipeRepo,
    accountRepo,
    authRepo,
    collectionRepo,
    helpBubbleRepo,
    facilitationRepo,
    appStateProvider,
    recipeListRefreshRepo,
    proRepo,
    featureRepo
), LifecycleObserver,
    OnPaginationScrollListener, RecipeListBinding.OnNoItemClickListener, PaywallVMFeatureDelegate {

    /**
     * Last successful result, kept so that toggleFiltersPanel can re-check the update-pantry
     * prompt when the panel closes; it stays null until the first success.
     */
    private var searchResults: SearchRecipes? = null

    override fun isShowCategory() = false

    //data for screen status flags
    val isPaywallLocked = ObservableBoolean(true)
    /**
     * These hold string resource ids, not text; onSearchSuccess switches them between the pantry
     * and general no-results strings when the result count is 0.
     */
    val noResultsTitle = ObservableInt(R.string.no_results_title)
    val noResultsSubTitle = ObservableInt(R.string.search_no_results_subtitle)
    val noResultsBoldStrings: ObservableList<String> = ObservableArrayList<String>()
    /**
     * Holds the pantry ingredient minimum while the pantry filter is on and null otherwise; it is
     * set on each result that has a recipe list.
     */
    val pantryCountTweak: ObservableField<Int> = ObservableField()

    /**
     * Starts true so the first load shows a spinner; it is cleared on sync errors, on a null
     * recipe list, by onRecipesUpdated, by load-more's doFinally, and one second after a failed
     * result.
     */
    val showLoading = ObservableBoolean(true)
    val isShowNoResults = ObservableBoolean()

    /**
     * These two prompts interact in one direction only: onPantryPromptUpdateVisibility will not
     * show pantry-ready while the update prompt is visible.
     */
    val showPantryReadyPrompt = ObservableBoolean(false)
    val showUpdatePantryPrompt = ObservableBoolean(false)
    val openImageSearch = SingleLiveEvent<Void>()

    /**
     * isPantrySearch decides whether a reconnect reapplies the pantry-ready filter, and whether a
     * low pantry result count raises the alert event instead of the inline prompt. isPantryEdited,
     * once true, stops showUpdatePantryPromptIfNeeded from offering any prompt.
     */
    var isPantrySearch = false
    var isPantryEdited = false
    var isStandaloneTab = false

    /**
     * Recomputed by checkRefreshEnabledState from the filters panel and drawer flags.
     */
    var isSwipeRefreshEnabled = ObservableBoolean(true)
    var isShowRefreshLoading = ObservableBoolean(false)
    var isSearchFocused = false
    var isYumsDrawerOpenned = false
    var showRegLightAuthAfterRecipeFetch = false

    /**
     * Posted true only for a new search whose result count is not 0, and false otherwise.
     */
    var isNewSearch = MutableLiveData<Boolean>()

    /**
     * The filters panel counts as shown only when this holds filters_menu_shown; every panel check
     * in this class reads this value.
     */
    var motionConstraintSetId = MutableLiveData(R.id.filters_menu_hidden)

    override fun isFilterMenuShown(): Boolean = motionConstraintSetId.value == R.id.filters_menu_shown

    private fun isFiltersPanelCollapsed(): Boolean = !isFilterMenuShown()

    /**
     * Setting it persists the query, which backs filterQuery, and syncs it right away.
     */
    override var currentSearchQuery: String = ""
        set(currentSearchQuery) {
            // The saved-state write comes before the sync, so filterQuery observers already see
            // the new text when loading starts. Assigning the same string again still starts a
            // full sync.
            field = currentSearchQuery
            savedStateHandle[KEY_FILTERS_QUERY] = currentSearchQuery
            onUpdateSearchQuery()
        }

    var navigateToPantry = SingleLiveEvent<Void>()
    /**
     * Carries the low result count. It is set only when the count differs from the last one, so a
     * repeated count does not raise the alert again.
     */
    var showUpdatePantryAlert = SingleLiveEvent<Int>()
    var showUpdatePantryLoggedOutUserAlert = SingleLiveEvent<Void>()

    /**
     * Holds the query syncs, swipe refreshes, page mappings and load-more requests; it is cleared
     * in onCleared.
     */
    private val compositeDisposable = CompositeDisposable()
    var hideOverlay = SingleLiveEvent<Boolean>()

    /**
     * subscribeSearchResults must run before unsubscribeSearchResults, because reading an
     * unassigned lateinit throws.
     */
    private lateinit var searchResultsDisposable: Disposable

    /**
     * Both thresholds are read once at construction, so a tweak value that changes later only
     * affects new instances.
     */
    private val pantryIngredientMinCount = MixpanelTweaks.pantryIngredientsMinCount.get()
    private val pantryResultMinCount = MixpanelTweaks.pantryResultsMinCount.get()
    /**
     * Recomputed after each mapped page as "loaded count is below the total"; onLoadMore returns
     * early when it is false.
     */
    var hasMoreData = true

    /**
     * Each getter returns the handle's LiveData for its key with a default (0 or "0").
     * onSearchSuccess writes the values, so observers update without any separate field.
     */
    val searchResultsTotalCount: LiveData<Int>
        get() = savedStateHandle.getLiveData(KEY_SEARCH_RESULTS_COUNT, 0)

    val searchResultsLabel: LiveData<String>
        get() = savedStateHandle.getLiveData(KEY_SEARCH_RESULTS_LABEL, "0")

    val filterCount: LiveData<Int>
        get() = savedStateHandle.getLiveData(KEY_FILTERS_COUNT, 0)

    val filterQuery: LiveData<String>
        get() = savedStateHandle.getLiveData(KEY_FILTERS_QUERY, "")

    init {
        // Applies the current access level before any binding, so isPaywallLocked reflects the
        // real level rather than its initial true.
        onFeatureAccessChanged(featureRepo.featuresAccessModel)
        this.noResultsBoldStrings.addAll(noResultsBoldStringsList)
    }

    fun trackPageView(screenOpened: Boolean) {
        // When the screen is not being opened, an empty list logs the no-results view type and a
        // loaded list also passes a page number. Worked example: 40 recipes gives 40 / 18 = 2 by
        // integer division, and 17 recipes gives 0.
        if (screenOpened) {
            SearchTrackingHelper.trackPageViewEvent(getAnalyticsActiveViewType(), this, null)
        } else if (recipes.isEmpty()) {
            SearchTrackingHelper.trackPageViewEvent(AnalyticsConstants.ViewType.SEARCH_NO_RESULTS, this, null)
        } else {
            // page number derived from the loaded recipe count
            SearchTrackingHelper.trackPageViewEvent(getAnalyticsActiveViewType(), this, recipes.size / 18)
        }
    }

    fun trackNewSearch(isOpenedFromVoiceSearch: Boolean) {
        SearchTrackingHelper.trackNewSearch(getAnalyticsActiveViewType(), this, isOpenedFromVoiceSearch)
    }

    /**
     * Also runs from the currentSearchQuery setter. It takes one preferences snapshot, replaces
     * its query through UpdateQueryFilterMapper, turns on loading and refreshing, and syncs. On
     * success it only logs, because results come through the results subscription; an error turns
     * both flags off.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onUpdateSearchQuery() {
        YLog.debug(TAG, "onUpdateSearchQuery :$currentSearchQuery")
        compositeDisposable.add(searchRepo.filtersPreferences
            .take(1)
            .map(UpdateQueryFilterMapper(currentSearchQuery))
            .flatMapCompletable { preferences ->
                YLog.debug(TAG, "onUpdateSearchQuery: apply new query")
                showLoading.set(true)
                setListRefreshing(true)
                syncRepo.syncFilters(preferences)
            }
            .subscribe(
                {
                    YLog.verbose(TAG, "onUpdateSearchQuery: onComplete")
                },
                { error ->
                    showLoading.set(false)
                    setListRefreshing(false)
                    YLog.debug(TAG, "onUpdateSearchError: ${error.message}")
                }
            ))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun subscribeSearchResults() {
        // Registers the callback first and then requests a refresh at the current list size, so
        // the first emission after resume reaches unnpackSearchResults.
        searchResultsDisposable = searchRepo.subscribeSearchResults { unnpackSearchResults(it) }
        refreshSearchData()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun handleShowRecipeDetails() {
        // Recipe details are hidden while the filters panel is open; this runs on resume and after
        // each panel change made here.
        showRecipeDetails.set(!isFilterMenuShown())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun unsubscribeSearchResults() {
        searchRepo.unsubscribeSearchResults(searchResultsDisposable)
    }

    /**
     * On reconnect, a pantry search reapplies the pantry-ready filter without its tracking event,
     * and any other search refreshes. A disconnect does nothing.
     */
    override fun onUserConnectedChanged(isConnected: Boolean) {
        if (isConnected) {
            if (isPantrySearch) {
                onPantryReadyApply(false)
            } else {
                refreshSearchData()
            }
        }
    }

    /**
     * Works like onUpdateSearchQuery, but it syncs the stored preferences unchanged with the extra
     * true flag. The loading flags are set before subscribing, so the spinner shows at once.
     */
    fun onSwipeToRefresh() {
        YLog.debug(TAG, "onSwipeToRefresh()")
        showLoading.set(true)
        setListRefreshing(true)
        compositeDisposable.add(searchRepo.filtersPreferences
            .take(1)
            .flatMapCompletable { preferences ->
                syncRepo.syncFilters(preferences, true)
            }
            .subscribe(
                {
                    YLog.verbose(TAG, "onSwipeToRefresh: onComplete")
                },
                { error ->
                    showLoading.set(false)
                    setListRefreshing(false)
                    YLog.debug(TAG, "onSwipeToRefresh: ${error.message}")
                }
            ))
    }

    fun unnpackSearchResults(results: SearchRecipes) {

        // A non-null throwable means failure; any other result is handled as success, even when
        // its recipe list is null.
        when {
            results.throwable != null -> {
                // Needed to avoid Flickering when hide loading icon too fast
                setListRefreshing(false)
                // Completable.timer emits on RxJava's computation scheduler by default, so the
                // loading flag is cleared off the main thread one second later.
                Completable.timer(1, TimeUnit.SECONDS).subscribe { showLoading.set(false) }

                // Skip SearchMaxOffsetException
                if (results.throwable !is SearchMaxOffsetException) {
                    // Any other error is published through onSearchError to the error LiveData.
                    onSearchError(results.throwable)
                }
            }
            else -> {
                onSearchSuccess(results)
            }
        }
    }

    fun onSearchSuccess(results: SearchRecipes) {
        // A count of -1 leaves the stored label and count untouched, so the previous values stay
        // visible; the filter count follows the same rule. Example: 1234 stores a formatted label
        // and the count 1234.
        if (results.resultsCount != -1) {
            savedStateHandle[KEY_SEARCH_RESULTS_LABEL] =
                StringUtils.getFormatedTotalSearchCount(results.resultsCount.toLong())
            savedStateHandle[KEY_SEARCH_RESULTS_COUNT] = results.resultsCount
        }
        if (results.filtersCount != -1) {
            savedStateHandle[KEY_FILTERS_COUNT] = results.filtersCount
        }
        searchResults = results

        closeDrawerImmediate()


        val recipes = results.recipes
        // The rest of this block runs only for a non-null list. The mapper gets the current list,
        // the new page, the refresh flag, the offset and the new-search flag; it runs on the io
        // scheduler and returns to the main thread.
        if (recipes != null) {
            pantryCountTweak.set(if (results.isPantryFilterEnabled) pantryIngredientMinCount else null)

            // Only an exact 0 shows the empty state; -1 is treated as having results.
            if (results.resultsCount == 0) {
                isShowNoResults.set(true)
                noResultsTitle.set(if (results.isPantryFilterEnabled) R.string.pantry_filter_no_results_title else R.string.no_results_title)
                noResultsSubTitle.set(if (results.isPantryFilterEnabled) R.string.pantry_filter_no_results_subtitle else R.string.search_no_results_subtitle)
            } else {
                isShowNoResults.set(false)
            }
            showUpdatePantryPromptIfNeeded(results)

            compositeDisposable.add(Single.create<RecipeListMappedType> { emitter ->
                emitter.onSuccess(
                    recipeMapper.invoke(
                        this@SearchViewModel.recipes,
                        recipes,
                        results.isRefreshList,
                        results.offset,
                        results.isNewSearch
                    )
                )
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { listType ->
                        YLog.debug(TAG, "onSearchSuccess() - mapType: $listType")
                        onRecipesUpdated(listType, results.offset)

                        // showPantryReadyPromptIfNeeded runs inside the condition, so the
                        // pantry-ready check happens only for new searches with results, and
                        // before the value is posted.
                        isNewSearch.postValue(
                            if (results.isNewSearch && results.resultsCount != 0) {
                                showPantryReadyPromptIfNeeded()
                                true
                            } else {
                                false
                            }
                        )

                        // Read after onRecipesUpdated, so it counts the merged list. Example: 36
                        // loaded of 100 keeps paging on; 100 of 100 stops it.
                        hasMoreData = this@SearchViewModel.recipes.size < results.resultsCount
                        setListRefreshing(false)
                    },
                    { error ->
                        setListRefreshing(false)
                        YLog.error(TAG, "Failed to map recipe list", error)
                    }
                ))
        }

        // A null recipe list ends loading and paging at once and leaves the current list as it is.
        if (results.recipes == null) {
            showLoading.set(false)
            hasMoreData = false
        }
    }

    /**
     * Acts only on a fresh search with the filters closed and the pantry not yet edited.
     * Logged-out users get a one-time alert when the pantry filter is on. Logged-in users under
     * the pantry filter with fewer than pantryResultMinCount results get the alert event in a
     * pantry search, or the inline prompt otherwise. The prompt-view tracking runs whenever the
     * outer condition holds, even if no prompt was shown.
     */
    private fun showUpdatePantryPromptIfNeeded(results: SearchRecipes) {
        YLog.debug(TAG, "showUpdatePantryPromptIfNeeded() called with: results = [$results]")
        if (!isPantryEdited && results.isNewSearch && !isFilterMenuShown()) {
            if (!authRepo.isConnected) {
                if (results.isPantryFilterEnabled && helpBubbleRepo.shouldDisplayPantryReadySearchLoggedOutUserPrompt()) {
                    showUpdatePantryLoggedOutUserAlert.call()
                    helpBubbleRepo.setPantryReadySearchLoggedOutUserPromptDisplayed(true)
                }
            } else if (results.resultsCount < pantryResultMinCount && results.isPantryFilterEnabled) {

                if (isPantrySearch) {
                    YLog.debug(TAG, "showUpdatePantryPromptIfNeeded() called with: isPantrySearch = true")
                    // Example: a last value of 3 and a new count of 3 leaves the event alone,
                    // while a new count of 2 fires it.
                    if (showUpdatePantryAlert.value == null || showUpdatePantryAlert.value != results.resultsCount) {
                        showUpdatePantryAlert.value = results.resultsCount
                    }
                } else {
                    showUpdatePantryPrompt.set(true)
                }
            }
            VirtualPantryTrackingHelper.trackVirtualPantrySearchPromptView(
                AnalyticsConstants.ViewType.SEARCH_RESULTS,
                "Virtual Pantry - Update",
                currentSearchQuery,
                AnalyticsConstants.PromptType.Virtual_Pantry_Add
            )
        } else {
            YLog.debug(TAG, "showUpdatePantryPromptIfNeeded() called with: isPantryEdited = [$isPantryEdited]")
        }
    }

    fun showPantryReadyPromptIfNeeded() {
        // Requires a logged-in user, unlocked filters, a non-empty query, a prompt never shown
        // before and a non-pantry search. The filter turns the preferences into an empty Maybe
        // when pantry-ready is already on, so in that case neither callback runs.
        if (authRepo.isConnected && !isPaywallLocked.get()) {
            val shouldDisplayPantryPrompt =
                !helpBubbleRepo.isPantryReadyPromptDisplayed && !isPantrySearch
            if (currentSearchQuery.isNotEmpty() && shouldDisplayPantryPrompt) {
                searchRepo.filtersPreferences
                    .take(1)
                    .filter { !it.pantryFilter.isPantryReadyEnabled }
                    .subscribe({
                        onPantryPromptUpdateVisibility(true)
                    }, {
                        YLog.debug(TAG, "showPantryReadyPromptIfNeeded", it)
                    })
            }
        }
    }

    fun onPantryPromptUpdateVisibility(visible: Boolean) {
        YLog.debug(TAG, "onPantryPromptUpdateVisibility() called with: visible = [$visible]")
        // Passing true can still hide the prompt if the update prompt is up. Once the prompt is
        // shown, it is marked displayed in helpBubbleRepo, so later calls to
        // showPantryReadyPromptIfNeeded skip it.
        val showPantryReady = visible && !showUpdatePantryPrompt.get()
        showPantryReadyPrompt.set(showPantryReady)
        if (showPantryReady) {
            YLog.debug(TAG, "Set Pantry-Ready displayed")
            helpBubbleRepo.setPantryReadyPromptDisplayed(true)
            VirtualPantryTrackingHelper.trackVirtualPantrySearchPromptView(
                AnalyticsConstants.ViewType.SEARCH_RESULTS,
                null,
                currentSearchQuery,
                AnalyticsConstants.PromptType.PANTRY_READY_FILTER
            )
            VirtualPantryTrackingHelper.trackPantryCTA(currentSearchQuery, false)
        }
    }


    private fun onSearchError(throwable: Throwable?) {
        YLog.error(TAG, "onSearchError: ", throwable)
        // A null throwable is only logged and is not published.
        throwable?.let { error.value = it }
    }

    override fun onRecipeSelected(recipe: RecipeItemTypeUI) {
        // While the filters panel is open, tapping a recipe only closes the panel.
        if (isFiltersPanelCollapsed()) {
            super.onRecipeSelected(recipe)

        } else {
            closeFiltersPanel()
        }
    }

    fun onFiltersSelected() {
        // The toggle is handed over as the action of a ProPaywallActionEvent for
        // FEATURE_SEARCH_FILTERS, with the localized filter menu label as analytics data, so it
        // does not run directly here.
        proPaywallUI.onPaywallActionSelected(ProPaywallActionEvent({ toggleFiltersPanel() },
            ProFeature.FEATURE_SEARCH_FILTERS,
            ProAnalyticsData(getAnalyticsActiveViewType(),
                getApplication<Application>().getString(R.string.menu_filter))))
    }

    fun toggleFiltersPanel() {
        YLog.debug(TAG, "toggleFiltersPanel")
        val wasShowingFilters = isFilterMenuShown()
        if (!wasShowingFilters) {
            showPantryReadyPrompt.set(false)
            showUpdatePantryPrompt.set(false)
            SettingsTrackingHelper.trackFiltersPanelChanges(AnalyticsConstants.FiltersType.FILTERS_MENU_TYPE)
        }
        motionConstraintSetId.value =
            if (isFilterMenuShown()) R.id.filters_menu_hidden else R.id.filters_menu_shown
        handleShowRecipeDetails()
        checkRefreshEnabledState()
        searchResults?.let { if (wasShowingFilters) showUpdatePantryPromptIfNeeded(it) }
    }

    fun closeFiltersPanel() {
        YLog.debug(TAG, "closeFiltersPanel")
        if (isFilterMenuShown()) {
            toggleFiltersPanel()
        }
    }

    private fun refreshSearchData() {
        YLog.debug(TAG, "refreshSearchData")
        // Passes the loaded count, not 0, as the size for the repository refresh.
        searchRepo.refreshData(recipes.size)
    }

    fun getTotalRecipesCount(): Int {
        return recipes.size
    }

    /**
     * Returns true when Back only closed the filters panel. That path sets the hidden id directly,
     * so it skips the refresh-state and prompt checks that toggleFiltersPanel does. Otherwise it
     * resets paywalled filters and returns false.
     */
    fun onBackPressed(): Boolean {
        YLog.debug(TAG, "onBackPressed")
        return when {
            isFilterMenuShown() -> {
                motionConstraintSetId.value = R.id.filters_menu_hidden
                handleShowRecipeDetails()
                true
            }
            else -> {
                clearFiltersForPaywall()
                false
            }
        }
    }

    override fun onLoadMore() {
        YLog.debug(TAG, "onLoadMore()")

        if (!hasMoreData) {
            return
        }

        closeDrawerIfOpen()
        hideOverlay.call()

        // An empty list gives offset 0 and requests nothing, so the first page must come from a
        // sync or a refresh. New recipes arrive through the results subscription; this
        // subscription only drives the loading flag.
        val offset = recipes.size
        if (offset > 0) {
            compositeDisposable.add(searchRepo.searchLoadMore(offset)
                .doOnSubscribe { showLoading.set(true) }
                .doFinally { showLoading.set(false) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        YLog.verbose(TAG, "onLoadMore: onComplete")
                    },
                    { error ->
                        YLog.error(TAG, "onLoadMore:", error)
                    }
                ))
        }
    }

    /**
     * Bubbles are hidden while the filters panel is open, the search field is focused or the
     * drawer is open.
     */
    fun isHideBubbles(): Boolean = isFilterMenuShown() || isSearchFocused || isYumsDrawerOpenned

    fun isHideIrBubble(): Boolean = isHideBubbles()

    fun isShowRecipeDetails(): Boolean = !isFilterMenuShown()

    fun onYumsDrawerOpenned() {
        YLog.debug(TAG, "onYumsDrawerOpenned()")
        isYumsDrawerOpenned = true
        checkRefreshEnabledState()
    }

    fun onYumsDrawerClosed() {
        YLog.debug(TAG, "onYumsDrawerClosed()")
        isYumsDrawerOpenned = false
        checkRefreshEnabledState()
    }

    fun onSearchClosed() {
        isSearchFocused = false
    }

    fun onSearchActionSelected() {
        isSearchFocused = true
    }

    fun onRecipesUpdated() {
        YLog.debug(TAG, "onRecipesUpdated()")
        showLoading.set(false)
        isShowRefreshLoading.set(false)
        // notifyChange tells observers again even when the value was already false.
        isShowRefreshLoading.notifyChange()
    }

    fun onPantryEditSelected() {
        VirtualPantryTrackingHelper.trackVirtualPantrySearchPromptClick(
            AnalyticsConstants.ViewType.SEARCH_RESULTS,
            "Virtual Pantry - Update",
            AnalyticsConstants.PromptAction.UPDATE,
            "Yes",
            currentSearchQuery,
            AnalyticsConstants.PromptType.Virtual_Pantry_Add
        )
        // Setting isPantryEdited stops all later update prompts for this instance.
        isPantryEdited = true
        showUpdatePantryPrompt.set(false)
        navigateToPantry.call()
    }

    fun onPantryEditDenied() {
        VirtualPantryTrackingHelper.trackVirtualPantrySearchPromptClick(
            AnalyticsConstants.ViewType.SEARCH_RESULTS,
            "Virtual Pantry - Update",
            AnalyticsConstants.PromptAction.UPDATE,
            "No",
            currentSearchQuery,
            AnalyticsConstants.PromptType.Virtual_Pantry_Add
        )
        showUpdatePantryPrompt.set(false)
    }

    fun onPantryReadyApply(isPantryReadyShown: Boolean) {
        YLog.debug(TAG, "onPantryReadyApply(isPantryReadyShown: $isPantryReadyShown)")
        // Only a true argument sends the apply-filter tracking event. The preferences returned by
        // applyPantryReadyFilter go to onPantryFilterApplied.
        if (isPantryReadyShown) {
            SearchTrackingHelper.trackPantryReadyApplyFilter(currentSearchQuery)
        }
        searchRepo.applyPantryReadyFilter()
            .subscribe({
                onPantryFilterApplied(it)
            }, {
                YLog.error(TAG, "onPantryReadyApply: applyPantryReadyFilter ", it)
            })
    }

    private fun onPantryFilterApplied(currentFilters: FiltersPreferences) {
        YLog.debug(TAG, "onPantryFilterApplied()")
        // Example: with a minimum of 3 and 2 pantry ingredients outside a pantry search, the
        // update prompt shows. The pantry-ready prompt is then hidden in every case, because false
        // is passed.
        if (currentFilters.pantryFilter.pantryIngredients.size < pantryIngredientMinCount && !isPantrySearch) {
            YLog.debug(
                TAG,
                "updatePantryFilter: ingredient count = [${currentFilters.pantryFilter.pantryIngredients.size}], is pantry search ? $isPantrySearch"
            )
            showUpdatePantryPrompt.set(true)
            VirtualPantryTrackingHelper.trackVirtualPantrySearchPromptView(
                AnalyticsConstants.ViewType.SEARCH_RESULTS,
                "Virtual Pantry - Update",
                currentSearchQuery,
                AnalyticsConstants.PromptType.Virtual_Pantry_Add
            )
        }
        onPantryPromptUpdateVisibility(false)
    }

    private fun checkRefreshEnabledState() {
        // Swipe refresh is off while the filters panel or the drawer is open.
        isSwipeRefreshEnabled.set(!isFilterMenuShown() && !isYumsDrawerOpenned)
    }

    override val listFeatureType get() = RecipeListFeature.SEARCH

    override val proAnalyticsData get() = ProAnalyticsData(getAnalyticsActiveViewType(), null, null, null)

    override fun getAnalyticsActiveViewType() = AnalyticsConstants.ViewType.SEARCH_RESULTS

    override fun addScreenParamsForTracking(analyticsEvent: AnalyticsEvent) {
        // Screen params combine the view type taken from the event's source view with the current
        // query and the current search filters JSON.
        val viewType = AnalyticsConstants.ViewType.getEnum(analyticsEvent .sourceView)
        analyticsEvent .setAnalyticsScreenParams(YAnalyticsHelper.getAnalyticsScreenParamsForSearch(
            viewType, currentSearchQuery, SearchTrackingHelper.searchFiltersJSON
        ))
    }

    override fun reloadList() {
        refreshSearchData()
    }

    override fun onNoItemClick() {
        closeFiltersPanel()
    }

    override fun onFeatureAccessChanged(featureState: FeaturesAccess) {
        // The base handling runs first, then the lock flag is updated; a paywalled level also
        // closes an open filters panel. This also runs from init.
        super<RecipeListViewModel>.onFeatureAccessChanged(featureState)
        YLog.debug(TAG, "onFeatureAccessChanged: $featureState")
        this.isPaywallLocked.set(featureState.searchFilters == AccessLevel.ON_PAYWALLED)
        if (isPaywallLocked.get()) {
            closeFiltersPanel()
        }
    }

    fun clearFiltersForPaywall() {
        YLog.debug(TAG, "clearFiltersForPaywall()")
        // Reads the repository's current access model directly rather than isPaywallLocked, so it
        // acts on the latest level even before onFeatureAccessChanged has run.
        if (featureRepo.featuresAccessModel.searchFilters == AccessLevel.ON_PAYWALLED) {
            YLog.debug(TAG, "clearFiltersForPaywall: searchRepo.resetFilters()")
            searchRepo.resetFilters()
            showPantryReadyPrompt.set(false)
        }
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    /**
     * These keys name the SavedStateHandle entries behind the query, count and label LiveData.
     */
    companion object {
        private const val TAG = "SearchViewModel"
        val KEY_FILTERS_QUERY: String = "filters_query"
        val KEY_FILTERS_COUNT: String = "filters_count"
        val KEY_SEARCH_RESULTS_LABEL: String = "results_label"
        val KEY_SEARCH_RESULTS_COUNT: String = "results_count"
    }
}
