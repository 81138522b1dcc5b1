/*
 * Drives the virtual pantry screen. On resume it either syncs pantry items for a connected user,
 * or marks the pantry empty and waits for a login change. Every synced, refreshed, edited, cleared
 * or deleted item list ends up in onPantryDataReceived. That method resets the observable UI
 * state, rebuilds the section header view models and item view models, and posts the merged list
 * to pantryItems. Swipe, feedback, help bubble, smart prompt and menu callbacks either post
 * one-shot SingleLiveEvents for the view, or call repositories and then show an info bar text for
 * six seconds. sectionsVms, pantryItemsVms and expandedCategoriesMap are shared across these
 * paths, so section expansion survives list rebuilds.
 */
package com.ixlevex.android.feature.pantry.model

import android.app.Application
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.ixlevex.android.R
import com.ixlevex.android.analytics.ShoppingListTrackingHelper
import com.ixlevex.android.analytics.VirtualPantryTrackingHelper
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AuthRepo
import com.ixlevex.android.data.FeatureRepo
import com.ixlevex.android.data.HelpBubbleRepo
import com.ixlevex.android.data.PantryRepo
import com.ixlevex.android.data.ShoppingItemsRepo
import com.ixlevex.android.data.feature.featureaccess.model.AccessLevel
import com.ixlevex.android.data.feature.pantry.mapper.PantryToSectionsAndModelsMapper
import com.ixlevex.android.data.feature.pantry.model.PantryItemModel
import com.ixlevex.android.data.feature.recognition.model.IngredientItem
import com.ixlevex.android.data.feature.shopping.list.model.ShoppingSection
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.feature.pantry.listeners.FeedbackClickHandler
import com.ixlevex.android.feature.pantry.listeners.PantrySwipeActionsListener
import com.ixlevex.android.feature.pantry.mappers.PantryCompleteDataSetMapper
import com.ixlevex.android.feature.pantry.mappers.PantryModelToVMMapper
import com.ixlevex.android.feature.pantry.menu.PantryMenuDelegate
import com.ixlevex.android.feature.shopping.list.listeners.ExpandableSwipeListViewListener
import com.ixlevex.android.feature.shopping.list.listeners.HelpBubbleActionListener
import com.ixlevex.android.feature.shopping.list.mappers.SectionToHeaderVMMapper
import com.ixlevex.android.feature.shopping.list.vm.IShoppingListItemViewModel
import com.ixlevex.android.feature.shopping.list.vm.IUserIngredientsRefreshBarViewModel
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListHeaderViewModel
import com.ixlevex.android.feature.shopping.list.vm.SwipeableItem
import com.ixlevex.android.tracking.abtesting.MixpanelTweaks
import com.ixlevex.android.tracking.data.model.pantry.SmartPromptsName
import com.ixlevex.android.tracking.data.model.pantry.VPEntryPoint
import com.ixlevex.android.tracking.data.model.pantry.VPScreenType
import com.ixlevex.android.util.DateUtils
import com.ixlevex.android.util.StringUtils
import com.ixlevex.android.viewmodel.ISmartPromptViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Implements the list, swipe, refresh bar, smart prompt, help bubble and menu callback interfaces
 * itself. The same instance is therefore handed to the item mapper as its listeners and exposed to
 * the view through each of those interfaces.
 */
