/*
 * Screen model for one recipe category: it loads the recipes tagged with the category's display
 * tag, page by page, and exposes header, loading and error state to data binding. refresh,
 * onLoadMore, reloadList, the resume handler and reconnecting all go through loadData, which keeps
 * at most one request running in the shared disposable. Each result is mapped into the inherited
 * recipes list and reported to onRecipesUpdated. Resume and the tracking overrides send category
 * page-view and screen analytics. onCleared disposes any request still running.
 */
package com.ixlevex.android.feature.recipeslist.model

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.ixlevex.android.R
import com.ixlevex.android.analytics.CategoriesTrackingHelper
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
import com.ixlevex.android.data.remote.exception.ServerErrorException
import com.ixlevex.android.feature.home.model.CategoryItemUI
import com.ixlevex.android.feature.recipeslist.RecipeListFeature
import com.ixlevex.android.feature.recipeslist.mapper.RecipeListMappedType
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent
import com.ixlevex.android.tracking.data.SessionData
import com.ixlevex.android.tracking.data.model.pro.ProAnalyticsData
import com.ixlevex.android.tracking.data.model.recipe.CategoryData
import com.ixlevex.android.tracking.dde.DDETracking
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper
import com.ixlevex.android.view.listener.OnPaginationScrollListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class CategoryTopicViewModel(
    app: Application,
    mealPlannerRepo: MealPlannerRepo,
    accountRepo: AccountRepo,
    authRepo: AuthRepo,
    recipeRepo: RecipeRepo,
    collectionRepo: CollectionRepo,
    recipeListRefreshRepo: RecipeListRefreshRepo,
    val category: CategoryItemUI,
    bubbleRepo: HelpBubbleRepo,
    facilitationRepo: FacilitationRepo,
    appStateProvider: AppStateProvider,
    proRepo: ProSubscriptionRepo,
    featureRepo: FeatureRepo
) : RecipeListViewModel(
    app,
    mealPlannerRepo,
    recipeRepo,
    accountRepo,
    authRepo,
    collectionRepo,
    bubbleRepo,
    facilitationRepo,
    appStateProvider,
    recipeListRefreshRepo,
    proRepo,
    featureRepo
),
    OnPaginationScrollListener {
    private val yLog = YLog.getLogger(this)

    /**
     * Holds the running fetch. loadData only starts a new one when this is null or already
     * disposed, so requests don't overlap.
     */
    private var disposable: Disposable? = null

    val categoryName = category.categoryName
    val contentSearchTag = category.displayTag
    val headerDefaultImageRes = R.drawable.home_explore_category_header
    val headerImageUrl =
        if (category.displayBackgroundImage.isNotEmpty()) category.displayBackgroundImage else ""

    /**
     * Starts true so the first screen shows loading before any request has been made; loadData
     * sets it again and doFinally clears it.
     */
    val showLoading = ObservableBoolean(true)
    val isErrorLoading = ObservableBoolean(false)
    /**
     * Fired by onEditDietPrefsSelected so the view can open diet preferences.
     */
    val editDietPrefsEvent = SingleLiveEvent<Unit>()

    /**
     * Restarts at offset 0 without the reload flag, so recipeMapper is asked to rebuild from the
     * first page.
     */
    fun refresh() {
        loadData(0, false)
    }

    /**
     * Losing the connection changes nothing; only a new connection triggers a fresh first-page
     * load.
     */
    override fun onUserConnectedChanged(isConnected: Boolean) {
        if (!isConnected) {
            return
        }

        refresh()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun handleLocalRefreshRequired() {
        if (recipes.isEmpty()) {
            refresh()
        } else {
            reloadList()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        DDETracking.handleViewCategoryEvent(analyticsActiveViewType, categoryData)

        CategoriesTrackingHelper.trackCategoriesPageViewEvent(
            analyticsActiveViewType,
            SessionData.getInstance().currentUrl,
            recipes.size,
            this
        )
    }

    /**
     * offset is the position of the first recipe to fetch and shouldReload is passed to both the
     * repo and recipeMapper. If a request is still running the call does nothing, so a second
     * scroll event cannot start a duplicate page.
     */
    fun loadData(offset: Int, shouldReload: Boolean) {
        // Only start a new request when no previous one is still running
        if (disposable?.isDisposed != false) {
            YLog.error("seb", "onLoadMore - current offset = $offset")
            showLoading.set(true)
            disposable =
                recipeRepo.fetchRecipesByTag(contentSearchTag, offset, shouldReload)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map {
                        // Only ServerErrorException is kept here, so its code can be checked
                        // below. Any other throwable leaves exception null and goes to the else
                        // branch.
                        val exception = when (val throwable = it.throwable) {
                            is ServerErrorException -> throwable
                            else -> null
                        }
                        // Status 500 returns RECIPE_LIST_NEW without posting an error or merging
                        // it.recipes. Any other failure is posted to error, and the returned
                        // recipes are still merged, so a partial result can reach the list.
                        when (exception?.code) {
                            // A server error 500 is not reported and maps to a new list
                            500 -> {
                                RecipeListMappedType.RECIPE_LIST_NEW
                            }
                            else -> {
                                if (it.throwable != null) {
                                    error.postValue(it.throwable)
                                }
                                recipeMapper(recipes, it.recipes, shouldReload, offset, false)
                            }
                        }
                    }
                    .doFinally { showLoading.set(false) }
                    .subscribe { type: RecipeListMappedType -> onRecipesUpdated(type, offset) }
        }
    }

    override fun onLoadMore() {
        // The next page starts at the current count; with 20 recipes shown this calls loadData(20,
        // false).
        val startOffset = recipes.size
        closeDrawerIfOpen()
        loadData(startOffset, false)
    }

    override val listFeatureType: RecipeListFeature get() {
        return RecipeListFeature.EXPLORE_CATEGORY
    }

    override val proAnalyticsData get() =
        ProAnalyticsData(analyticsActiveViewType, categoryName, null)

    override fun getAnalyticsActiveViewType(): AnalyticsConstants.ViewType {
        return AnalyticsConstants.ViewType.HOME
    }

    override fun addScreenParamsForTracking(analyticsEvent: AnalyticsEvent) {
        // A null source view becomes an empty string, so the checks below never see null.
        val sourceView = analyticsEvent.sourceView ?: ""
        var activeViewType = categoryName
        var screenName = AnalyticsConstants.ViewType.getEnum(analyticsEvent.sourceView)

        // Example: "store/baking" gives screen STORE and active view "baking"; plain "store" gives
        // STORE and "store"; "explore" gives CATEGORY_BROWSE with the category name. Anything else
        // keeps the enum looked up from the source view and the category name.
        screenName = when {
            sourceView.contains("store/") || sourceView == "store" -> {
                activeViewType = if (sourceView == "store") "store" else sourceView.replace("store/", "")
                AnalyticsConstants.ViewType.STORE
            }
            "explore" == sourceView -> AnalyticsConstants.ViewType.CATEGORY_BROWSE
            else -> screenName
        }

        analyticsEvent.analyticsScreenParams = YAnalyticsHelper.getAnalyticsScreenParams(
            screenName,
            "browse_category",
            activeViewType
        )
    }

    override fun reloadList() {
        // Reloads from the current size with shouldReload set, unlike refresh, which starts at 0.
        loadData(recipes.size, true)
    }

    /**
     * A new CategoryData is built on each read, so it always reflects the current category fields.
     */
    val categoryData get() = CategoryData(category.trackingId, category.viewType, category.categoryName, category.parentName)

    fun onEditDietPrefsSelected() {
        editDietPrefsEvent.call()
    }

    override fun onCleared() {
        // Disposes a request still in flight so its callbacks don't run after the model is
        // cleared.
        disposable?.dispose()
        super.onCleared()
    }
}
