/*
 * Backs a list of recipe items shown beside the current recipe. startData.recipeLocalSource picks
 * one of many repository calls, and its results are mapped to UI items and either appended page by
 * page or loaded once in full. setCurrentRecipe must be called first: it stores the lateinit
 * recipe and starts the first load through refreshIfNeeded, refresh and fetchRecipes, while
 * onLoadMore appends later pages. Every list request shares one disposable, and each new fetch
 * cancels the previous one. Selecting an item loads that recipe through a separate disposable and
 * reports it through updateRecipeEvent, and feature-access changes are pushed to every item.
 */
package com.ixlevex.android.feature.recipe.model

import android.app.Application

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AccountRepo
import com.ixlevex.android.data.AuthRepo
import com.ixlevex.android.data.FeatureRepo
import com.ixlevex.android.data.MealPlannerRepo
import com.ixlevex.android.data.RecipeRepo
import com.ixlevex.android.data.SearchRepo
import com.ixlevex.android.data.ShoppingItemsRepo
import com.ixlevex.android.data.feature.featureaccess.model.FeaturesAccess
import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.data.feature.recipe.model.RecipeType
import com.ixlevex.android.data.feature.recipe.remote.model.MoreFromContentDto
import com.ixlevex.android.data.feature.recipe.remote.model.RelatedContentDto
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.data.remote.deserializer.GsonFactory
import com.ixlevex.android.feature.base.UserConnectionViewModel
import com.ixlevex.android.feature.recipe.RecipeSideListArguments
import com.ixlevex.android.feature.recipe.model.mapper.RecipeToRecipeSideListItemUI
import com.ixlevex.android.tracking.dde.DDETracking
import com.ixlevex.android.view.listener.OnPaginationScrollListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * startData is fixed for the lifetime of the view model, so the source branch, list offset and
 * filters never change. The class also serves as the list's pagination listener and item click
 * listener.
 */
