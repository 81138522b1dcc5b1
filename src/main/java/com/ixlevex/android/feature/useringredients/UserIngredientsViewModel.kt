/*
 * Backs a three-tab screen (meal planner at position 0, shopping list at 1, pantry at 2) and, on
 * tablets, a side list of related recipes that can be added to or removed from the shopping list
 * or meal plan. The init block subscribes to repository streams that drive the tab badges and the
 * edit-ingredients flag. All of these subscriptions go into one CompositeDisposable, which
 * onCleared disposes. One-shot UI requests leave through the events LiveData and the
 * SingleLiveEvent fields. The selected tab is stored in the SavedStateHandle, and later steps read
 * it back. Side-list fetches choose similar or popular recipes by isSimilarRecipesCategory, while
 * item taps and meal plan toggles pass through proPaywallUI before they act.
 */
package com.ixlevex.android.feature.useringredients

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.SavedStateHandle
import com.ixlevex.android.R
import com.ixlevex.android.IxlevexApp
import com.ixlevex.android.analytics.MealPlannerTrackingHelper
import com.ixlevex.android.analytics.ProTrackingHelper
import com.ixlevex.android.analytics.ShoppingListTrackingHelper
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AccountRepo
import com.ixlevex.android.data.AppStateProvider
import com.ixlevex.android.data.AuthRepo
import com.ixlevex.android.data.FeatureRepo
import com.ixlevex.android.data.MealPlannerRepo
import com.ixlevex.android.data.PlanShopRepo
import com.ixlevex.android.data.ProFeature
import com.ixlevex.android.data.ProSubscriptionRepo
import com.ixlevex.android.data.SearchRepo
import com.ixlevex.android.data.ShoppingItemsRepo
import com.ixlevex.android.data.di.DataInjector
import com.ixlevex.android.data.feature.featureaccess.model.AccessLevel
import com.ixlevex.android.data.feature.featureaccess.model.FeaturesAccess
import com.ixlevex.android.data.feature.mealplanner.model.MealPlanItem
import com.ixlevex.android.data.feature.pantry.common.PlanShopRepoImpl
import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.data.feature.search.model.FiltersPreferences
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.feature.pro.model.PaywallVMFeatureDelegate
import com.ixlevex.android.feature.pro.model.ProPaywallActionEvent
import com.ixlevex.android.feature.pro.model.ProPaywallUI
import com.ixlevex.android.feature.pro.model.ProUnlockRequestEvent
import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData
import com.ixlevex.android.feature.useringredients.relatedrecipes.mapper.RelatedRecipeItemUIMapper
import com.ixlevex.android.feature.useringredients.relatedrecipes.model.RelatedRecipeItemListener
import com.ixlevex.android.feature.useringredients.relatedrecipes.model.RelatedRecipeItemUI
import com.ixlevex.android.storage.AppDataSource
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.model.ShoppingListAddEvent
import com.ixlevex.android.tracking.data.model.ShoppingListEvent
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanFromType
import com.ixlevex.android.tracking.data.model.pro.ProAnalyticsData
import com.ixlevex.android.util.schedulerecipe.ScheduleRecipeUtils
import com.ixlevex.android.view.listener.OnPaginationScrollListener
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * this class controls the UI interactions of the tabs:
 *
 * */