class PantryViewModel(
    app: Application,
    val authRepo: AuthRepo,
    private val helpBubbleRepository: HelpBubbleRepo,
    private val pantryRepository: PantryRepo,
    private val shoppingItemsRepository: ShoppingItemsRepo,
    private val featureRepo: FeatureRepo
) :
    AndroidViewModel(app), LifecycleObserver, FeedbackClickHandler, PantrySwipeActionsListener,
    ExpandableSwipeListViewListener, IUserIngredientsRefreshBarViewModel, ISmartPromptViewModel,
    HelpBubbleActionListener, PantryMenuDelegate {

    private val yLog = YLog.getLogger(this)
    /**
     * Four colour resource ids, in this order, read by the view for a progress indicator.
     */
    val materialProgressColors = intArrayOf(
        R.color.material_progress_1, R.color.material_progress_2,
        R.color.material_progress_3, R.color.material_progress_4
    )

    /**
     * Holds the current sync subscription. Both sync paths start a new sync only while this is
     * null or already disposed, so repeated resumes or refreshes during a running sync do not
     * start a second one.
     */
    private var syncDisposable: Disposable? = null
    /**
     * Login state subscription used only on the guest path of onResume. It is disposed and
     * replaced on each guest resume, and disposed again in onCleared.
     */
    private var connectedDisposable: Disposable? = null
    /**
     * Item view models in the order produced by the mapper. swipePantryFirstFreshItem indexes into
     * this list using section sizes, so its order has to follow the order of sectionsVms.
     */
    private var pantryItemsVms: List<PantryItemViewModel> = arrayListOf()
    /**
     * Filled in place by SectionToHeaderVMMapper on every non-empty data set. It is also read to
     * count fresh items, pick smart prompts and snapshot expansion state.
     */
    private val sectionsVms = mutableListOf<ShoppingListHeaderViewModel>()
    val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Loaded once by initData and null until then, or after a failed load. Any value other than
     * AccessLevel.OFF, null included, turns editing on in PantryModelToVMMapper.
     */
    private var editIngredientsFeature: AccessLevel? = null

    //UI initialization
    val isInfoBarTextVisible: ObservableBoolean = ObservableBoolean()
    val infoBarText : ObservableField<String> = ObservableField()

    /**
     * Swipe callbacks from the list are forwarded here and to itemSwipeClosed, so the view can
     * react to one open item at a time.
     */
    val itemSwipeOpened: SingleLiveEvent<SwipeableItem> = SingleLiveEvent()
    val itemSwipeClosed: SingleLiveEvent<Void?> = SingleLiveEvent()

    /**
     * Set true for guests on resume, and otherwise from the size of each received data set. It
     * gates the first-usage smart prompt, the swipe bubble, the email menu action and the refresh
     * bar text.
     */
    override val isPantryEmpty = ObservableBoolean(false)

    val pantryReadyRecipeButtonVisible: ObservableBoolean = ObservableBoolean(false)

    // Events for view
    val events: SingleLiveEvent<Int> = SingleLiveEvent()
    /**
     * Carries the id of the item to edit. The edited result comes back through savePantryItem.
     */
    val openEditPantryItemDialog: SingleLiveEvent<String> = SingleLiveEvent()
    /**
     * Posted after the list has been reposted from the current view models, carrying the sticky
     * flag given to onHeaderClicked.
     */
    val onHeaderClicked: SingleLiveEvent<Boolean> = SingleLiveEvent()

    // From data to view
    val pantryItems: MutableLiveData<List<IShoppingListItemViewModel>> = MutableLiveData()
    /**
     * Set true when swipePantryFirstFreshItem runs with a non-empty item list, and false when the
     * help bubble action is taken.
     */
    val helpBubbleVisible: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Set true only after default items were added on first sync and the repository flag allows
     * it. Set false whenever a smart prompt is dismissed.
     */
    val defaultIngredientsBubbleVisible: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * Colour resource id for the title badge. -1 is posted first on every update as the no-badge
     * value, then possibly replaced by red or yellow in setTitleBadge.
     */
    val pantryTitleBadgeRes: MutableLiveData<Int> = MutableLiveData()

    /**
     * Fires only with true, and only for guests who have pending ingredients.
     */
    val userHasSaveIngredients: SingleLiveEvent<Boolean> = SingleLiveEvent()

    val error: SingleLiveEvent<Throwable> = SingleLiveEvent()
    val showBottomSheetMenu: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * Kept private and handed out through onDismissSheet. It is fired after every menu action so
     * the sheet closes.
     */
    private val dismissMenuBottomSheet: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val openHelp: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val openFeedback: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val clearList: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val listIsEmptyError: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val openEmailClient: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * Backing fields for the IUserIngredientsRefreshBarViewModel getters further down.
     */
    private val isRefreshBarVisible: ObservableBoolean = ObservableBoolean()
    private val refreshBarText: ObservableField<String> = ObservableField()
    private val refreshBarIcon: ObservableInt = ObservableInt()

    /**
     * Backing fields for the ISmartPromptViewModel getters. gotItTag is compared with the tapped
     * view's tag in hideSmartPrompt.
     */
    private val smartPromptVisible: ObservableBoolean = ObservableBoolean()
    private val smartPromptTitle: ObservableField<Int> = ObservableField()
    private val smartPromptMessage: ObservableField<Int> = ObservableField()
    private val gotItTag: ObservableField<String> = ObservableField()

    /**
     * True from the moment a sync or refresh is requested until onPantryDataReceived runs or the
     * user sync fails.
     */
    private val syncIsInProgress = ObservableBoolean()
    /**
     * Number of items in sections that are neither expired nor running low. It is recomputed only
     * for non-empty data sets and compared against a remote minimum in onPantryReadySearchRecipes.
     */
    private var freshItemsCount: Int = 0


    //Helper variables
    /*
    Keeps the expansion state of the item categories across list updates
     */
    private var expandedCategoriesMap : Map<String,Boolean> = HashMap()

    /**
     * Tag values written to gotItTag by manageSmartPrompts and matched against the dismissed
     * view's tag in hideSmartPrompt.
     */
    companion object {
        private const val PANTRY_FIRST_USAGE = "pantry_first_usage"
        private const val PANTRY_EXPIRED = "pantry_expired"
        private const val PANTRY_RUNNING_LOW = "pantry_running_low"
    }

    /**
     * Disposes the composite and the two subscriptions held outside it, so no callback touches
     * this view model after it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
        syncDisposable?.dispose()
        connectedDisposable?.dispose()
    }

    /**
     * Runs only if this instance has been registered as an observer of a lifecycle. A connected
     * user gets the syncing refresh bar before loading starts; a guest gets an empty list and a
     * wait for login.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        yLog.d("onResume()")
        // The refresh bar is switched to its syncing state before initData, so the message shows
        // for the whole first load.
        if (authRepo.isConnected) {
            isRefreshBarVisible.set(true)
            syncIsInProgress.set(true)
            refreshBarText.set(
                getApplication<Application>().getString(R.string.shoppinglist_syncing_message)
            )
            refreshBarIcon.set(R.drawable.ic_sl_refresh)
            initData()
        } else {
            // Hide the list items while guest
            isPantryEmpty.set(true)

            // Subscribe to login/logout to know when refresh the list
            connectedDisposable?.dispose()
            // The previous subscription is disposed before a new one replaces it, so repeated
            // guest resumes do not stack listeners. Every true emission starts initData; errors
            // are only logged.
            connectedDisposable = authRepo.onConnectedChangedObservable()
                .subscribe(
                    { if (it) initData() },
                    { YLog.debug(this::class.java.simpleName, "onConnectedChangedObservable: ", it) }
                )
        }
    }

    /**
     * Fetches the edit-ingredients access level only while it is unknown. doFinally runs the first
     * sync after the feature call succeeds, fails or is disposed, so a failed feature lookup never
     * blocks the list. Later calls go straight to the sync.
     */
    private fun initData() {
        if (editIngredientsFeature == null) {
            disposables.add(featureRepo.getFeaturesAccess()
                .map { features -> features.editIngredients }
                .doFinally { onFirstSyncPantryData() }
                .subscribe(
                    { editIngredientsFeature = it },
                    { yLog.e(it.message) }
                ))
        } else {
            onFirstSyncPantryData()
        }
    }

    /**
     * First load after resume or login. It either pre-populates the pantry with defaults or shows
     * the synced items. The null-or-disposed guard means a sync still in flight makes this a
     * no-op.
     */
    private fun onFirstSyncPantryData() {
        if (syncDisposable == null || syncDisposable?.isDisposed == true) {
            syncDisposable = pantryRepository.syncPantryItems()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    { items ->
                        yLog.d("onResume: repo.syncPantryItems success")

                        // Defaults are added only when the repository flag is set and every synced
                        // item is in the shopping list. An empty result also passes, because
                        // none() on an empty list is true.
                        if (shouldPrePopulatePantry() && itemsFromShoppingList(items)) {
                            prePopulatePantryList()
                        } else {
                            onPantryDataReceived(items)
                            userHasSavedPantryIngredients()
                        }
                    },
                    { yLog.e("onResume: repo.syncPantryItems error", it) }
                )
        }
    }

    /**
     * Sync triggered by the user. It sets the syncing bar, and doFinally clears the
     * pull-to-refresh animation when this sync ends either way.
     */
    private fun syncPantryData() {
        yLog.d("syncPantryData()")

        if (syncDisposable == null || syncDisposable?.isDisposed == true) {
            refreshBarText.set(
                getApplication<Application>().getString(R.string.shoppinglist_syncing_message)
            )
            refreshBarIcon.set(R.drawable.ic_sl_refresh)
            syncIsInProgress.set(true)
            // Success resets syncIsInProgress through onPantryDataReceived. The error branch has
            // to reset it itself and then hand the error to the view.
            syncDisposable = pantryRepository.syncPantryItems()
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { swipeRefreshAnimate.set(false) }
                .subscribe(
                    {
                        yLog.d("syncPantryData: repo.syncPantryItems success")
                        onPantryDataReceived(it)
                    },
                    {
                        yLog.e("syncPantryData: repo.syncPantryItems error", it)
                        syncIsInProgress.set(false)
                        error.postValue(it)
                    }
                )
        }
    }

    /**
     * Reloads items through refreshPantryItems instead of a full sync. It is used after shopping
     * list changes, and on failure only hides the smart prompt.
     */
    private fun refreshPantryData() {
        yLog.d("refreshPantryData()")

        disposables.add(
            pantryRepository.refreshPantryItems()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    { onPantryDataReceived(it) },
                    {
                        yLog.e("refreshPantryData: repo.refreshPantryItems error", it)
                        smartPromptVisible.set(false)
                    }
                )
        )
    }

    /**
     * Tracking happens inside map, so it runs only when the repository emits the cleared list.
     * That list, usually empty, then goes through onPantryDataReceived like any other result.
     */
    fun clearPantry() {
        yLog.d("clearPantry()")
        pantryRepository.clearPantry()
            .map {
                VirtualPantryTrackingHelper.trackVirtualPantryClearAll()
                it
            }
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                { onPantryDataReceived(it) },
                {
                    yLog.e("clearPantry: repo.clearPantry error", it)
                    smartPromptVisible.set(false)
                }
            )
    }

    /**
     * Central sink for every item list. The order matters: isPantryEmpty is set before the badge,
     * smart prompt and refresh bar checks that read it. Expansion is saved before sectionsVms is
     * cleared. For an empty set the item list is not rebuilt and event code 9 is posted instead.
     */
    private fun onPantryDataReceived(dataSet: List<PantryItemModel>) {
        yLog.d("onPantryDataReceived - dataSet: ${dataSet.size}")
        isPantryEmpty.set(dataSet.isEmpty())
        syncIsInProgress.set(false)
        setTitleBadge()
        isPantryEmpty.set(dataSet.isEmpty())
        // First pass at the prompt. For non-empty data, manageSmartPrompts later recomputes it,
        // together with expired and running-low prompts.
        smartPromptVisible.set(shouldDisplayPantryFirstUsageSmartPrompt())
        VirtualPantryTrackingHelper.vpScreenType = if (dataSet.isEmpty()) VPScreenType.EmptyState else VPScreenType.AddToList
        // Must run before sectionsVms.clear(), otherwise the snapshot would be empty and every
        // section would lose its expansion state.
        expandedCategoriesMap = mapExpandedCategories()
        sectionsVms.clear()
        pantryReadyRecipeButtonVisible.set(dataSet.isNotEmpty())
        updatePantryRefreshBarText()
        if (dataSet.isNotEmpty()) {
            mapPantryItems(dataSet)
            manageSmartPrompts()
            // Example: sections of sizes 2 (expired), 1 (running low), 3 and 4 (neither) give
            // freshItemsCount = 7.
            freshItemsCount = 0
            for (section: ShoppingListHeaderViewModel in sectionsVms) {
                if (!section.isExpired() && !section.isRunningLow()) {
                    freshItemsCount += section.getSize()
                }
            }
        } else {
            events.postValue(9)
        }
    }

    /**
     * PantryToSectionsAndModelsMapper splits the data into sections and item models. The header
     * mapper then fills sectionsVms using the saved expansion map, and the item mapper builds item
     * view models with this instance as both listeners. Finally PantryCompleteDataSetMapper merges
     * headers and items, taking the help bubble repo and feedback view visibility into account.
     */
    private fun mapPantryItems(dataSet : List<PantryItemModel>){
        yLog.d("refreshPantryItems - dataSet: ${dataSet.size}")
        //sections and the pantry item models
        val pantrySections: Pair<List<ShoppingSection>, List<PantryItemModel>> =
            PantryToSectionsAndModelsMapper(true).apply(dataSet)
        SectionToHeaderVMMapper(
            getApplication(), null,
            null, expandedCategoriesMap
        ).mapAislesVm(pantrySections.first, sectionsVms)

        val pantryTransformer =
            PantryModelToVMMapper(
                getApplication<Application>().resources,
                this,
                this,
                MixpanelTweaks.pantrySubmenuExposed.get(),
                editIngredientsFeature != AccessLevel.OFF
            )
        pantryItemsVms = pantryTransformer.apply(pantrySections.second)

        pantryItems.postValue(
            PantryCompleteDataSetMapper(
                helpBubbleRepository,
                pantryRepository.isFeedbackViewVisible()
            ).apply(sectionsVms, pantryItemsVms)
        )
    }

    /**
     * Reposts the merged list from the current view models without fetching data or touching
     * expandedCategoriesMap.
     */
    fun collapseAllPantryListItems(){
        pantryItems.postValue(
            PantryCompleteDataSetMapper(
                helpBubbleRepository,
                pantryRepository.isFeedbackViewVisible()
            ).apply(sectionsVms, pantryItemsVms)
        )
    }

    /**
     * Three outcomes. A guest with an empty pantry gets no bar. A guest with items gets a login
     * prompt with an arrow icon. A connected user gets the last sync time with the refresh icon.
     * It relies on isPantryEmpty having been set for the current data set.
     */
    private fun updatePantryRefreshBarText() {
        isRefreshBarVisible.set(true)
        if (!authRepo.isConnected && isPantryEmpty.get()) {
            isRefreshBarVisible.set(false)
        } else {
            isRefreshBarVisible.set(true)
            if (!authRepo.isConnected && !isPantryEmpty.get()) {
                refreshBarText.set(
                    getApplication<Application>().getString(R.string.login_to_sync_virtual_pantry)
                )
                refreshBarIcon.set(R.drawable.right_arrow)
            } else {
                // The repository timestamp in milliseconds goes through a Calendar only to get the
                // Date that DateUtils formats.
                val cal = Calendar.getInstance()
                cal.timeInMillis = pantryRepository.getLastSyncTimestamp()
                val updateDate = DateUtils.getFormattedDateTime(
                    cal.getTime(),
                    getApplication()
                )
                refreshBarText.set(
                    getApplication<Application>().getString(
                        R.string.last_updated_pantry_header_text,
                        updateDate
                    )
                )
                refreshBarIcon.set(R.drawable.ic_sl_refresh)
            }
        }
    }

    /**
     * Snapshot of section id to expanded state, taken from the view models before they are
     * rebuilt. If two sections share an id, the later one wins.
     */
    private fun mapExpandedCategories() : Map<String,Boolean>{
        val expandedCategoriesMap: MutableMap<String, Boolean> = HashMap()

        sectionsVms.forEach { s ->
                expandedCategoriesMap[s.getId()] = s.isExpanded()
            }

        return expandedCategoriesMap
    }

    /**
     * Example: with a remote minimum of 5, three fresh items post event code 12 and five or more
     * post code 8. setValue means this must be called on the main thread.
     */
    fun onPantryReadySearchRecipes() {
        if (freshItemsCount < MixpanelTweaks.pantryIngredientsMinCount.get()) {
            events.value = 12
        } else {
            events.value = 8
        }
    }

    /**
     * Both feedback paths post the same event code. The Action variant posts it only when the
     * returned Action is run.
     */
    override fun onFeedbackIconClicked() {
        events.value = 16
    }

    override fun getFeedbackClickHandler(): Action = Action {
        events.value = 16
    }

    /**
     * Rebuilds the list from the existing view models synchronously and refreshes the badge before
     * telling the view about the header click.
     */
    fun onHeaderClicked(sticky: Boolean){
        refreshPantryListVms()
        onHeaderClicked.postValue(sticky)
    }

    /**
     * The item is looked up and removed in parallel, and zip waits for both. Tracking and the list
     * update then run in the zip function, and the item name is passed on. If either call fails,
     * nothing is tracked and no info bar appears.
     */
    override fun deletePantryItem(id: String?) {
        val pantryItemName: Single<String> =
            Single.zip(
                pantryRepository.getPantryItemFromId(id),
                pantryRepository.removePantryItem(id)
            ) { pantryItem, pantryItems ->
                VirtualPantryTrackingHelper.trackVirtualPantryDeleted(pantryItem)
                onPantryDataReceived(pantryItems)
                pantryItem.getName()
            }

        // Shows the removal text, then waits on the six-second timer. The subscriber hides the bar
        // whether the chain succeeded or failed.
        val disposable: Disposable = pantryItemName
            .flatMap { name ->
                isInfoBarTextVisible.set(true)
                infoBarText.set(
                    getApplication<Application>().getString(
                        R.string.pantry_infobar_remove,
                        StringUtils.capitalizeWords(name)
                    )
                )
                getInfoBarSingle()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _, _ -> isInfoBarTextVisible.set(false) }

        disposables.add(disposable)
    }

    /**
     * Looks up the pantry item, tracks it, adds it to the shopping list, and uses the name that
     * call emits for the info bar. The pantry is then reloaded through refreshPantryData.
     */
    override fun addToShopping(ingredientItemId: String?) {
        disposables.add(pantryRepository.getPantryItemFromId(ingredientItemId)
            .flatMap { pantryItem ->
                trackAddToShoppingEvent(pantryItem)
                shoppingItemsRepository.addManuallyShoppingListItem(pantryItem)
            }
            .flatMap { name ->
                refreshPantryData()
                isInfoBarTextVisible.set(true)
                infoBarText.set(
                    getApplication<Application>().getString(
                        R.string.sl_infobar_add,
                        StringUtils.capitalizeWords(name)
                    )
                )
                getInfoBarSingle()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _, _ -> isInfoBarTextVisible.set(false) })
    }

    /**
     * The third flag is true when the item has no id, or when its name equals its id ignoring
     * case. Example: name "Milk" with id "milk" gives true.
     */
    private fun trackAddToShoppingEvent(pantryItem: PantryItemModel) {
        ShoppingListTrackingHelper.trackShoppingListAddFromVPEvent(
            pantryItem.getName(),
            pantryItem.getCategoryName(),
            pantryItem.getId() == null || pantryItem.getName().equals(pantryItem.getId(), true)
        )
        VirtualPantryTrackingHelper.trackPantryItemAddedToSL(pantryItem)
    }

    /**
     * Removes the shopping list entry by item name, tracks it, then reloads the pantry and shows
     * the removal text for six seconds. The bar is hidden on success or error alike.
     */
    override fun removeFromShopping(ingredientItemId: String?) {
        disposables.add(pantryRepository.getPantryItemFromId(ingredientItemId).map {
            shoppingItemsRepository.removeShoppingListItemByName(it.getName())
            trackRemoveFromShoppingEvent(it)
            it.getName()
        }.flatMap { pantryItemName ->
            refreshPantryData()
            isInfoBarTextVisible.set(true)
            infoBarText.set(
                getApplication<Application>().getString(
                    R.string.sl_infobar_remove,
                    StringUtils.capitalizeWords(pantryItemName)
                )
            )
            getInfoBarSingle()
        }.subscribe { _, _ ->
            isInfoBarTextVisible.set(false)
        })
    }

    private fun trackRemoveFromShoppingEvent(pantryItem: PantryItemModel) {
        VirtualPantryTrackingHelper.trackPantryItemRemovedFromSL(pantryItem)
    }

    /**
     * Applies the repository's refreshed list, then looks the item up again by id so the info bar
     * can show its name and category name.
     */
    override fun refreshItemInPantry(id: String?) {
        yLog.d("refreshItemInPantry()")

        disposables.add(
            pantryRepository.refreshItemInPantry(id)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { onPantryDataReceived(it) }
                .flatMap { pantryRepository.getPantryItemFromId(id) }
                .flatMap { pantryItem ->
                    isInfoBarTextVisible.set(true)
                    infoBarText.set(
                        getApplication<Application>().getString(
                            R.string.pantry_infobar_category,
                            pantryItem.getName(),
                            pantryItem.getCategoryName()
                        )
                    )
                    getInfoBarSingle()
                }
                .subscribe { _, _ ->
                    isInfoBarTextVisible.set(false)
                }
        )

    }

    /**
     * Only asks the view to open the edit dialog. The saved result comes back through
     * savePantryItem.
     */
    override fun editPantryItem(ingredientItemId: String) {
        openEditPantryItemDialog.postValue(ingredientItemId)
    }

    /**
     * Zips the six-second timer with the update, so the new list is shown only after both finish,
     * never sooner than six seconds. The text is set on subscribe. A category-only edit gets the
     * category message, an expiry-only edit gets the expiration message, and both or neither get
     * the generic update message.
     */
    fun savePantryItem(editEventModel: PantryItemEditEventModel) {
        yLog.d("savePantryItem()")
        Single.zip(getInfoBarSingle(), pantryRepository.updatePantryItem(editEventModel.item)) { _, pantryItems -> pantryItems }
            .doOnSubscribe {
                isInfoBarTextVisible.set(true)
                val ingredientName = StringUtils.capitalizeWords(editEventModel.item.getName())
                if (editEventModel.isCategoryEdited && !editEventModel.isExpiryDateEdited) {
                    infoBarText.set(
                        getApplication<Application>().getString(
                            R.string.pantry_infobar_category,
                            ingredientName,
                            editEventModel.newCategoryName
                        )
                    )
                } else if (editEventModel.isExpiryDateEdited && !editEventModel.isCategoryEdited) {
                    infoBarText.set(
                        getApplication<Application>().getString(
                            R.string.pantry_infobar_expiration_date,
                            ingredientName
                        )
                    )
                } else {
                    infoBarText.set(
                        getApplication<Application>().getString(
                            R.string.pantry_infobar_update,
                            ingredientName
                        )
                    )
                }
            }.observeOn(AndroidSchedulers.mainThread())
            .map { onPantryDataReceived(it) }
            .doFinally { isInfoBarTextVisible.set(false) }
            .subscribe()
    }

    /**
     * Single.timer emits once, after six seconds, on RxJava's computation scheduler by default.
     * Every info bar is hidden when this timer's chain ends.
     */
    private fun getInfoBarSingle(): Single<Long> {
        return Single.timer(6L, TimeUnit.SECONDS)
    }

    override fun onOpened(item: SwipeableItem) {
        itemSwipeOpened.postValue(item)
    }

    override fun onClosed() {
        itemSwipeClosed.call()
    }

    /**
     * Once the repository call emits, a full sync starts so the list includes the scanned items.
     */
    fun onScannedItemAdded(ingredients: List<IngredientItem>?) {
        disposables.add(
            pantryRepository.addScannedIngredientsToPantry(ingredients)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { syncPantryData() }
        )
    }


    /**
     * Uses setValue rather than postValue, so the list is replaced immediately and must be called
     * on the main thread. The badge is then recomputed.
     */
    private fun refreshPantryListVms(){
        pantryItems.value = PantryCompleteDataSetMapper(
            helpBubbleRepository,
            pantryRepository.isFeedbackViewVisible()
        ).apply(sectionsVms, pantryItemsVms)
        setTitleBadge()
    }

    /**
     * Exposes the private refresh bar observables to the shared refresh bar layout.
     */
    override fun refreshBarVisible(): ObservableBoolean = isRefreshBarVisible

    override fun refreshBarText(): ObservableField<String> = refreshBarText

    override fun refreshBarIcon(): ObservableInt = refreshBarIcon

    override fun syncInProgress(): ObservableBoolean = syncIsInProgress

    /**
     * Sets the syncing bar state up front. If a sync is already running, syncPantryData does
     * nothing, and this state stays until that sync delivers data.
     */
    fun refreshPantry() {
        syncIsInProgress.set(true)
        refreshBarText.set(
            getApplication<Application>().getString(R.string.shoppinglist_syncing_message)
        )
        refreshBarIcon.set(R.drawable.ic_sl_refresh)
        syncPantryData()
    }

    fun openVPHelpPage() {
        events.value = 15
    }

    /**
     * Returns the repository map with work on the IO scheduler and results on the main thread. The
     * caller owns the subscription and its disposal.
     */
    fun getPantrySectionMap(): Single<MutableMap<String, MutableList<PantryItemModel>>> {
        return pantryRepository.getPantryMapWithSections()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Guests get event code 3 instead of a sync.
     */
    override fun onSync() {
        if (!authRepo.isConnected) {
            events.value = 3
        } else {
            refreshPantry()
        }
    }

    /**
     * Exposes the private smart prompt observables to the shared smart prompt layout.
     */
    override fun smartPromptVisible(): ObservableBoolean = smartPromptVisible

    override fun smartPromptTitle(): ObservableField<Int> = smartPromptTitle

    override fun smartPromptMessage(): ObservableField<Int> = smartPromptMessage

    override fun gotItTag(): ObservableField<String> = gotItTag

    /**
     * The tapped view's tag tells which prompt was dismissed, so the matching repository flag can
     * be set and the click tracked. A null view or an unknown tag records nothing, but the default
     * bubble is still hidden and prompts are re-evaluated. Example: dismissing first usage while
     * an Expired section exists shows the expired prompt, if the repo allows it.
     */
    override fun hideSmartPrompt(view: View?) {
        when (view?.tag) {
            PANTRY_FIRST_USAGE -> {
                helpBubbleRepository.setPantrySmartPromptDismissed()
                VirtualPantryTrackingHelper.trackSmartPromptClick(
                    false,
                    SmartPromptsName.VirtualPantryFirstUsage
                )

                // After the first-usage prompt closes, the first fresh item may be swiped open and
                // the help bubble shown.
                if (shouldDisplayVPBubble()) {
                    swipePantryFirstFreshItem()
                }
            }
            PANTRY_EXPIRED -> {
                helpBubbleRepository.setExpiredSmartPromptDismissed()
                VirtualPantryTrackingHelper.trackSmartPromptClick(
                    false,
                    SmartPromptsName.Expired
                )
            }
            PANTRY_RUNNING_LOW -> {
                helpBubbleRepository.setRunningLowSmartPromptDismissed()
                VirtualPantryTrackingHelper.trackSmartPromptClick(
                    false,
                    SmartPromptsName.RunningLow
                )
            }
        }
        defaultIngredientsBubbleVisible.postValue(false)
        manageSmartPrompts()
    }

    /**
     * Check if we have runningLow items in list so we can show runningLow smart prompt
     * Check if we have expired items in list so we can show expired smart prompt
     * Call VM smartPrompt check/mgmt function
     */
    private fun manageSmartPrompts() {
        var runningLow = false
        var expired = false

        for (section: ShoppingListHeaderViewModel in sectionsVms) {
            // Sections are recognised only by these literal ids. A section with any other id never
            // triggers the expired or running-low prompt.
            if (TextUtils.equals(section.getId(), "Expired")) {
                expired = true
            }
            if (TextUtils.equals(section.getId(), "Running Low?")) {
                runningLow = true
            }
        }
        manageSmartPrompts(runningLow, expired)
    }

    /**
     * Display only one smart prompt at a time
     * Priority: firstUsage, expired, runningLow
     */
    private fun manageSmartPrompts(runningLow: Boolean, expired: Boolean) {
        // Hidden first, so no prompt stays on screen when none of the three branches qualifies.
        smartPromptVisible.set(false)
        if (shouldDisplayPantryFirstUsageSmartPrompt()) {
            smartPromptVisible.set(true)
            smartPromptTitle.set(R.string.pantry_smart_prompt_title)
            smartPromptMessage.set(R.string.pantry_smart_prompt_content)
            gotItTag.set(PANTRY_FIRST_USAGE)
            VirtualPantryTrackingHelper.trackSmartPromptView(
                false,
                SmartPromptsName.VirtualPantryFirstUsage
            )
        } else if (expired && helpBubbleRepository.shouldDisplayExpiredSmartPrompt()) {
            smartPromptVisible.set(true)
            smartPromptTitle.set(R.string.vp_expired_smart_prompt_title)
            smartPromptMessage.set(R.string.vp_expired_smart_prompt_msg)
            gotItTag.set(PANTRY_EXPIRED)
            VirtualPantryTrackingHelper.trackSmartPromptView(false, SmartPromptsName.Expired)
        } else if (runningLow && helpBubbleRepository.shouldDisplayRunningLowSmartPrompt()) {
            smartPromptVisible.set(true)
            smartPromptTitle.set(R.string.vp_running_low_smart_prompt_title)
            smartPromptMessage.set(R.string.vp_running_low_smart_prompt_msg)
            gotItTag.set(PANTRY_RUNNING_LOW)
            VirtualPantryTrackingHelper.trackSmartPromptView(
                false,
                SmartPromptsName.RunningLow
            )
        }
    }

    /** The first usage smart prompt is shown only while the help bubble repo allows it
     *  and the pantry is not empty.
     */
    private fun shouldDisplayPantryFirstUsageSmartPrompt() =
        helpBubbleRepository.shouldDisplayPantrySmartPrompt() && !isPantryEmpty.get()

    /** The swipe bubble is shown only while the help bubble repo allows it
     * and the pantry is not empty.
     */
    private fun shouldDisplayVPBubble() =
        helpBubbleRepository.shouldDisplayVPSwipeBubble() && !isPantryEmpty.get()

    /**
     * Get all items in the view model showed in VP
     * Find index of first non expired, non running low item
     * and toggle the swipe of that item
     */
    fun swipePantryFirstFreshItem() {
        // The index skips the sizes of all expired and running-low sections, so it points at the
        // first fresh item only when those sections come first in pantryItemsVms. Example: 2
        // expired plus 1 running low gives index 3. If every item is expired or running low, the
        // index equals the size and nothing is swiped, but the bubble is still shown.
        if (pantryItemsVms.isNotEmpty()) {
            var freshItemIndex = 0
            for (section: ShoppingListHeaderViewModel in sectionsVms) {
                if (section.isExpired() || section.isRunningLow()) {
                    freshItemIndex += section.getSize()
                }
            }

            helpBubbleVisible.postValue(true)
            // There may be no fresh item at all
            if (freshItemIndex < pantryItemsVms.size) {
                pantryItemsVms[freshItemIndex].toggleSwipe()
            }
        }
    }

    /**
     * Posts event code 18, stores the dismissal so shouldDisplayVPBubble turns false, and hides
     * the bubble.
     */
    override fun onHelpBubbleAction() {
        events.value = 18
        helpBubbleRepository.setVPSwipeBubbleDismissed()
        helpBubbleVisible.postValue(false)
    }

    /**
     * Once the default items are stored, the list is reloaded, the default bubble may be shown,
     * and guests are checked for pending ingredients.
     */
    private fun prePopulatePantryList() {
        pantryRepository.addDefaultPantryItems()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                onPantryPrePopulated()
                handleDefaultIngredientsBubble()
                userHasSavedPantryIngredients()
            }
            .subscribe()
    }

    /**
     * Hides the smart prompt after onPantryDataReceived, which may have just turned one on for the
     * freshly added defaults.
     */
    private fun onPantryPrePopulated() {
        yLog.d("onPantryPrePopulated()")

        disposables.add(
            pantryRepository.refreshPantryItems()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    {
                        onPantryDataReceived(it)
                        smartPromptVisible.set(false)
                    },
                    { yLog.e("onPantryPrePopulated: repo.refreshPantryItems error", it) }
                )
        )
    }

    private fun handleDefaultIngredientsBubble() {
        if (shouldDisplayDefaultPantryIngredientsBubble()) {
            defaultIngredientsBubbleVisible.postValue(true)
        }
    }

    private fun shouldDisplayDefaultPantryIngredientsBubble() =
        helpBubbleRepository.displayDefaultPantryIngredientsBubble

    /**
     * Reads the same repository flag as the default-ingredients bubble. Clearing it in
     * onDefaultIngredientsBubbleDismissed therefore also stops future pre-population.
     */
    private fun shouldPrePopulatePantry() =
        helpBubbleRepository.displayDefaultPantryIngredientsBubble

    /**
     * True when no item lies outside the shopping list, which includes an empty list.
     */
    private fun itemsFromShoppingList(items: List<PantryItemModel>) =
        items.none {
            !it.isInShoppingList()
        }

    fun onDefaultIngredientsBubbleDismissed() {
        helpBubbleRepository.setDefaultPantryIngredientsBubble(false)
    }

    /**
     * Resets to -1 first; a guest keeps that value. For a connected user, red wins. Its branch
     * emits false, so the expiring-soon query is skipped. Yellow is posted only when nothing is
     * expired or running low but something expires soon; otherwise -1 stays.
     */
    private fun setTitleBadge() {
        pantryTitleBadgeRes.postValue(-1)
        if (authRepo.isConnected) {
            disposables.add(
                pantryRepository.hasExpiredOrRunningLowItems()
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap { hasExpired: Boolean ->
                        if (hasExpired) {
                            pantryTitleBadgeRes.postValue(R.color.badge_red_color)
                            Single.just(false)
                        } else {
                            pantryRepository.hasExpiringSoonItems()
                        }
                    }.doOnSuccess { hasExpiring: Boolean ->
                        if (hasExpiring) {
                            pantryTitleBadgeRes.postValue(R.color.badge_yellow_color)
                        }
                    }.ignoreElement()
                    .subscribe()
            )
        }
    }

    /**
     * The three counts are read from the repository at call time and sent with the entry point.
     */
    fun trackPageView(entryPoint: VPEntryPoint) {
        VirtualPantryTrackingHelper.trackVirtualPantryPageView(
            entryPoint,
            pantryRepository.countExpiredIngredients(),
            pantryRepository.countExpiringSoonIngredients(),
            pantryRepository.countRunningLowIngredients()
        )
    }

    //Menu handlers

    override fun onHelp() {
        // Each menu handler posts its own event and then fires the dismiss event, so the bottom
        // sheet closes after every choice.
        openHelp.postValue(true)
        dismissMenuBottomSheet.call()
    }

    override fun onFeedback() {
        openFeedback.postValue(true)
        dismissMenuBottomSheet.call()
    }

    override fun onEmail() {
        // An empty pantry produces the empty-list error instead of opening the email client.
        if (isPantryEmpty.get()) {
            listIsEmptyError.postValue(true)
        } else {
            openEmailClient.postValue(true)
        }
        dismissMenuBottomSheet.call()
    }

    override fun onClear() {
        clearList.postValue(true)
        dismissMenuBottomSheet.call()
    }

    /**
     * Hands the view the private dismiss event so it can observe it and close the sheet.
     */
    override fun onDismissSheet(): SingleLiveEvent<Boolean> {
        return dismissMenuBottomSheet
    }

    override fun onDismissSheetClicked() {
        dismissMenuBottomSheet.call()
    }

    /**
     * Only guests are checked, and the event fires only when pending ingredients exist. A false
     * result posts nothing.
     */
    fun userHasSavedPantryIngredients() {
        if (!authRepo.isConnected) {
            disposables.add(
                pantryRepository.hasPendingIngredients()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        if (it) userHasSaveIngredients.value = it
                    }
            )
        }
    }

    /**
     * Guests get event code 3 instead of the menu.
     */
    fun onOpenMenu() {
        if (authRepo.isConnected) {
            showBottomSheetMenu.postValue(true)
        } else {
            events.value = 3
        }
    }

    /**
     * Set by onRefresh. It is cleared at once for guests, or by the doFinally of the sync that
     * syncPantryData starts.
     */
    val swipeRefreshAnimate: ObservableBoolean = ObservableBoolean()

    /**
     * The animation starts before the login check, so a guest sees it switched off again in the
     * same call.
     */
    fun onRefresh() {
        swipeRefreshAnimate.set(true)

        if (!authRepo.isConnected) {
            events.value = 3
            swipeRefreshAnimate.set(false)
        } else {
            refreshPantry()
        }
    }

    /**
     * These interface callbacks do nothing in this view model.
     */
    override fun deleteIngredient(ingredientItemId: String?, count: Int) {}

    override fun editIngredient(ingredientItemId: String) {}

    override fun onStartOpen() {}
}
