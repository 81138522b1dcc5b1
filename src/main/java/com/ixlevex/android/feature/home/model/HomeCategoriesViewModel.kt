/*
 * Loads home categories, either the root set or the subcategories of categoryName, into the
 * categories live data, and turns item taps into one-shot navigation events. A refresh starts at
 * construction, and each new refresh replaces the earlier subscription. Tapping a category first
 * fetches recipes for its tag with loading shown, and navigates only on success; articles and
 * category lists navigate at once. Loading and showInformation are kept opposite, and resume
 * clears loading.
 */
package com.ixlevex.android.feature.home.model

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.CategoriesRepo
import com.ixlevex.android.data.RecipeRepo
import com.ixlevex.android.data.reactive.NonNullLiveData
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.feature.home.mapper.CategoryToCategoryItemUI
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class HomeCategoriesViewModel(
        private val categoriesRepo: CategoriesRepo,
        private val recipeRepo: RecipeRepo,
        val categoryName: String? = null
) : ViewModel(), LifecycleObserver, CategoryItemListener {

    val yLog: YLog = YLog.getLogger(this)

    val isLoading = NonNullLiveData(false)

    val categories = NonNullLiveData(emptyList<CategoryItemUI>())

    val navigateToCategoryEvent = SingleLiveEvent<CategoryItemUI>()
    val navigateToCategoryListEvent = SingleLiveEvent<String?>()
    val showArticleEvent = SingleLiveEvent<ShowArticleEvent>()
    val clearTrackedItemsEvent = SingleLiveEvent<Boolean>()

    val error: SingleLiveEvent<Throwable> = SingleLiveEvent()

    /**
     * Handed to the mapper on each refresh and kept as the inverse of isLoading by showLoading.
     */
    private val showInformation = ObservableBoolean()

    private val disposables = CompositeDisposable()
    /**
     * Held apart from disposables so a new refresh can dispose just the previous one.
     */
    private var refreshDisposable: Disposable? = null

    data class ShowArticleEvent(
            val categoryName: String,
            val sourceDisplayName: String,
            val url: String,
            val isPromoted: Boolean,
            val position: Int
    )

    init {
        refresh()
    }

    fun refreshIfNeeded() {
        // A list already shown is kept, but an empty result from the repo makes every call reload.
        if (categories.value.isEmpty()) refresh()
    }

    fun refresh() {
        // Dropping the earlier subscription stops an older, slower result from overwriting a newer
        // one.
        refreshDisposable?.dispose()
        refreshDisposable = (if (categoryName != null) categoriesRepo.getSubcategories(categoryName) else categoriesRepo.rootCategories)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CategoryToCategoryItemUI(showInformation))
                .subscribe(
                        { onCategoriesReceived(it) },
                        { onError(it) }
                )
    }

    private fun onCategoriesReceived(categories: List<CategoryItemUI>) {
        this.categories.value = categories
        // Raised after every successful load, even when the list is unchanged.
        clearTrackedItemsEvent.value = true
    }

    private fun onError(throwable: Throwable) {
        // Refresh failures are only logged; the error event is fed only by fetchFeedForTag.
        yLog.e("onError", throwable)
    }

    override fun onCleared() {
        refreshDisposable?.dispose()
        disposables.clear()
        super.onCleared()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // A successful tag fetch navigates without clearing loading, so returning to the screen
        // resets it here.
        showLoading(false)
    }

    private fun showLoading(loading: Boolean) {
        isLoading.value = loading
        showInformation.set(!loading)
    }

    fun fetchFeedForTag(categoryItemUI: CategoryItemUI) {
        // The fetched recipes are not used here; success only triggers navigation to the tapped
        // item.
        disposables.add(recipeRepo.fetchRecipesByTag(categoryItemUI.displayTag, 0, false)
                .doOnSubscribe { showLoading(true) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { onNavigateToCategory(categoryItemUI) },
                        {
                            error.postValue(it)
                            showLoading(false)
                        }
                ))
    }

    override fun onCategoryItemSelected(categoryItemUI: CategoryItemUI) {
        // Any viewType other than these three is ignored.
        when (categoryItemUI.viewType) {
            "article" -> onShowArticle(categoryItemUI)
            "category" -> fetchFeedForTag(categoryItemUI)
            "category-list" -> onNavigateToCategoryList(categoryItemUI)
        }
    }

    private fun onNavigateToCategory(item: CategoryItemUI) {
        navigateToCategoryEvent.value = item
    }

    private fun onNavigateToCategoryList(item: CategoryItemUI) {
        navigateToCategoryListEvent.value = item.categoryName
    }

    private fun onShowArticle(item: CategoryItemUI) {
        // Position is the item's index in the current list, e.g. C in [A, B, C] gives 2, or -1 if
        // the list no longer holds it.
        showArticleEvent.value = ShowArticleEvent(
                item.categoryName,
                item.sourceDisplayName,
                item.displayUrl,
                item.isPromoted,
                categories.value.indexOf(item)
        )
    }
}