class UserIngredientsViewModel(
    app: Application,
    private val handle: SavedStateHandle,
    proRepo: ProSubscriptionRepo,
    val featureRepo: FeatureRepo,
    val appStateProvider: AppStateProvider
) : AndroidViewModel(app), LifecycleObserver, RelatedRecipeItemListener, OnPaginationScrollListener,
    PaywallVMFeatureDelegate {

    /**
     * TAB_POSITION is the SavedStateHandle key for the selected tab, and the integer codes are the
     * values posted to events. EVENT_NONE also doubles as the "no badge" value in the badge
     * LiveData fields.
     */
    companion object {
        const val TAB_POSITION = "position"
        const val EVENT_NONE = -1
        const val SWITCH_TO_AISLES = 1
        const val SWITCH_TO_RECIPES = 2
        const val SHOW_ADD_ITEM_DIALOG = 3
        const val SHOW_LOGIN = 4
        const val LOAD_DATA = 5
        const val SHOW_LOGIN_FROM_MENU = 6
        const val INIT = 0
    }

    /**
     * This is lateinit because onUpdateShoppingListBadge assigns it rather than the init block
     * itself. Init calls that method before adding the reference to the composite, so the
     * reference is set by then.
     */
    private lateinit var shoppingTabBadgeDisposable: Disposable
    /**
     * Assigned in the init block. It maps pantry state to a red or yellow badge color.
     */
    private val pantryTabBadgeDisposable: Disposable
    private val plannerTabBadgeDisposable: Disposable
    /**
     * Assigned in the init block. It keeps editIngredientsEnabled in step with the editIngredients
     * access level.
     */
    private val featuresDisposable: Disposable

    //Live Events
    val onMealPlannerSelected = SingleLiveEvent<Int>()
    /**
     * The pantry and meal planner events carry previousTabIndex, while the shopping list event
     * only carries true.
     */
    val onPantrySelected = SingleLiveEvent<Int>()
    val onShoppingListSelected = SingleLiveEvent<Boolean>()
    /**
     * Holds a string resource id, which onPageSelected switches between the shopping-list and
     * pantry labels.
     */
    val addToButtonText = ObservableField(R.string.add_to_shopping_list)
    val viewModeVisibility = ObservableField(false)
    private val clickThrottleDisposable: Disposable
    val yLog: YLog = YLog.getLogger(this)
    /**
     * Holds the last event code. Because LiveData replays its current value to a new observer,
     * clearLastEvent sets EVENT_NONE after handling so the same request is not acted on twice.
     */
    val events = MutableLiveData<Int>()
    val addIngredient = SingleLiveEvent<Boolean>()

    //live events
    val shoppingTitleBadgeRes = MutableLiveData<Int>()
    /**
     * Only the two pantry states in init set this field. For any other state it keeps its previous
     * value.
     */
    val pantryTitleBadgeRes = MutableLiveData<Int>()
    val plannerTitleBadgeRes = MutableLiveData<Int>()
    val addToListButtonVisible = ObservableBoolean(true)
    val shoppingAislesSwitchVisible = MutableLiveData<Boolean>()
    val shoppingTitleBadgeUpdate = SingleLiveEvent<Boolean>()
    val relatedRecipesCategory = ObservableField<String>()
    val relatedRecipes = ObservableArrayList<RelatedRecipeItemUI>()
    val relatedRecipesLoading = ObservableBoolean()
    val changeToRecipeEvent = SingleLiveEvent<RecipeDetailsIntentData>()
    var previousScreenType = ""
    /**
     * Forwarded as the payload of onMealPlannerSelected and onPantrySelected when those tabs are
     * selected.
     */
    var previousTabIndex = 0
    private val relatedRecipesMapper = RelatedRecipeItemUIMapper(app, featureRepo)
    val openMenu = SingleLiveEvent<Boolean>()

    /**
     * The same composite is passed to ProPaywallUI below, so disposing it in onCleared also covers
     * anything that object adds to it.
     */
    private var disposable = CompositeDisposable()
    /**
     * Held separately from the composite because fetchRelatedRecipes uses its disposed state as an
     * in-flight guard.
     */
    var relatedRecipesDisposable: Disposable? = null
    private val authRepo: AuthRepo = DataInjector.repoProvider.provideAuthRepo()
    private val planShopRepo: PlanShopRepo = IxlevexApp.getRepoProvider().providePlanShopRepo()
    private val shoppingItemsRepository: ShoppingItemsRepo = IxlevexApp
        .getRepoProvider()
        .provideShoppingItemsRepo()
    private val searchRepo: SearchRepo = DataInjector.repoProvider.provideSearchRepo()
    private val accountRepo: AccountRepo = DataInjector.repoProvider.provideAccountRepo()
    private val mealPlannerRepo: MealPlannerRepo = IxlevexApp.getRepoProvider().provideMealPlannerRepository()
    /**
     * Chooses the side-list source (similar or popular), its heading, and the local source value
     * sent with recipe details.
     */
    var isSimilarRecipesCategory: Boolean = false
    /**
     * Starts as true and is overwritten by the first feature-access emission. While it is false,
     * the add button stays hidden on every tab.
     */
    var editIngredientsEnabled = true
    val proPaywallUI: ProPaywallUI = ProPaywallUI(disposable, proRepo, featureRepo, authRepo, this)
    val appDataSource: AppDataSource = AppDataSource.getInstance(app.baseContext)
    val error = SingleLiveEvent<Throwable>()
    /**
     * Overflow-menu taps go through this subject so that the throttle set up in init can drop
     * repeats.
     */
    private val menuClickThrottle = PublishSubject.create<Boolean>()

    var fragmentArguments: Bundle? = null
    var isStandaloneTab = false

    val isConnected: Boolean
        get() = authRepo.isConnected

    /**
     * Shows a teal shopping badge while the shopping list state is NOT_MADE_OR_UNCHECKED. Every
     * other state clears the badge with EVENT_NONE.
     */
    fun onUpdateShoppingListBadge() {
        shoppingTabBadgeDisposable = planShopRepo
            .shoppingListState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { state ->
                if (state == PlanShopRepoImpl.PlanShopStateEnum.NOT_MADE_OR_UNCHECKED) {
                    shoppingTitleBadgeRes.value = R.color.teal
                } else {
                    shoppingTitleBadgeRes.value = EVENT_NONE
                }
            }
    }

    /**
     * Runs on each ON_RESUME of the observed lifecycle, and only on tablets. Because shouldReload
     * is true, onRelatedRecipesReceived clears the list before adding the result. No loading
     * indicator is shown, and the call does nothing while an earlier fetch is still running.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun createSideList() {
        if (appStateProvider.isTablet) {
            fetchRelatedRecipes(25, true, false)
        }
    }

    /**
     * These methods use postValue, so they can be called from any thread; delivery happens later
     * on the main thread. Two posts made before delivery collapse into the last one.
     */
    fun showAddItemDialog() {
        events.postValue(SHOW_ADD_ITEM_DIALOG)
    }

    fun showLogin() {
        events.postValue(SHOW_LOGIN)
    }

    fun init() {
        events.postValue(INIT)
    }

    fun onAislesSelected() {
        events.postValue(SWITCH_TO_AISLES)
    }

    fun onRecipesSelected() {
        events.postValue(SWITCH_TO_RECIPES)
    }

    /**
     * Writes only when the position differs from the stored one, so observers of
     * selectedTabPosition are not notified again with the same tab.
     */
    fun selectTab(position: Int) {
        val currentTab = handle.getLiveData<Int>(TAB_POSITION)
        if (currentTab.value == null || currentTab.value != position) {
            handle.set(TAB_POSITION, position)
        }
    }

    /**
     * The value is backed by the SavedStateHandle, so it survives process recreation. It is null
     * until selectTab first stores a position.
     */
    fun selectedTabPosition(): LiveData<Int> = handle.getLiveData(TAB_POSITION)

    fun clearLastEvent() {
        events.value = EVENT_NONE
    }

    /**
     * With throttleFirst at one second in init, a burst of taps opens the menu once.
     */
    fun onOverflowMenu() {
        menuClickThrottle.onNext(true)
    }

    override fun getUnlockProEvent(): SingleLiveEvent<ProUnlockRequestEvent>
        = proPaywallUI.unlockProEvent

    override fun onUserSubscribedToPro() {
        yLog.d("onUserSubscribedToPro")
    }

    /**
     * Each current related recipe item receives the new access state and updates its own paywall
     * display.
     */
    override fun onFeatureAccessChanged(featureState: FeaturesAccess) {
        relatedRecipes.forEach {
            when (featureState) {
                else -> {
                    it.onFeatureAccessChanged(featureState)
                }
            }
        }
    }

    override fun onUserCanceledSubscriptionFlow() {
        yLog.d("onUserCanceledSubscription")
        // Uses the current list size as the offset with shouldReload set to true. For example,
        // with 20 items it requests offset 20, and the result replaces the list because reload
        // clears it first.
        fetchRelatedRecipes(relatedRecipes.size, true, false)
    }

    /**
     * Applies the per-tab button, switch and event state for positions 0 to 2; any other position
     * only stores the tab. The shopping tab shows the view-mode and aisles switch only when the
     * list is not empty. selectTab must run before setSidelistIcon, because that method reads the
     * stored position.
     */
    fun onPageSelected(position: Int, isShoppingListEmpty: Boolean) {

        when (position) {
            0 -> {
                viewModeVisibility.set(false)
                onMealPlannerSelected.value = previousTabIndex
                updateAddToListVisibility(false)
                shoppingAislesSwitchVisible.value = false
            }
            1 -> {
                addToButtonText.set(R.string.add_to_shopping_list)
                viewModeVisibility.set(!isShoppingListEmpty)
                onShoppingListSelected.value = true
                updateAddToListVisibility(true)
                shoppingAislesSwitchVisible.value = !isShoppingListEmpty
            }
            2 -> {
                addToButtonText.set(R.string.add_to_pantry)
                viewModeVisibility.set(false)
                onPantrySelected.value = previousTabIndex
                updateAddToListVisibility(true)
                shoppingAislesSwitchVisible.value = false
            }
        }

        selectTab(position)
        setSidelistIcon()
    }

    /**
     * Hides the add button whenever ingredient editing is disabled, whatever the tab asks for.
     */
    private fun updateAddToListVisibility(isAdd:Boolean) {
        if (editIngredientsEnabled) {
            addToListButtonVisible.set(isAdd)
        } else {
            addToListButtonVisible.set(false)
        }
    }

    /**
     * The badge streams are observed on the main thread because their subscribers set LiveData
     * values directly. The feature stream is reduced to a boolean: any editIngredients level other
     * than OFF enables editing.
     */
    init {
        pantryTabBadgeDisposable = planShopRepo
            .pantryState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { state ->
                if (state == PlanShopRepoImpl.PlanShopStateEnum.EXPIRED_OR_LOW) {
                    pantryTitleBadgeRes.value = R.color.badge_red_color
                } else if (state == PlanShopRepoImpl.PlanShopStateEnum.EXPIRING_SOON) {
                    pantryTitleBadgeRes.value = R.color.badge_yellow_color
                }
            }
        plannerTabBadgeDisposable = planShopRepo
            .mealPlanState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { state ->
                if (state == PlanShopRepoImpl.PlanShopStateEnum.NOT_MADE_OR_UNCHECKED) {
                    plannerTitleBadgeRes.value = R.color.teal
                } else {
                    plannerTitleBadgeRes.value = EVENT_NONE
                }
            }
        featuresDisposable = featureRepo
            .getFeaturesAccess()
            .map { featureAccess ->
                featureAccess.editIngredients != AccessLevel.OFF
            }
            .subscribe(
                { accessLevel ->
                    editIngredientsEnabled = accessLevel
                },
                { error ->
                    yLog.e(error.message)
                }
            )
        clickThrottleDisposable = menuClickThrottle
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe { openMenu.postValue(true) }

        // Must run before addAll, because it assigns the lateinit shopping badge disposable.
        // Reading that property unassigned would throw.
        onUpdateShoppingListBadge()
        disposable.addAll(
            shoppingTabBadgeDisposable,
            pantryTabBadgeDisposable,
            plannerTabBadgeDisposable,
            featuresDisposable,
            clickThrottleDisposable
        )
    }

    /**
     * Also disposes the in-flight side-list fetch, which is held outside the composite.
     */
    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
        relatedRecipesDisposable?.dispose()
    }

    /**
     * The heading follows isSimilarRecipesCategory. It is refreshed after each successful fetch,
     * so it matches the source that produced the list.
     */
    private fun updateRelatedRecipesCategoryLabel() {
        val label = when {
            isSimilarRecipesCategory -> getApplication<Application>().resources.getString(R.string.recipe_with_similar)
            else -> getApplication<Application>().resources.getString(R.string.popular_recipes)
        }
        relatedRecipesCategory.set(label)
    }

    /**
     * Builds the navigation as a deferred Action, which proPaywallUI runs only if the item's
     * paywall access allows it. Position and list size are read when the action runs, not when the
     * tap happens. The tracking view type is meal planning on tab 0 and shopping list on every
     * other tab, pantry included.
     */
    override fun onRelatedRecipeItemSelected(relatedRecipeItemUI: RelatedRecipeItemUI) {

        val action = Action {
            val recipesSize = relatedRecipes.size
            val recipePosition = relatedRecipes.indexOf(relatedRecipeItemUI)
            // The local source value depends only on the category: 17 for similar recipes and 7
            // for popular ones.
            val sort = if (isSimilarRecipesCategory) {
                17
            } else {
                7
            }
            val paramsData = RecipeDetailsIntentData.Builder()
                .setRecipeId(relatedRecipeItemUI.recipeIxlevexId)
                .setRecipeType(relatedRecipeItemUI.recipeItemType)
                .setLocalContentId(relatedRecipeItemUI.localContentId)
                .setLocalSourceArea(relatedRecipeItemUI.localSourceArea)
                .setRecipePosition(recipePosition)
                .setListOffset(recipesSize)
                .setRecipeLocalSource(sort)
                .create()
            changeToRecipeEvent.postValue(paramsData)
        }
        val viewType = when (selectedTabPosition().value) {
            0 -> AnalyticsConstants.ViewType.MEAL_PLANNING
            else -> AnalyticsConstants.ViewType.SHOPPING_LIST
        }
        proPaywallUI.onPaywallActionSelected(
            ProPaywallActionEvent(
                action = action,
                features = relatedRecipeItemUI.paywallAccessType,
                trackingData = ProAnalyticsData(viewType)
            )
        )
    }

    /**
     * Acts only when the new checked value differs from the item's stored flag, so a rebinding
     * that reports the current state does nothing. Tab 0 toggles meal plan membership, and every
     * other tab toggles shopping list membership.
     */
    override fun onRelatedRecipeToggleSelected(
        relatedRecipeItemUI: RelatedRecipeItemUI,
        isChecked: Boolean
    ) {
        when (selectedTabPosition().value) {
            0 -> {
                if (isChecked != relatedRecipeItemUI.isInMealPlan.get()) {
                    handleMealPlanItemListToggle(relatedRecipeItemUI, isChecked)
                }
            }
            else -> {
                if (isChecked != relatedRecipeItemUI.isInShoppingList.get()) {
                    handleShoppingListItemToggle(relatedRecipeItemUI, isChecked)
                }
            }
        }
    }

    /**
     * Passes the current size as the offset without reload, so results are appended. For example,
     * 20 items leads to offset 20, and the new page is added after them. An empty list gives
     * offset 0, which clears the list first.
     */
    override fun onLoadMore() {
        fetchRelatedRecipes(relatedRecipes.size, shouldReload = false, showLoading = true)
    }

    /**
     * Similar recipes are used only when the user is connected and the item list is not empty. A
     * change of category starts again at offset 0, which clears the list; otherwise the current
     * category is reloaded.
     */
    fun loadRecipeSideList(isItemListEmpty : Boolean) {
        if (appStateProvider.isTablet) {
                val shouldShowRelatedRecipes = authRepo.isConnected && !isItemListEmpty
                if (shouldShowRelatedRecipes != isSimilarRecipesCategory) {
                    changeSimilarRecipesCategory(shouldShowRelatedRecipes, 0)
                } else {
                    fetchRelatedRecipes(relatedRecipes.size, true, false)
                }
        }
    }

    /**
     * The loading flag is set on subscription and cleared either in onRelatedRecipesReceived or in
     * the error branch. Mapping to UI items runs on the io scheduler, and results are delivered on
     * the main thread.
     */
    private fun getSimilarRecipes(offset: Int, shouldReload: Boolean, showLoading: Boolean) {

        // After success or error the observer reports itself disposed, which reopens the guard in
        // fetchRelatedRecipes for the next fetch.
        relatedRecipesDisposable = shoppingItemsRepository
            .getSimilarRecipes(offset, true, shouldReload)
            .doOnSubscribe { relatedRecipesLoading.set(showLoading) }
            .map { similarRecipes -> relatedRecipesMapper.apply(similarRecipes) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    onRelatedRecipesReceived(result, shouldReload, offset)
                    updateRelatedRecipesCategoryLabel()
                },
                { e ->
                    yLog.d(e.message)
                    relatedRecipesLoading.set(false)
                    error.value = e
                }
            )
    }

    /**
     * firstOrError takes the current filter preferences once. If the stream ends without a value,
     * the error is shown.
     */
    private fun getPopularRecipes(offset: Int, shouldReload: Boolean, showLoading: Boolean) {
        // Only the dietary-preferences flag from the filter preferences is passed on to the
        // popular recipes query.
        relatedRecipesDisposable = searchRepo
            .filtersPreferences
            .doOnSubscribe { relatedRecipesLoading.set(showLoading) }
            .firstOrError()
            .flatMap { filtersPref: FiltersPreferences ->
                shoppingItemsRepository.getPopularRecipes(
                    offset,
                    "",
                    filtersPref.isDietaryPrefsEnabled,
                    true,
                    false,
                    shouldReload
                )
            }
            .map { relatedRecipesResponse -> relatedRecipesMapper.apply(relatedRecipesResponse) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    onRelatedRecipesReceived(result, shouldReload, offset)
                    updateRelatedRecipesCategoryLabel()
                },
                { e ->
                    yLog.d(e.message)
                    relatedRecipesLoading.set(false)
                    error.value = e
                }
            )
    }

    /**
     * Loads the full recipe first. A recipe flagged isErrorLoading fails the chain, and the error
     * reaches the error event. The tracking screen type follows toggleRecipeTab: RecipeSort when
     * it is set, AisleSort otherwise.
     */
    private fun handleShoppingListItemToggle(
        relatedRecipeItemUI: RelatedRecipeItemUI,
        isChecked: Boolean
    ) {
        shoppingItemsRepository
            .getRecipeWithIngredientsAndShoppingListStatus(relatedRecipeItemUI.recipeIxlevexId)
            .flatMapCompletable { fullRecipe ->
                if (fullRecipe.isErrorLoading) {
                    YLog.error("RelatedRecipesAdapter", "sync is in progress -- cannot continue")
                    Completable.error(IllegalStateException("sync is in progress -- cannot continue"))
                } else {
                    val screenType =
                        if (shoppingItemsRepository.toggleRecipeTab) {
                            ShoppingListEvent.ShoppingListScreenType.RecipeSort
                        } else {
                            ShoppingListEvent.ShoppingListScreenType.AisleSort
                        }
                    if (isChecked) {
                        // Add all ixlevex ingredients to the shopping list
                        ShoppingListTrackingHelper.trackShoppingListAddEvent(fullRecipe, screenType)
                        ShoppingListTrackingHelper.trackShoppingListAddRecipeEvent(
                            fullRecipe,
                            AnalyticsConstants.ViewType.SHOPPING_LIST,
                            ShoppingListEvent.ScreenType.ShoppingList,
                            screenType,
                            ShoppingListAddEvent.AddType.AllRecipeSimilarIngredient
                        )
                        // Adds every ingredient of the recipe, using the account's imperial or
                        // metric setting for quantities.
                        shoppingItemsRepository.addRecipeAsShoppingListItems(
                            fullRecipe,
                            accountRepo.areMeasurementsImperial()
                        )
                    } else {
                        // remove all ixlevex ingredients from the shopping list
                        ShoppingListTrackingHelper.trackShoppingListDeleteEvent(fullRecipe, screenType)
                        shoppingItemsRepository.clearShoppingListItemsInRecipe(fullRecipe.id)
                    }
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The item flag changes only after the repository work succeeds, so on failure
                    // it keeps its old value. On success the view switches to the recipe grouping
                    // through the SWITCH_TO_RECIPES event.
                    relatedRecipeItemUI.isInShoppingList.set(isChecked)
                    shoppingItemsRepository.toggleRecipeTab(true)
                    onRecipesSelected()
                },
                { throwable ->
                    YLog.error(
                        "ShoppingListViewModel",
                        " onRelatedRecipeToggleSelected error ${throwable.message}"
                    )
                    error.value = throwable
                }
            )
    }

    /**
     * Loads the recipe and then hands it to the paywall flow. Failures here are only logged and
     * are not posted to the error event.
     */
    private fun handleMealPlanItemListToggle(
        relatedRecipeItemUI: RelatedRecipeItemUI,
        isChecked: Boolean
    ) {
        shoppingItemsRepository
            .getRecipeWithIngredientsAndShoppingListStatus(relatedRecipeItemUI.recipeIxlevexId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onAddRemoveToMealPlanSelected(relatedRecipeItemUI, it, isChecked)
                },
                {
                    yLog.d(it.message)
                }
            )
    }

    /**
     * The action label is used only in the analytics data. The actual add or remove runs through
     * proPaywallUI under the meal planner feature.
     */
    private fun onAddRemoveToMealPlanSelected(
        relatedRecipeItemUI: RelatedRecipeItemUI,
        recipe: Recipe,
        isChecked: Boolean
    ) {
        val actionText = if (isChecked) {
            getApplication<Application>().getString(R.string.collections_add_to_meal_plan)
        } else {
            getApplication<Application>().getString(R.string.collections_remove_from_meal_plan)
        }
        val action =
            getAddRemoveToMealPlanAction(relatedRecipeItemUI, recipe, isChecked)
        proPaywallUI.onPaywallActionSelected(
            ProPaywallActionEvent(
                action = action,
                feature = ProFeature.FEATURE_MEAL_PLANNER,
                trackingData = ProTrackingHelper.mapRecipeAddToMPAnalyticsData(
                    recipe,
                    actionText,
                    false
                )
            )
        )
    }

    /**
     * Returns a deferred action whose connection check runs only when the paywall releases it.
     */
    private fun getAddRemoveToMealPlanAction(
        relatedRecipeItemUI: RelatedRecipeItemUI,
        recipe: Recipe,
        isChecked: Boolean
    ): Action {
        yLog.d("getAddRemoveToMealPlanAction")
        return Action {
            if (authRepo.isConnected) {
                if (isChecked) {
                    addRecipeToMealPlan(relatedRecipeItemUI, recipe)
                } else {
                    removeRecipeFromMealPlan(relatedRecipeItemUI, recipe)
                }
            } else {
                // When the user is not connected, notifyChange makes bound views re-read the
                // unchanged checked value, which undoes the toggle on screen before the login
                // request is posted.
                relatedRecipeItemUI.itemChecked.notifyChange()
                showLogin()
            }
        }
    }

    /**
     * Deletes only the first meal plan entry found for the recipe, then its scheduled event. If no
     * entry exists, the chain still succeeds, so tracking runs and the item shows as not in the
     * plan. An error restores the in-plan state.
     */
    private fun removeRecipeFromMealPlan(
        relatedRecipeItemUI: RelatedRecipeItemUI,
        recipe: Recipe
    ) {
        yLog.d("removeRecipeFromMealPlan")
        val recipeId = recipe.recipeId
        mealPlannerRepo
            .getMealPlanItemsFor(recipeId)
            .flatMap { mealPlanItems ->
                if (mealPlanItems.isNotEmpty()) {
                    mealPlannerRepo
                        .deleteMealPlanItem(
                            mealPlanItems[0].mealPlanId,
                            mealPlanItems[0].mealPlanItemId
                        )
                        .andThen(
                            deleteScheduledRecipeEvent(recipe.id)
                        )
                        .toSingle { "" }
                } else {
                    Single.just("")
                }
            }
            .doOnSuccess {
                MealPlannerTrackingHelper.trackRemoveRecipe(recipe, MealPlanFromType.RECIPE)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    relatedRecipeItemUI.isInMealPlan.set(false)
                    relatedRecipeItemUI.itemText.set(R.string.collections_add_to_meal_plan)
                },
                {
                    error.value = it
                    relatedRecipeItemUI.isInMealPlan.set(true)
                    relatedRecipeItemUI.itemText.set(R.string.collections_remove_from_meal_plan)
                }
            )
    }

    /**
     * The lookup runs when the Completable is subscribed, not when it is created. A recipe with no
     * stored scheduled event completes without doing anything.
     */
    private fun deleteScheduledRecipeEvent(recipeId: String): Completable {
        return Completable.fromAction {
            val scheduledRecipe = appDataSource.getScheduledRecipeEventDate(recipeId)
            scheduledRecipe?.let {
                ScheduleRecipeUtils.removeEventWithId(
                    getApplication(),
                    scheduledRecipe.eventId,
                    scheduledRecipe.startTime.time.toInt()
                )
            }
        }
    }

    /**
     * Adds a single entry using the recipe's serving count. The meal plan id comes from the first
     * component of the meal plan. Tracking runs only after the add completes, and an error sets
     * the item back to not-in-plan.
     */
    private fun addRecipeToMealPlan(
        relatedRecipeItemUI: RelatedRecipeItemUI,
        recipe: Recipe
    ) {
        yLog.d("addRecipeToMealPlan")
        val recipeId = recipe.recipeId
        val id = recipe.id
        val recipesServings = recipe.numberOfServings
        val listOfRecipes = listOf(MealPlanItem(recipeId, id, recipesServings.toInt(), false))
        mealPlannerRepo
            .mealPlan
            .flatMapCompletable { (mealPlanId) ->
                mealPlannerRepo.addMealPlanRecipes(mealPlanId, listOfRecipes)
            }
            .doOnComplete {
                MealPlannerTrackingHelper.trackAddRecipe(recipe, MealPlanFromType.RECIPE)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    relatedRecipeItemUI.isInMealPlan.set(true)
                    relatedRecipeItemUI.itemText.set(R.string.collections_remove_from_meal_plan)
                },
                {
                    error.value = it
                    relatedRecipeItemUI.isInMealPlan.set(false)
                    relatedRecipeItemUI.itemText.set(R.string.collections_add_to_meal_plan)
                }
            )
    }

    /**
     * callback from the similar and popular recipe at sidelist
     * */
    private fun onRelatedRecipesReceived(
        listOfRelatedRecipes: List<RelatedRecipeItemUI>,
        shouldReload: Boolean,
        offset: Int
    ) {
        relatedRecipesLoading.set(false)
        // A reload or the first page (offset 0) replaces the list, while any later page is
        // appended to it.
        if (shouldReload || offset == 0) {
            relatedRecipes.clear()
        }
        relatedRecipes.addAll(listOfRelatedRecipes)
        // Newly received items still need their icon and text set for the current tab.
        setSidelistIcon()
    }

    private fun setSidelistIcon() {
        // Requires a stored tab position, because the non-null assertion throws if selectTab has
        // never run. The side-list setup itself applies only on tablets.
        val position = selectedTabPosition().value!!
        if (appStateProvider.isTablet) {
            if (relatedRecipes.isNotEmpty()) {
                relatedRecipes.forEach { relatedRecipe ->
                    when (position) {
                        0 -> setupSidelistMealPlanItem(
                            relatedRecipe,
                            featureRepo.featuresAccessModel.mealPlanner
                        )
                        else -> setupSidelistSlItem(relatedRecipe)
                    }
                }
            }
        }
    }

    /**
     * The flag is set before fetching so that fetchRelatedRecipes picks the new source. If a fetch
     * is still running, the flag changes but no new fetch starts.
     */
    private fun changeSimilarRecipesCategory(isSimilarRecipes: Boolean, offset: Int) {
        isSimilarRecipesCategory = isSimilarRecipes
        fetchRelatedRecipes(offset, shouldReload = false, showLoading = true)
    }

    private fun fetchRelatedRecipes(offset: Int, shouldReload: Boolean, showLoading: Boolean) {
        // A fetch proceeds only when there is no earlier subscription or that subscription has
        // already ended.
        if (relatedRecipesDisposable?.isDisposed == false) {
            return
        }
        if (isSimilarRecipesCategory) {
            getSimilarRecipes(offset, shouldReload, showLoading)
        } else {
            getPopularRecipes(offset, shouldReload, showLoading)
        }
    }

    /**
     * The checked state and the add-all or remove-all text both mirror the recipe's shopping list
     * flag.
     */
    private fun setupSidelistSlItem(recipeItem: RelatedRecipeItemUI) {
        recipeItem.itemIcon.set(R.drawable.recipe_slider_switch_toggle)
        recipeItem.itemChecked.set(recipeItem.isInShoppingList.get())
        if (recipeItem.isInShoppingList.get()) {
            recipeItem.itemText.set(R.string.remove_all)
        } else {
            recipeItem.itemText.set(R.string.add_all)
        }
    }

    private fun setupSidelistMealPlanItem(
        recipeItem: RelatedRecipeItemUI,
        mealPannerAccess: AccessLevel
    ) {
        val addToMealPlanRes = R.string.collections_add_to_meal_plan
        when (mealPannerAccess) {
            // A paywalled meal planner shows the lock icon with unchecked add text, whatever the
            // recipe's actual plan membership is.
            AccessLevel.ON_PAYWALLED -> {
                recipeItem.itemIcon.set(R.drawable.lock_ic_oval_white)
                recipeItem.itemText.set(addToMealPlanRes)
                recipeItem.itemChecked.set(false)
            }
            else -> {
                // Otherwise, the checked state and the text follow the recipe's meal plan flag.
                recipeItem.itemIcon.set(R.drawable.recipe_meal_plan_toggle)
                recipeItem.itemChecked.set(recipeItem.isInMealPlan.get())
                if (recipeItem.isInMealPlan.get()) {
                    recipeItem.itemText.set(R.string.collections_remove_from_meal_plan)
                } else {
                    recipeItem.itemText.set(addToMealPlanRes)
                }
            }
        }
    }
}
