/*
 * Loads the Pro recipe collections into a bindable list and turns item taps into one-shot
 * navigation events. On the owner's ON_CREATE it fetches from RecipeRepo and maps the result with
 * ProRecipeListToVM. It then applies success or failure on the main thread, setting shouldAnimate
 * around the request and noResults from the list afterwards. The pending request is held in a
 * CompositeDisposable that is cleared with the ViewModel. Analytics always report the PRO_HOME
 * view type.
 */
package com.ixlevex.android.feature.pro.model

import android.app.Application

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.RecipeRepo
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.feature.pro.model.mapper.ProRecipeListToVM
import com.ixlevex.android.feature.recipeslist.listener.OnRecipeItemSelected
import com.ixlevex.android.feature.recipeslist.model.GridItemSelectedEvent
import com.ixlevex.android.feature.recipeslist.model.ProCollectionItemUI
import com.ixlevex.android.feature.recipeslist.model.RecipeItemTypeUI
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.AnalyticsViewType
import com.ixlevex.android.tracking.data.AnalyticsEvent
import com.ixlevex.android.tracking.data.model.pro.ProAnalyticsData
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper
import com.ixlevex.android.tracking.dde2.YAnalyticsScreenInfo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class ProCollectionListingViewModel(
        app: Application
, private val recipeRepo: RecipeRepo
) : AndroidViewModel(app)
, LifecycleObserver
, AnalyticsViewType
, YAnalyticsScreenInfo
, OnRecipeItemSelected {

    private val yLog = YLog.getLogger(this)

    private val disposables = CompositeDisposable()

    val proCollections: ObservableList<ProCollectionItemUI> = ObservableArrayList<ProCollectionItemUI>()

    val noResults = ObservableBoolean(false)
    val shouldAnimate = ObservableBoolean(false)

    val onRecipeItemClickEvent = SingleLiveEvent<GridItemSelectedEvent>()

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // Fetches only while the list is empty, so a repeated ON_CREATE after a non-empty load
        // keeps the current items. A load that left the list empty is attempted again.
        if (proCollections.size == 0) { loadRecipeCollections() }
    }

    fun loadRecipeCollections() {
        yLog.d("loadRecipeCollections")
        shouldAnimate.set(true)

        // Results are observed on the main thread because both handlers change the bound list and
        // flags.
        disposables.add(recipeRepo.fetchProCollections()
                .map(ProRecipeListToVM())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onFetchCollectionsSuccess(it) }, { onFetchCollectionsError(it) }))
    }

    private fun onFetchCollectionsSuccess(recipeList: List<ProCollectionItemUI>) {
        yLog.d("onFetchCollectionsSuccess collections: ${recipeList.size}")

        // Clearing and then adding replaces the previous items rather than appending, so a reload
        // does not duplicate collections.
        proCollections.clear()
        proCollections.addAll(recipeList)

        shouldAnimate.set(false)
        // Derived after the replace: for example, an empty response leaves size 0, so noResults
        // becomes true.
        noResults.set(proCollections.isEmpty())
    }

    private fun onFetchCollectionsError(e: Throwable) {
        yLog.e("onFetchCollectionsError", e)

        // Existing items are kept on failure, so noResults turns true only when nothing was loaded
        // before.
        shouldAnimate.set(false)
        noResults.set(proCollections.isEmpty())
    }

    override fun onCleared() {
        // Disposes any in-flight fetch, so its callbacks do not touch the list after the ViewModel
        // is gone.
        disposables.clear()
        super.onCleared()
    }

    override fun onRecipeSelected(recipe: RecipeItemTypeUI) {
        // no implementation needed here
    }

    override fun onItemSelected(recipe: RecipeItemTypeUI, trackingClickType: String?) {
        // postValue lets this run from any thread. The event carries the recipe, the PRO_HOME view
        // type, the analytics data, the recipe's source filter and the click type.
        onRecipeItemClickEvent.postValue(GridItemSelectedEvent(recipe, analyticsActiveViewType, getProAnalyticsData(), recipe.recipeSourceFilter, trackingClickType))
    }

    override fun addScreenParamsForTracking(analyticsEvent: AnalyticsEvent) {
        YAnalyticsHelper.addAnalyticsScreenParams(analyticsEvent)
    }

    // Ignored, because the getter below always returns PRO_HOME.
    override fun setAnalyticsActiveViewType(viewType: AnalyticsConstants.ViewType) {}

    override fun getAnalyticsActiveViewType(): AnalyticsConstants.ViewType {
        return AnalyticsConstants.ViewType.PRO_HOME
    }

    fun getProAnalyticsData(): ProAnalyticsData {
        // Only the view type is filled in; the other three fields are null.
        return ProAnalyticsData(analyticsActiveViewType, null, null, null)
    }
}
