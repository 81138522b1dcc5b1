/*
 * Drives the home recipe feed: it shows cached recipes as soon as it is built, then on each resume
 * either forces a refresh from offset zero or reloads the current list, and loads more pages as
 * the user scrolls. Pause and resume share pauseTimestamp and the main-thread handler. Pause
 * records the time and clears pending posts; resume chooses a refresh by the repo flag or by idle
 * time, then schedules refreshCron. All network loads go through fetch, whose single disposable
 * stops loads from overlapping and whose doFinally resets the loading flags. The refresh bar also
 * reacts to scroll direction, yums and the collection drawer.
 */
package com.ixlevex.android.feature.home.model

import android.app.Application
import android.os.Handler
import android.os.Looper

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.ixlevex.android.analytics.RecipeTrackingHelper
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AccountRepo
import com.ixlevex.android.data.AppStateProvider
import com.ixlevex.android.data.AuthRepo
import com.ixlevex.android.data.CollectionRepo
import com.ixlevex.android.data.FacilitationRepo
import com.ixlevex.android.data.FeatureRepo
import com.ixlevex.android.data.HelpBubbleRepo
import com.ixlevex.android.data.MealPlannerRepo
import com.ixlevex.android.data.ProSubscriptionRepo
import com.ixlevex.android.data.RecipeListRefreshRepo
import com.ixlevex.android.data.RecipeRepo
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.feature.recipeslist.RecipeListFeature
import com.ixlevex.android.feature.recipeslist.mapper.RecipeListMappedType
import com.ixlevex.android.feature.recipeslist.model.RecipeListViewModel
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.abtesting.MixpanelTweaks
import com.ixlevex.android.tracking.data.AnalyticsEvent
import com.ixlevex.android.tracking.data.model.pro.ProAnalyticsData
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper
import com.ixlevex.android.view.listener.OnPaginationScrollListener
import com.ixlevex.android.view.listener.PaginationScrollListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlin.Unit

private const val MINUTE_IN_MILLISECONDS = 60_000L
/**
 * 15 × 60,000 = 900,000 ms, the delay before refreshCron shows the refresh bar.
 */
private const val REFRESH_CRON_INTERVAL = 15 * MINUTE_IN_MILLISECONDS

