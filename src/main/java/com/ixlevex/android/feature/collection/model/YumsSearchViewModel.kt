/*
 * Backs a search over the user's saved recipes for one fixed query, loading results page by page
 * into an observable list that the layout binds to. search() asks searchRepo for the page starting
 * at the current item count and maps it through RecipesToYumSearchItemUI, which also sets
 * showEmpty and totalCount and can post error on this view model. On success the page is appended.
 * onLoadMore repeats the same call, so the offset grows with each page. Tapping an item goes
 * through proPaywallUI, and every subscription shares one CompositeDisposable that onCleared
 * disposes.
 */
package com.ixlevex.android.feature.collection.model

import android.app.Application

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver

import com.ixlevex.android.R
import com.ixlevex.android.analytics.SearchTrackingHelper
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AuthRepo
import com.ixlevex.android.data.FeatureRepo
import com.ixlevex.android.data.ProSubscriptionRepo
import com.ixlevex.android.data.SearchRepo
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.feature.collection.model.mapper.RecipesToYumSearchItemUI
import com.ixlevex.android.feature.pro.model.PaywallVMFeatureDelegate
import com.ixlevex.android.feature.pro.model.ProPaywallActionEvent
import com.ixlevex.android.feature.pro.model.ProPaywallUI
import com.ixlevex.android.feature.pro.model.ProUnlockRequestEvent
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.AnalyticsViewType
import com.ixlevex.android.tracking.data.AnalyticsEvent
import com.ixlevex.android.tracking.data.model.PageViewEvent
import com.ixlevex.android.tracking.data.model.pro.ProAnalyticsData
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper
import com.ixlevex.android.tracking.dde2.YAnalyticsScreenInfo
import com.ixlevex.android.view.listener.OnItemSelectedListener
import com.ixlevex.android.view.listener.OnPaginationScrollListener

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action

class YumsSearchViewModel(application: Application,
                          val authRepo: AuthRepo,
                          val searchRepo: SearchRepo,
                          val proRepo: ProSubscriptionRepo,
                          featureRepo: FeatureRepo,
                          val query: String)
    : AndroidViewModel(application), LifecycleObserver,
        OnItemSelectedListener<YumSearchItemUI>,
        OnPaginationScrollListener,
        AnalyticsViewType,
        YAnalyticsScreenInfo, PaywallVMFeatureDelegate {

    /**
     * Overwritten by the mapper with the total reported in each result.
     */
    var totalCount = 0

    override fun getUnlockProEvent(): SingleLiveEvent<ProUnlockRequestEvent> = proPaywallUI.unlockProEvent

    val disposable = CompositeDisposable()
    /**
     * Built with the same disposable, so its subscriptions also end when onCleared disposes it.
     */
    val proPaywallUI: ProPaywallUI = ProPaywallUI(disposable, proRepo, featureRepo, authRepo, this)
    private val yLog = YLog.getLogger(this)
    val items: ObservableList<YumSearchItemUI> = ObservableArrayList()
    /**
     * Gets failures from the stream's error path, and also errors carried inside a successful
     * result, which the mapper posts.
     */
    var error = SingleLiveEvent<Throwable>()
    /**
     * Starts true because the first search is started during construction.
     */
    val showLoading: ObservableBoolean = ObservableBoolean(true)
    val showEmpty : ObservableBoolean = ObservableBoolean(false)
    /**
     * Formatted once with the query when the view model is built.
     */
    val emptyString = application.getString(R.string.no_recipes_my_yums_search_string_format, query)
    val discover = SingleLiveEvent<String>()
    val selectedRecipe = SingleLiveEvent<YumSearchItemUI>()

    /**
     * Sits after all the property initializers because search() uses disposable, showLoading and
     * items. The list is always empty here, so the first page is always requested.
     */
    init {
        if (items.isEmpty()) {
            search()
        }
    }

    fun trackPageView() {
        SearchTrackingHelper.trackPageViewEvent(analyticsActiveViewType, this)
    }

    fun search() {
        yLog.d("search()")
        // Both the success and the error path set this back to false.
        showLoading.set(true)
        // The number of items already loaded is used as the offset of the next page
        disposable.add(searchRepo.searchYumRecipes(query, items.size)
                .map(RecipesToYumSearchItemUI(this))
                .subscribe({ onResultsReceived(it) }, {
                    // Items are left unchanged on failure, so the next search asks for the same
                    // offset again.
                    showLoading.set(false)
                    error.value = it
                }))
    }

    private fun onResultsReceived(items: List<YumSearchItemUI>) {
        yLog.d("onResultsReceived size ${items.size}")
        // Pages are appended, not replaced, so the list size becomes the next offset: after two
        // pages of 20 rows, the next request starts at 40.
        this.items.addAll(items)
        showLoading.set(false)
    }

    fun onDiscoverSelected() {
        discover.value = query
    }

    /**
     * The Action that publishes selectedRecipe is handed to the paywall helper together with the
     * recipe's access type, and that helper decides whether to run it.
     */
    override fun onItemSelected(itemSelected: YumSearchItemUI) {
        val analyticsData = ProAnalyticsData(itemSelected.recipeId, analyticsActiveViewType, query)
        proPaywallUI.onPaywallActionSelected(ProPaywallActionEvent(Action {
            selectedRecipe.value = itemSelected
        },
                itemSelected.recipe.paywallAccessType,
                analyticsData))
    }

    override fun onLoadMore() {
        yLog.d("onLoadMore()")
        search()
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels a pending search along with the paywall helper's subscriptions.
        disposable.dispose()
    }

    override fun getAnalyticsActiveViewType(): AnalyticsConstants.ViewType = AnalyticsConstants.ViewType.MY_YUMS_SEARCH_RESULTS

    /**
     * Ignored, because the view type is fixed to MY_YUMS_SEARCH_RESULTS.
     */
    override fun setAnalyticsActiveViewType(viewType: AnalyticsConstants.ViewType) {}

    override fun addScreenParamsForTracking(analyticsEvent: AnalyticsEvent) {
        // Only page views from this screen get screen params. All other events pass through
        // untouched.
        if (analyticsEvent is PageViewEvent && analyticsEvent.sourceView == AnalyticsConstants.ViewType.MY_YUMS_SEARCH_RESULTS.toString()) {
            // The !! throws if the helper has no params for this view type.
            val params = YAnalyticsHelper.getAnalyticsScreenParams(AnalyticsConstants.ViewType.MY_YUMS_SEARCH_RESULTS)!!
            params.screenContentType = "search"
            analyticsEvent.analyticsScreenParams = params
        }
    }
}
