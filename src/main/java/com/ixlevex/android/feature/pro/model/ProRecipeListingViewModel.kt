/*
 * Shows the recipes of one pro collection, built on the shared recipe list view model. Loading
 * goes through loadData, which runs a single paged fetch at a time; recipeMapper merges each
 * result into the existing recipes list before onRecipesUpdated refreshes the list. Resuming the
 * screen, reconnecting the user and scrolling to the end all trigger that fetch with different
 * offsets and reload flags. After each update, the chef profile name is taken from the first
 * recipe so the profile can be opened. Page views and screen parameters are reported with an
 * owner/collection key.
 */
package com.ixlevex.android.feature.pro.model

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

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
import com.ixlevex.android.data.feature.collection.model.CollectionEntity
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.feature.recipeslist.RecipeListFeature
import com.ixlevex.android.feature.recipeslist.mapper.RecipeListMappedType
import com.ixlevex.android.feature.recipeslist.model.RecipeItemUI
import com.ixlevex.android.feature.recipeslist.model.RecipeListViewModel
import com.ixlevex.android.feature.recipeslist.model.SourceSelectedEvent
import com.ixlevex.android.tracking.Analytics
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent
import com.ixlevex.android.tracking.data.model.pro.ProAnalyticsData
import com.ixlevex.android.tracking.data.model.pro.ProCollectionPageViewEvent
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper
import com.ixlevex.android.view.listener.OnPaginationScrollListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class ProRecipeListingViewModel(
    app: Application,
    mealPlannerRepo: MealPlannerRepo,
    accountRepo: AccountRepo,
    authRepo: AuthRepo,
    val collection: CollectionEntity,
    recipeRepo: RecipeRepo,
    collectionRepo: CollectionRepo,
    recipeListRefreshRepo: RecipeListRefreshRepo,
    bubbleRepo: HelpBubbleRepo,
    facilitationRepo: FacilitationRepo,
    proSubscriptionRepo: ProSubscriptionRepo,
    featureRepo: FeatureRepo,
    appStateProvider: AppStateProvider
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
    proSubscriptionRepo,
    featureRepo
), OnPaginationScrollListener, LifecycleObserver {
    private val yLog = YLog.getLogger(this)
    val userName: String = collection.userName
    val ownerName: String = collection.ownerName
    val ownerImageUrl: String = collection.ownerPicture
    val collectionName: String = collection.collectionName
    val collectionUrl: String = collection.collectionUrl
    val collectionImageUrl: String? = collection.collectionCoverImageUrl

    /**
     * True from the moment a fetch is subscribed until it finishes or is disposed.
     */
    val showLoading = ObservableBoolean()
    private var disposable: Disposable? = null

    /**
     * Stays null until a loaded list starts with a RecipeItemUI; until then, onChefProfileSelected
     * does nothing.
     */
    var profileName: String? = null

    override val listFeatureType get() = RecipeListFeature.PRO_RECIPE_COLLECTION
    override fun getAnalyticsActiveViewType() = AnalyticsConstants.ViewType.PRO_RECIPE_COLLECTION
    override val proAnalyticsData get() =
        ProAnalyticsData(getAnalyticsActiveViewType(), collectionName, collection.userName)

    val onShareSelected = SingleLiveEvent<Unit>()

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // An empty list loads the first page from offset 0. Otherwise reloadList refreshes the
        // items already shown.
        if (recipes.size == 0) loadData(0, false) else reloadList()
    }

    override fun onUserConnectedChanged(isConnected: Boolean) {
        // Only a login triggers a reload from offset 0; a logout leaves the list as it is.
        if (isConnected) loadData(0, false)
    }

    private fun loadData(offset: Int, shouldReload: Boolean) {
        yLog.d("loadData()")
        // Disposing the previous request keeps a single fetch in flight, so a late response cannot
        // overwrite a newer one.
        disposable?.dispose()
        disposable =
            recipeRepo.fetchProCollectionRecipes(collection.userName, collection.collectionUrl, offset, shouldReload)
                .doOnSubscribe { showLoading.set(true) }
                .doFinally { showLoading.set(false) }
                .map {
                    // A result that carries a throwable is reported through error but is still
                    // mapped, so any recipes it contains are merged.
                    if (it.throwable != null) {
                        yLog.e("loadData", it.throwable)
                        error.postValue(it.throwable)
                    }
                    recipeMapper(recipes, it.recipes, shouldReload, offset, false)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onRecipesUpdated(it, offset) }
    }

    override fun onLoadMore() {
        // The next page starts after the items already held. For example, with 20 recipes loaded,
        // the fetch asks for offset 20.
        val offset = recipes.size
        // close drawer if open
        closeDrawerIfOpen()
        loadData(offset, false)
    }

    fun onShareSelected() {
        onShareSelected.call()
    }

    fun onChefProfileSelected() {
        profileName?.let { onRecipeSourceSelected.postValue(SourceSelectedEvent(it, "", true)) }
    }

    override fun onRecipesUpdated(mapType: RecipeListMappedType, offset: Int) {
        super.onRecipesUpdated(mapType, offset)
        extractProfileName()
    }

    private fun extractProfileName() {
        // Only the first item is checked, and it must be a RecipeItemUI; when it is any other list
        // entry, the previous profileName is kept.
        val firstRecipe = recipes.firstOrNull()
        if (firstRecipe is RecipeItemUI) {
            profileName = firstRecipe.profileName
        }
    }

    fun trackPageView() {
        // Local value that shadows the collectionUrl property. It is built from the owner and
        // collection names, so owner "ana" with collection "soups" gives "ana/soups", the same key
        // used in addScreenParamsForTracking.
        val collectionUrl = "$ownerName/$collectionName"

        val trackingEvent = ProCollectionPageViewEvent(
            AnalyticsConstants.ViewType.PRO_RECIPE_COLLECTION,
            ownerName,
            collectionUrl
        )
        addScreenParamsForTracking(trackingEvent)
        Analytics.trackEvent(trackingEvent)
    }

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun onCleared() {
        // Both subscriptions are disposed before the parent clears its own state, so no fetch
        // result reaches onRecipesUpdated after clearing.
        compositeDisposable.dispose()
        disposable?.dispose()
        super.onCleared()
    }

    override fun reloadList() {
        // Passes the current size as the offset with shouldReload true, and lets recipeMapper
        // decide how the result merges into the existing recipes.
        loadData(recipes.size, true)
    }

    /**
     * Tags every event from this screen as a "collection" with the owner/collection key, matching
     * the value built in trackPageView.
     */
    override fun addScreenParamsForTracking(analyticsEvent: AnalyticsEvent) {
        YAnalyticsHelper.addAnalyticsScreenParams(
            analyticsEvent,
            "collection",
            ownerName + "/" + collectionName
        )
    }
}