class HomeFeedViewModel constructor(
    app: Application,
    mealPlannerRepo: MealPlannerRepo,
    accountRepo: AccountRepo,
    authRepo: AuthRepo,
    recipeRepo: RecipeRepo,
    private val recipeListRefreshRepo: RecipeListRefreshRepo,
    collectionRepo: CollectionRepo,
    helpBubbleRepo: HelpBubbleRepo,
    facilitationRepo: FacilitationRepo,
    proRepo: ProSubscriptionRepo,
    featureRepo: FeatureRepo,
    appStateProvider: AppStateProvider
) : RecipeListViewModel(
    app, mealPlannerRepo, recipeRepo, accountRepo,
    authRepo, collectionRepo, helpBubbleRepo,
    facilitationRepo, appStateProvider,
    recipeListRefreshRepo, proRepo, featureRepo
), LifecycleObserver, OnPaginationScrollListener {

    private val yLog = YLog.getLogger(this)
    /**
     * The value is read through get() on each idle check, so it applies as it is at that moment.
     */
    private val minimumDurationTimeMinutes = MixpanelTweaks.homeFeedRefreshPeriodMinutes
    /**
     * While this holds an undisposed subscription, fetch skips new loads.
     */
    var disposable: Disposable? = null
    /**
     * Set on pause and cleared on resume, so idle time is measured only across one pause.
     */
    private var pauseTimestamp: Long? = null
    private var refreshAfterYum = false
    val isLoading = SingleLiveEvent<Boolean>()
    val showPotLoading = ObservableBoolean(false)
    val refreshFeed = SingleLiveEvent<Unit>()
    var isRefreshBarVisible: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * Bound to the main looper, so refreshCron can set LiveData values directly.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Runs once per post and never posts itself again, so the bar appears only once per scheduled
     * interval.
     */
    private val refreshCron = Runnable { //cron task to show the refresh bar and enable the manual refresh flags in repo
        isRefreshBarVisible.value = true
        recipeListRefreshRepo.enableManualRefreshFlags()
    }

    init {
        //while the full load happens on resume, render the cached feed immediately here
        fetchInitialCachedFeed()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        yLog.d("onPause()")
        pauseTimestamp = System.currentTimeMillis()
        stopAutoShowRefreshBarInterval()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun handleRefreshBar() {
        yLog.d("handleRefreshBar()")
        // This must run before pauseTimestamp is cleared below, because hasLongIdleTime reads it.
        val shouldRefresh = shouldRefresh()
        val showRefreshBarEnabled = recipeListRefreshRepo.isShowRefreshBarEnabled()
        if (shouldRefresh || showRefreshBarEnabled) {
            recipeListRefreshRepo.clearRefreshState()
            // forceRefresh disposes any running load and starts again from offset 0.
            onFetchRecommendations(forceRefresh = true, shouldReload = false)
            isRefreshBarVisible.value = true
        } else {
            reloadList()
        }
        // Clearing this makes the next resume without a pause count as not idle.
        pauseTimestamp = null
        initAutoShowRefreshBarInterval()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        yLog.d("onStop()")
        // This removes only refreshCron, while onPause clears every post on this handler.
        handler.removeCallbacks(refreshCron) //just to be sure clean the queue
    }

    override fun onUserConnectedChanged(isConnected: Boolean) {
        // Only reconnection fires the event; a lost connection does nothing.
        if (isConnected) refreshFeed.call()
    }

    private fun fetchInitialCachedFeed() {
        // Errors go to error, and a successful result is applied as the first page with offset 0.
        recipeRepo.fetchInitialCachedHomeFeed()
            .subscribeOn(Schedulers.io())
            .map { it ->
                closeDrawerImmediate()
                recipeMapper(recipes, it.recipes, false, 0, false)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ mapType ->
                onRecipesUpdated(mapType, 0)
            }, { throwable ->
                error.postValue(throwable)
            })
    }

    fun onFetchRecommendations(forceRefresh: Boolean, shouldReload: Boolean) {
        yLog.d("onFetchRecommendations - shouldReload: $shouldReload")
        // Disposing here lets the guard in fetch accept the refresh even while a page load is
        // still running.
        if (forceRefresh) disposable?.dispose()
        recipeListRefreshRepo.setRefreshCompleted()
        // With 48 recipes loaded, a non-forced call fetches from offset 48, and a forced call
        // fetches from 0.
        fetch(if (forceRefresh) 0 else recipes.size, forceRefresh, shouldReload)
    }

    private fun fetch(offset: Int, isRefresh: Boolean, shouldReload: Boolean) {
        yLog.d("fetch()")
        // A page load shows the pot, a refresh shows full-screen loading, and a reload shows
        // neither.
        showPotLoading.set(!isRefresh && !shouldReload) //showing loading pot only in case there is no fullscreen loading and no reload
        isLoading.value = isRefresh //show full screen loading when user intentionally refreshes the feed
        // The guard passes when there is no subscription yet or when the last one has been
        // disposed.
        if (disposable?.isDisposed != false) { //prevent double calls for the feed
            setListRefreshing(isRefresh)
            disposable = recipeRepo.fetchHomeFeed(true, offset, isRefresh, shouldReload)
                .map { it ->
                    if (it.throwable != null) {
                        error.postValue(it.throwable)
                        setListRefreshing(false)
                    }
                    closeDrawerImmediate()
                    recipeMapper(recipes, it.recipes, shouldReload, offset, false)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { //called once the stream terminates or is disposed
                    isLoading.value = false
                    showPotLoading.set(false)
                    // After a load, the bar is shown only when refresh is based on yums and auto
                    // refresh is off.
                    if (isRefreshBasedOnYumms() && !isAutoRefreshEnabled()) isRefreshBarVisible.value = true
                }
                .subscribe { mapType ->
                    onRecipesUpdated(mapType, offset)
                }
        }
    }

    override fun onRecipesUpdated(mapType: RecipeListMappedType, offset: Int) {
        super.onRecipesUpdated(mapType, offset)
        setListRefreshing(false)
        yLog.d("onRecipesReceived: ${recipes.size}, offset $offset, mapType $mapType")
        // The overlay sets are reset only for a first page that replaces the list, not for an
        // update-only mapping.
        if (offset == 0 && mapType != RecipeListMappedType.RECIPE_LIST_UPDATE_ONLY) {
            recipesWithScheduleOverlay.clear()
            recipeWithScheduleOverlayDisabled.clear()
        }
    }

    override fun onLoadMore() {
        yLog.d("onLoadMore()")
        closeDrawerIfOpen()
        // Integer division gives the index that is tracked, for example 50 recipes gives 2.
        RecipeTrackingHelper.trackPagination(AnalyticsConstants.ViewType.HOME, recipes.size / 24)
        fetch(recipes.size, isRefresh = false, shouldReload = false)
    }

    override fun isItemSwipeable() = false

    override fun onScroll(scrollEvent: PaginationScrollListener.ScrollEvent) {
        when (scrollEvent) {
            PaginationScrollListener.ScrollEvent.SCROLL_DOWN -> if (isRefreshBarVisible.value == true) isRefreshBarVisible.value = false
            // With auto refresh on, scrolling up never brings the bar back.
            PaginationScrollListener.ScrollEvent.SCROLL_UP -> if (isRefreshBarVisible.value != true && !isAutoRefreshEnabled()) isRefreshBarVisible.value = true
            else -> {}
        }
    }

    private fun initAutoShowRefreshBarInterval() {
        handler.postDelayed(refreshCron, REFRESH_CRON_INTERVAL)
    }

    fun resetAutoShowRefreshBarInterval() {
        // Removing the pending post before posting again keeps a single refreshCron queued,
        // restarting the 15-minute wait.
        handler.removeCallbacks(refreshCron)
        handler.postDelayed(refreshCron, REFRESH_CRON_INTERVAL)
    }

    private fun stopAutoShowRefreshBarInterval() {
        handler.removeCallbacksAndMessages(null)
    }

    private fun shouldRefresh(): Boolean {
        return recipeListRefreshRepo.isExecuteRefresh() || hasLongIdleTime()
    }

    private fun hasLongIdleTime(): Boolean {
        // With the tweak at 30, a resume 31 minutes after the pause gives 1,860,000 > 1,800,000,
        // which is true.
        return if (pauseTimestamp != null) {
            (System.currentTimeMillis() - pauseTimestamp!!) > getMinimumDurationMilliseconds()
        } else false
    }

    private fun getMinimumDurationMilliseconds(): Long {
        return minimumDurationTimeMinutes.get() * MINUTE_IN_MILLISECONDS
    }

    fun isAutoRefreshEnabled() = recipeListRefreshRepo.isAutoRefreshEnabled()

    fun isRefreshBasedOnYumms() = recipeListRefreshRepo.isRefreshBasedOnYumms()

    /**
     * With the drawer open, the bar waits for onCollectionDrawerClosed; with it closed, the bar
     * shows now if refresh is yum-based.
     */
    fun onRecipeYummed(isDrawerOpened: Boolean) {
        // Set only when refresh is yum-based; onCollectionDrawerClosed then shows the bar
        // if it was set.
        if (isDrawerOpened) refreshAfterYum = isRefreshBasedOnYumms() //delay showing the bar until the collection drawer is closed
        else if(isRefreshBasedOnYumms()) isRefreshBarVisible.postValue(true)
    }

    fun onCollectionDrawerClosed() {
        // The flag is consumed once, so closing the drawer again shows nothing.
        if (refreshAfterYum) {
            refreshAfterYum = false
            isRefreshBarVisible.postValue(true)
        }
    }

    override val listFeatureType get() = RecipeListFeature.HOME

    override val proAnalyticsData get() = ProAnalyticsData(
        getAnalyticsActiveViewType(),
        "browse_category",
        "home_feed",
        null
    )

    override fun getAnalyticsActiveViewType() = AnalyticsConstants.ViewType.HOME

    override fun addScreenParamsForTracking(analyticsEvent: AnalyticsEvent) {
        YAnalyticsHelper.addAnalyticsScreenParams(
            analyticsEvent,
            "browse_category",
            "home_feed"
        )
    }

    override fun reloadList() {
        // This keeps the current offset and only re-requests the list, so neither loading
        // indicator appears.
        fetch(recipes.size, isRefresh = false, shouldReload = true)
    }

}