class RecipeSideListViewModel(app: Application,
                              authRepo: AuthRepo,
                              private val accountRepo: AccountRepo,
                              private val searchRepo: SearchRepo,
                              private val recipeRepo: RecipeRepo,
                              private val startData: RecipeSideListArguments,
                              private val shoppingItemsRepo: ShoppingItemsRepo,
                              private val mealPlannerRepo: MealPlannerRepo,
                              featureRepo : FeatureRepo)
    : UserConnectionViewModel(app, authRepo), OnPaginationScrollListener, RecipeSideListItemListener {

    companion object {
        private const val TAG = "RecipeSideListViewModel"
    }

    /**
     * Read by most fetch branches and by selection. refreshIfNeeded and fetchMoreRelatedRecipes
     * check isInitialized so they never read it before setCurrentRecipe has run.
     */
    private lateinit var currentRecipe: Recipe
    /**
     * This is an empty string when the recipe has no profile. It is passed to the creations
     * request.
     */
    private lateinit var profileName: String
    /**
     * Holds the single list request. fetchRecipes disposes it before starting another one, and
     * refreshIfNeeded treats a live value as a load already in progress.
     */
    private var disposable: Disposable? = null
    /**
     * Kept apart from disposable so that selecting an item never cancels a page load, and a page
     * load never cancels a selection.
     */
    private var itemDisposable: Disposable? = null
    /**
     * Set from the starting offset in setCurrentRecipe. It is cleared on load-more so that
     * appended pages do not trigger a jump back to the selected item.
     */
    var shouldScrollToSelected = false
    /**
     * Being observable lets bound list views react to every clear, addAll and per-item update.
     */
    val recipes = ObservableArrayList<RecipeSideListItemUI>()
    /**
     * Starts at the position passed in the arguments. updateCurrentRecipePosition and item
     * selection later overwrite it.
     */
    var lastPosition: Int = startData.recipePosition
    val showLoading = ObservableBoolean(false)
    /**
     * Emitted with the full list size after every setRecipes or addRecipes call, not the size of
     * the latest page.
     */
    val recipesCount = SingleLiveEvent<Int>()

    val profileSelectedEvent = SingleLiveEvent<String>()
    val error = SingleLiveEvent<Throwable>()
    val updateRecipeEvent = SingleLiveEvent<UpdateRecipeEvent>()
    /**
     * Used both as a map function and through apply directly. It is created lazily on first
     * mapping.
     */
    private val mapper by lazy { RecipeToRecipeSideListItemUI(app, featureRepo) }
    private var featuresAccessDisposable : Disposable?

    init {
        // This subscription lives as long as the view model and is disposed in onCleared. Delivery
        // on the main thread keeps item updates on the same thread as the bound list.
        featuresAccessDisposable = featureRepo.getFeaturesAccessObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onFeatureAccessChanged(it)
            }, {
                YLog.error(TAG, "onConnectedChangedObservable: ", it)
            })
    }
    /**
     * The scroll flag is computed before refreshing, and it doubles as the reload flag. For
     * example, with listOffset 20 and an empty list the flag is true, so refresh fetches from
     * offset 20. A second call while the list is non-empty or a request is live only updates the
     * recipe.
     */
    fun setCurrentRecipe(currentRecipe: Recipe) {
        this.currentRecipe = currentRecipe
        profileName = currentRecipe.profile?.profileName?:""
        shouldScrollToSelected = shouldScrollToSelectedItem()
        refreshIfNeeded(shouldScrollToSelected)
    }

    /**
     * The offset is the current item count, so with 30 items loaded the next page starts at 30. No
     * reload is forced.
     */
    override fun onLoadMore() {
        shouldScrollToSelected = false
        fetchRecipes(recipes.size, false)
    }

    /**
     * showLoading is raised here, and each branch is responsible for lowering it. Branches without
     * an offset load their whole list once and ignore both arguments.
     */
    private fun fetchRecipes(offset: Int, shouldReload: Boolean){
        showLoading.set(true)
        // Cancelling the previous request keeps a stale page from arriving after, or alongside,
        // the new one.
        if (disposable != null && disposable?.isDisposed == false) {
            disposable?.dispose()
        }
        when(startData.recipeLocalSource) {
            1 -> fetchMoreHomeRecipes(offset, shouldReload)
            2 -> fetchMoreSearchResults(offset, shouldReload)
            3 -> fetchMoreYumsSearchResults()
            4, 6, 9 -> fetchMoreRelatedRecipes(offset, shouldReload)
            5 -> fetchMoreCollectionRecipes(offset, shouldReload)
            7 -> fetchShoppingListPopularRecipes(offset, shouldReload)
            8 -> fetchShoppingListRecipes()
            10 -> fetchMoreByAuthorRecipes(offset, shouldReload)
            11 -> fetchMoreCategoriesRecipes(offset, shouldReload)
            12 -> fetchGuidedCollectionRecipes()
            14 -> fetchIngredientRecognitionRecipes()
            15 -> fetchMoreTagsRecipes(offset, shouldReload)
            16 -> fetchMorePromotedBrandRecipes(offset, shouldReload)
            17 -> fetchShoppingListRelatedRecipes(offset, shouldReload)
            18 -> fetchMealPlannerRecipes()
            19 -> fetchMealPlannerQuickAddRecipes()
            20 -> fetchCreationRecipes(offset, shouldReload)
        }
    }

    private fun fetchMorePromotedBrandRecipes(offset: Int, shouldReload: Boolean) {
        // The run block returns Unit, so the elvis branch runs only when the recipe has no brand,
        // and no request is made in that case.
        currentRecipe.brand?.run {
            disposable = recipeRepo.fetchRecipesForSource(id, offset, shouldReload)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    showLoading.set(false)
                }
                .map { recipeFeed ->
                    recipeFeed.throwable?.apply {
                        error.value = this
                    }
                    // A throwable carried inside the feed is reported, but any recipes that came
                    // with it are still mapped and appended. Only a stream error skips addRecipes.
                    mapper.apply(recipeFeed.recipes)
                }
                .subscribe({
                    addRecipes(it)
                }, { e ->
                    error.value = e
                })
        } ?: showLoading.set(false)
    }

    fun onFeatureAccessChanged(featureState: FeaturesAccess) {
        recipes.forEach {
            it.onFeatureAccessChanged(featureState)
        }
    }

    private fun fetchMoreCategoriesRecipes(offset: Int, shouldReload: Boolean) {
        // The serialized related content from the arguments is used as the tag. If it is null, the
        // !! throws before any request starts.
        disposable = recipeRepo
            .fetchRecipesByTag(startData.previousRelatedContent!!, offset, shouldReload)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                showLoading.set(false)
            }
            .map { recipeFeed ->
                recipeFeed.throwable?.apply {
                    error.value = this
                }
                mapper.apply(recipeFeed.recipes)
            }
            .subscribe({
                addRecipes(it)
            }, { e ->
                error.value = e
            })
    }

    private fun fetchMoreCollectionRecipes(offset: Int, shouldReload: Boolean) {
        // Falls back to the signed-in account and a default collection when the arguments name
        // none.
        val username = startData.externalUsername ?: accountRepo.userName
        val collection = startData.collectionUrl ?: "all-yums"
        // Mapping happens before the switch to the main thread. Unlike the other paged sources, no
        // feed-level throwable is checked here.
        disposable = recipeRepo.fetchCollectionRecipes(username, collection, true, offset, shouldReload)
            .map { recipeFeed -> mapper.apply(recipeFeed.recipes) }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                showLoading.set(false)
            }
            .subscribe({
                addRecipes(it)
            }, { e ->
                error.value = e
            })
    }

    private fun fetchMoreSearchResults(offset: Int, shouldReload: Boolean) {
        YLog.debug(TAG, "fetchMoreSearchResults()")
        disposable = searchRepo.sideListSearchLoadMore(offset, shouldReload)
            .map { result ->
                result.throwable?.apply {
                    error.value = this
                }
                // Null recipes become an empty list, so addRecipes still runs and the count event
                // still fires.
                result.recipes?.let {
                    mapper.apply(it)
                } ?: emptyList()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                showLoading.set(false)
            }
            .subscribe({
                addRecipes(it)
            }, { e ->
                error.value = e
            })
    }

    private fun fetchIngredientRecognitionRecipes() {
        YLog.debug(TAG, "fetchIngredientRecognitionRecipes()")
        // This is a one-shot source: the list loads only while empty, and later load-more calls
        // just clear the loading flag.
        if (recipes.isEmpty()) {
            disposable = recipeRepo.getIngredientRecognitionRecipes()
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    showLoading.set(false)
                }
                .map(mapper)
                .subscribe({
                    // The position is found before the list is replaced, so lastPosition indexes
                    // the new list.
                    updateCurrentRecipePosition(it)
                    setRecipes(it)
                }, { e ->
                    error.value = e
                })
        } else {
            showLoading.set(false)
        }
    }

    private fun fetchMoreYumsSearchResults() {
        // Uses the current item count as the offset, whatever offset was passed in. A null
        // recipeSourceFilter throws on the !!. This feed reports problems through error rather
        // than throwable.
        disposable = searchRepo.searchYumRecipes(startData.recipeSourceFilter!!, recipes.size)
            .observeOn(AndroidSchedulers.mainThread())
            .map { recipeFeed ->
                recipeFeed.error?.apply {
                    error.value = this
                }
                mapper.apply(recipeFeed.recipes)
            }
            .doFinally {
                showLoading.set(false)
            }
            .subscribe({
                addRecipes(it)
            }, { e ->
                error.value = e
            })
    }

    private fun fetchMoreRelatedRecipes(offset: Int, shouldReload: Boolean) {
        // Without a current recipe there is nothing to relate to, so no request is made.
        if (!this::currentRecipe.isInitialized) {
            return
        }
        // Related content serialized into the arguments takes precedence over the recipe's own
        // related content.
        val relatedContent: RelatedContentDto? = if (startData.previousRelatedContent != null) {
            GsonFactory.gson.fromJson(startData.previousRelatedContent, RelatedContentDto::class.java)
        } else {
            currentRecipe.relatedContent
        }
        // 6 is the deep link source
        val id: String = if ((startData.recipeLocalSource == 6) || (relatedContent == null)) {
            // The localContentId from the arguments is preferred, with the current recipe's id as
            // the fallback. When neither condition above holds, the related content's own id is
            // used instead.
            startData.localContentId ?: currentRecipe.id
        } else {
            relatedContent.id
        }
        // An empty RelatedContentDto is sent when no related content exists.
        disposable = recipeRepo.fetchRelatedRecipes(id, relatedContent ?: RelatedContentDto(), offset, shouldReload)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                showLoading.set(false)
            }
            .map {
                it.throwable?.also {
                    error.value = it
                }
                // Drops any recipe whose id equals the current recipe's localContentId, so that
                // recipe is not listed beside itself.
                val filteredList = it.recipes.filter { recipe -> recipe.id != currentRecipe.localContentId }
                mapper.apply(filteredList)
            }
            .subscribe({
                addRecipes(it)
            }, {
                error.value = it
            })
    }

    private fun fetchMoreTagsRecipes(offset: Int, shouldReload: Boolean) {
        // An empty filter is sent when the arguments carry none.
        disposable = searchRepo.moreTagSearch(offset, startData.recipeSourceFilter ?: "", shouldReload)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                showLoading.set(false)
            }
            .map { recipeFeed ->
                recipeFeed.throwable?.apply {
                    error.value = this
                }
                mapper.apply(recipeFeed.recipes)
            }
            .subscribe({
                addRecipes(it)
            }, {
                error.value = it
            })
    }

    private fun fetchMoreHomeRecipes(offset: Int, shouldReload: Boolean) {
        disposable = recipeRepo.fetchHomeFeed(true, offset, false, shouldReload)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                showLoading.set(false)
            }
            .map { recipeFeed ->
                recipeFeed.throwable?.apply {
                    error.value = this
                }
                mapper.apply(recipeFeed.recipes)
            }
            .subscribe({
                // The index is searched only within this page. If the current recipe is third in
                // the second page of 20, lastPosition becomes 2, not 22.
                updateCurrentRecipePosition(it)
                addRecipes(it)
            }, { e ->
                error.value = e
            })
    }

    private fun fetchCreationRecipes(offset: Int, shouldReload: Boolean) {
        // doFinally and map sit before observeOn here, so both run on the upstream thread, and
        // only the callbacks run on the main thread.
        disposable = recipeRepo.fetchRecipeCreationsForProfile(
            profileName,
            currentRecipe.id,
            offset, shouldReload, false)
            .doFinally {
                showLoading.set(false)
            }
            .map { recipeFeed ->
                recipeFeed.throwable?.apply {
                    error.value = this
                }
                mapper.apply(recipeFeed.recipes)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                addRecipes(it)
            }, { e ->
                error.value = e
            })
    }

    private fun fetchMoreByAuthorRecipes(offset: Int, shouldReload: Boolean) {
        // Serialized author content from the arguments wins over the recipe's own. When both are
        // null, no request is made.
        val moreContent: MoreFromContentDto? = if (startData.previousMoreFromAuthorContent != null) {
            GsonFactory.gson.fromJson(startData.previousMoreFromAuthorContent, MoreFromContentDto::class.java)
        } else {
            currentRecipe.moreContent
        }
        moreContent?.run {
            disposable = recipeRepo.fetchMoreFromAuthorRecipes(moreContent, offset, shouldReload)
                .doFinally {
                    showLoading.set(false)
                }
                .map { recipeFeed ->
                    recipeFeed.throwable?.apply {
                        error.value = this
                    }
                    mapper.apply(recipeFeed.recipes)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    addRecipes(it)
                }, { e ->
                    error.value = e
                })
        }
    }

    private fun fetchShoppingListRecipes() {
        if (recipes.isEmpty()) {
            // Each shopping-list section is reduced to its recipe before mapping.
            disposable = shoppingItemsRepo.getShoppingListRecipeSections()
                .observeOn(AndroidSchedulers.mainThread())
                .map { shoppingItems -> shoppingItems.map { it.recipe } }
                .map(mapper)
                .doFinally {
                    showLoading.set(false)
                }
                .subscribe({
                    setRecipes(it)
                }, { e ->
                    error.value = e
                })
        } else {
            showLoading.set(false)
        }
    }

    private fun fetchShoppingListRelatedRecipes(offset: Int, shouldReload: Boolean) {
        disposable = shoppingItemsRepo.getSimilarRecipes(offset, true, shouldReload)
            .observeOn(AndroidSchedulers.mainThread())
            .map(mapper)
            .doFinally {
                showLoading.set(false)
            }
            .subscribe({
                addRecipes(it)
            }, { e ->
                error.value = e
            })
    }

    private fun fetchShoppingListPopularRecipes(offset: Int, shouldReload: Boolean) {
        // Reads the filter preferences once and uses only their second component, the dietary
        // flag, before fetching popular recipes. The preference read is subscribed on the IO
        // scheduler.
        disposable = searchRepo.filtersPreferences.firstOrError()
            .subscribeOn(Schedulers.io())
            .flatMap { (_, isDietaryPreferencesEnabled) ->
                shoppingItemsRepo.getPopularRecipes(
                    offset,
                    "",
                    isDietaryPreferencesEnabled,
                    true,
                    false,
                    shouldReload
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                showLoading.set(false)
            }
            .map(mapper)
            .subscribe({
                addRecipes(it)
            }, { e ->
                error.value = e
            })
    }

    private fun fetchGuidedCollectionRecipes() {
        if (recipes.isEmpty()) {
            // Keyed by the current recipe's localContentId, or an empty string when it has none.
            disposable = recipeRepo.getGuidedRecipes(currentRecipe.localContentId ?: "")
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    showLoading.set(false)
                }
                .map(mapper)
                .subscribe({
                    setRecipes(it)
                }, { e ->
                    error.value = e
                })
        } else {
            showLoading.set(false)
        }
    }

    private fun fetchMealPlannerRecipes() {
        if (recipes.isEmpty()) {
            // firstElement takes only the current meal-plan snapshot, not later updates. Entries
            // without a recipe are dropped, and loading is cleared in both callbacks because there
            // is no doFinally.
            disposable = mealPlannerRepo.mealPlanUpdates
                .firstElement()
                .observeOn(AndroidSchedulers.mainThread())
                .map { list -> list.mapNotNull { it.recipe } }
                .map(mapper)
                .subscribe({
                    updateCurrentRecipePosition(it)
                    setRecipes(it)
                    showLoading.set(false)
                }, {
                    error.value = it
                    showLoading.set(false)
                })
        } else {
            showLoading.set(false)
        }
    }

    /**
     * If several items match, the last one wins. With no match, lastPosition keeps its previous
     * value.
     */
    private fun updateCurrentRecipePosition(recipes: List<RecipeSideListItemUI>) {
        recipes.forEachIndexed { index, recipeSideListItemUI ->
            if (recipeSideListItemUI.recipeId == currentRecipe.id) {
                lastPosition = index
            }
        }
    }

    private fun fetchMealPlannerQuickAddRecipes() {
        if (recipes.isEmpty()) {
            // A null feed is mapped as an empty list, so the list is still replaced and the count
            // still emitted.
            disposable = mealPlannerRepo.getMealPlanExtraRecipes(startData.recipeSourceFilter ?: "")
                .observeOn(AndroidSchedulers.mainThread())
                .map { recipeFeed ->
                    mapper.apply(recipeFeed.feed ?: emptyList())
                }
                .subscribe({
                    setRecipes(it)
                    showLoading.set(false)
                }, {
                    error.value = it
                    showLoading.set(false)
                })
        } else {
            showLoading.set(false)
        }
    }

    /**
     * Replaces the whole list, whereas addRecipes appends to it. Both report the resulting size.
     */
    private fun setRecipes(recipes: List<RecipeSideListItemUI>) {
        this.recipes.clear()
        this.recipes.addAll(recipes)
        recipesCount.value = this.recipes.size
    }

    private fun addRecipes(recipes: List<RecipeSideListItemUI>) {
        this.recipes.addAll(recipes)
        recipesCount.value = this.recipes.size
    }

    /**
     * When the connection comes back, the list is cleared and loaded from the start without
     * forcing a reload.
     */
    override fun onUserConnectedChanged(isConnected: Boolean) {
        if (isConnected) {
            refresh(false)
        }
    }

    /**
     * All three subscriptions are disposed so that no callback writes to the list or the events
     * after clearing.
     */
    override fun onCleared() {
        super.onCleared()
        YLog.debug(TAG, "onCleared()")
        disposable?.dispose()
        itemDisposable?.dispose()
        featuresAccessDisposable?.dispose()
    }

    /**
     * The list is cleared first, so the fallback offset is 0. The starting listOffset is used only
     * when both flags are true, for example 20 on a first load that scrolls to the selected item.
     */
    private fun refresh(shouldReload: Boolean) {
        recipes.clear()
        val offset = if (shouldReload && shouldScrollToSelected) {
            startData.listOffset
        } else {
            recipes.size
        }

        fetchRecipes(offset, shouldReload)
    }

    /**
     * Refreshes only when no list request is live, nothing has loaded yet and a current recipe
     * exists. A second call during a load therefore does nothing.
     */
    fun refreshIfNeeded(shouldReload: Boolean) {
        if ((disposable == null || disposable?.isDisposed == true) && recipes.isEmpty() && this::currentRecipe.isInitialized) {
            refresh(shouldReload)
        }
    }

    // -1 means no scroll position was given
    private fun shouldScrollToSelectedItem(): Boolean =
        startData.listOffset != -1 && startData.listOffset >= recipes.size

    /**
     * Ignores a click on the recipe already shown. For some sources, and for pro recipes that are
     * not guided, it only emits the selected id. Otherwise it fetches the full recipe first.
     */
    override fun onRecipeSideListItemSelected(recipeSideListItemUI: RecipeSideListItemUI) {
        val selectedRecipeId = recipeSideListItemUI.recipeId
        // Falls back to the current recipe's localContentId when the item has none.
        val localContentId = recipeSideListItemUI.localContentId ?: currentRecipe.localContentId
        if (selectedRecipeId == currentRecipe.id) {
            return
        }
        if ((startData.recipeLocalSource == 19)
            || (startData.recipeLocalSource == 8)
            || (currentRecipe.isProRecipe && !currentRecipe.isGuided)
        ) {
            // A null recipe in the event leaves loading the selection by id to whoever observes
            // it.
            updateRecipeEvent.value = UpdateRecipeEvent(null, selectedRecipeId)
            return
        }
        // Only the latest selection is kept, so a slow earlier fetch cannot emit after a newer
        // click.
        itemDisposable?.dispose()
        itemDisposable = recipeRepo
            .getRecipe(selectedRecipeId, localContentId, currentRecipe.localSourceArea, false)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                // On failure the observer still receives the selected id, with a null recipe. The
                // error callback below only logs.
                updateRecipeEvent.value = UpdateRecipeEvent(null, selectedRecipeId)
            }
            .subscribe({
                // indexOf matches this exact item and returns -1 if the item is no longer in the
                // list.
                lastPosition = recipes.indexOf(recipeSideListItemUI)
                updateRecipeEvent.value = UpdateRecipeEvent(it, selectedRecipeId)
                // A fetched recipe that counts as invalid also fires the exit tracking event.
                if (isRecipeInvalid(it)) {
                    DDETracking.handleRecipeExitedEvent()
                }
            }, {
                YLog.error(TAG, "Failed to switch to new recipe : ", it)
            })
    }

    override fun onRecipeSideListProfileSelected(profileName: String) {
        profileSelectedEvent.value = profileName
    }

    /**
     * Null counts as invalid. A URB recipe with a directions URL is valid. Any other recipe is
     * valid only when it is an Article or a GenericCTA, so an ordinary recipe type returns true.
     */
    private fun isRecipeInvalid(recipe: Recipe?): Boolean {
        if(recipe == null) {
            return true
        }
        if(recipe.isURBRecipe && recipe.directionsUrl != null){
            return false
        }
        return (recipe.itemType != RecipeType.Article) && (recipe.itemType != RecipeType.GenericCTA )
    }

    /**
     * recipe is null when the selection was not, or could not be, loaded here. selectedRecipeId is
     * always set.
     */
    data class UpdateRecipeEvent(val recipe: Recipe?, val selectedRecipeId: String)
}
