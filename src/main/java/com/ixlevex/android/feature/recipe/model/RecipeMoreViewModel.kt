/*
 * Loads a paged list of recipes from one of three sources chosen by recipeRunMode: a tag search,
 * the recipes related to a given recipe, or the recipes of a brand's author. Each result is handed
 * to the inherited list handling in RecipeListViewModel. Construction fetches the first page at
 * offset 0. onLoadMore asks for the next page, using the current list size as the offset. Resume
 * and reconnect start further loads. Every load follows the same chain: set showLoading, fetch,
 * map through recipeMapper, switch to the main thread, clear showLoading, then call
 * onRecipesUpdated. Analytics view type and screen params are derived from the run mode, tagType
 * and the recipe.
 */
package com.ixlevex.android.feature.recipe.model

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.SavedStateHandle
import com.ixlevex.android.analytics.recipe.RecipeAnalyticsHelper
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
import com.ixlevex.android.data.SearchRepo
import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.data.feature.recipe.remote.model.RelatedContentDto
import com.ixlevex.android.feature.recipe.fragment.RecipesMoreFragment
import com.ixlevex.android.feature.recipeslist.RecipeListFeature
import com.ixlevex.android.feature.recipeslist.mapper.RecipeListMappedType
import com.ixlevex.android.feature.recipeslist.model.RecipeListViewModel
import com.ixlevex.android.model.BrandCompact
import com.ixlevex.android.tracking.AnalyticsConstants.ViewType
import com.ixlevex.android.tracking.data.AnalyticsEvent
import com.ixlevex.android.tracking.data.model.pro.ProAnalyticsData
import com.ixlevex.android.tracking.data.model.recipe.TrackingRecipeType
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper
import com.ixlevex.android.tracking.dde2.YAnalyticsMapperUtil
import com.ixlevex.android.view.listener.OnPaginationScrollListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class RecipeMoreViewModel(
    app: Application,
    mealPlannerRepo: MealPlannerRepo,
    accountRepo: AccountRepo,
    authRepo: AuthRepo,
    val searchRepo: SearchRepo,
    recipeRepo: RecipeRepo,
    collectionRepo: CollectionRepo,
    helpBubbleRepo: HelpBubbleRepo,
    recipeListRefreshRepo: RecipeListRefreshRepo,
    facilitationRepo: FacilitationRepo,
    proSubscriptionRepo: ProSubscriptionRepo,
    featureRepo: FeatureRepo,
    appStateProvider: AppStateProvider,
    val handle: SavedStateHandle,
    private val recipeRunMode: MoreRecipesType,
    val recipe: Recipe?,
    private val brandCompact: BrandCompact?,
    val title: String,
    val isSubtitleVisible: Boolean,
    var tagUrl: String,
    val tagType: Int,
    val currentRecipeUrl: String?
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
    proSubscriptionRepo,
    featureRepo
),
    OnPaginationScrollListener,
    LifecycleObserver {

    var didNavigateForward: Boolean = false

    /**
     * Starts true so the loader is already showing while the load started in init is pending;
     * after that, each loadData sets it and its doFinally clears it.
     */
    val showLoading = ObservableBoolean(true)

    /**
     * Collects every load subscription so that onCleared can cancel all requests still in flight
     * at once.
     */
    private val disposables = CompositeDisposable()

    var appIndexApiViewed: Boolean = true

    init {
        loadData(0, false)
    }

    /**
     * When this object observes a lifecycle, each ON_RESUME reloads the list through reloadList,
     * which bypasses the cache.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun handleLocalRefreshRequired() {
        reloadList()
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Only a switch to connected starts a new first-page load; losing the connection leaves the
     * current list untouched.
     */
    override fun onUserConnectedChanged(isConnected: Boolean) {
        if (isConnected) loadData(0, false)
    }

    /**
     * offset is the number of items already held, so with 20 recipes loaded, onLoadMore calls
     * loadData(20, false). shouldIgnoreCache is passed unchanged to the repository call.
     */
    private fun loadData(offset: Int, shouldIgnoreCache: Boolean) {
        showLoading.set(true)

        // The when covers every MoreRecipesType, so a new mode needs a branch here and another in
        // getAnalyticsActiveViewType.
        disposables.add(when (recipeRunMode) {
            MoreRecipesType.MODE_TAGS -> searchRepo.moreTagSearch(offset, tagUrl, shouldIgnoreCache)
                .observeOn(AndroidSchedulers.mainThread())

            // A null recipe still sends the request, with a fallback id and a default
            // RelatedContentDto.
            MoreRecipesType.MODE_RELATED_VIEW_MORE -> recipeRepo.fetchRelatedRecipes(
                recipe?.id ?: "",
                recipe?.relatedContent ?: RelatedContentDto(),
                offset,
                shouldIgnoreCache
            )

            MoreRecipesType.MODE_PROMOTED_BRAND -> recipeRepo.fetchRecipesForSource(
                brandCompact?.authorId ?: "",
                offset,
                shouldIgnoreCache
            )
        }.map {
            // A failure is posted to error, but mapping still goes on with it.recipes, so the list
            // update runs on failed responses too. postValue works whichever thread map runs on.
            if (it.throwable != null) error.postValue(it.throwable)

            recipeMapper(recipes, it.recipes, shouldIgnoreCache, offset, false)
        }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // doFinally hides the loader after success, after an error, and on disposal.
                showLoading.set(false)
            }
            .subscribe { type ->
                onRecipesResults(type, offset)
            })
    }

    private fun onRecipesResults(mapType: RecipeListMappedType?, offset: Int) {
        YLog.debug(RecipesMoreFragment.TAG, "onMoreRecipesSearchResults()")

        // Assumes the mapped type is non-null before handing it and the request offset to the base
        // class.
        onRecipesUpdated(mapType!!, offset)
    }

    /**
     * The drawer is closed first. The offset is the current item count, so the next page begins
     * right after the last loaded recipe.
     */
    override fun onLoadMore() {
        closeDrawerIfOpen()
        loadData(recipes.size, false)
    }

    override val listFeatureType: RecipeListFeature get() =
        RecipeListFeature.RECIPES_MORE

    override val proAnalyticsData: ProAnalyticsData get() =
        ProAnalyticsData(getAnalyticsActiveViewType(), null, null)

    override fun getAnalyticsActiveViewType(): ViewType {
        return when (recipeRunMode) {
            MoreRecipesType.MODE_TAGS -> {
                // A tagType of 0 gives the nutrition tag view; any other value, for example 3,
                // gives the plain recipe tag view.
                if (tagType == 0)
                    ViewType.RECIPE_NUTRITION_TAG
                else
                    ViewType.RECIPE_TAG
            }

            MoreRecipesType.MODE_RELATED_VIEW_MORE -> ViewType.RECIPE_RELATED_EXPANDED
            MoreRecipesType.MODE_PROMOTED_BRAND -> ViewType.RECIPE_MORE_BY_AUTHOR_EXPANDED
        }
    }

    override fun addScreenParamsForTracking(analyticsEvent: AnalyticsEvent) {
        // Screen params are added only when a recipe exists. Its item type is mapped to a tracking
        // type and then to a content type, which is sent together with the recipe id.
        recipe?.let {
            val recipeType: TrackingRecipeType =
                RecipeAnalyticsHelper.mapRecipeType(it.itemType)

            YAnalyticsHelper.addAnalyticsScreenParams(
                analyticsEvent,
                YAnalyticsMapperUtil.getInstance().getMappedContentType(recipeType),
                it.id
            )
        }
    }

    override fun reloadList() {
        // Reloads from the current list size with the cache ignored, so with 20 items it requests
        // loadData(20, true).
        loadData(recipes.size, true)
    }

    override val runMode: MoreRecipesType get() = recipeRunMode

    fun getNumberOfColumns() = appStateProvider.numberOfColumns
}
