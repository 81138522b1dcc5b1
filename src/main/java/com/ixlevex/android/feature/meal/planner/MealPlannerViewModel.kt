/*
 * Backs the meal planner screen: it turns the repository's meal plan into bound observables and
 * one-shot events, and turns list, prompt, menu and paywall callbacks into repository calls. On
 * resume it subscribes to mealPlanUpdates, starts a sync and re-reads paywall access. On pause it
 * drops those subscriptions. Each emitted plan is mapped by RecipesToMealPlannerUIMapper and
 * handed to onMealPlanItems, which stores it in mealPlannerListUI and updates the empty state,
 * badges, bottom sheet and list data. The swipe methods read mealPlannerListUI, so they need at
 * least one emission first. Action results and errors go to the shared infoBarUI, the error event
 * and the tracking helpers.
 */
package com.ixlevex.android.feature.meal.planner

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewpager2.widget.ViewPager2
import com.ixlevex.android.R
import com.ixlevex.android.analytics.MealPlannerTrackingHelper
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AccountRepo
import com.ixlevex.android.data.AppStateProvider
import com.ixlevex.android.data.AuthRepo
import com.ixlevex.android.data.CollectionRepo
import com.ixlevex.android.data.FeatureRepo
import com.ixlevex.android.data.HelpBubbleRepo
import com.ixlevex.android.data.MealPlannerRepo
import com.ixlevex.android.data.ProFeature
import com.ixlevex.android.data.ProSubscriptionRepo
import com.ixlevex.android.data.feature.featureaccess.model.AccessLevel
import com.ixlevex.android.data.feature.featureaccess.model.FeaturesAccess
import com.ixlevex.android.data.feature.mealplanner.model.MealPlanItem
import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.feature.bottomnav.model.BottomNavTab
import com.ixlevex.android.feature.meal.planner.empty.EmptyPlannerViewModel
import com.ixlevex.android.feature.meal.planner.listeners.MealPlannerItemActions
import com.ixlevex.android.feature.meal.planner.listeners.MealPlannerItemListener
import com.ixlevex.android.feature.meal.planner.mapper.RecipesToMealPlannerUIMapper
import com.ixlevex.android.feature.pro.model.PaywallVMFeatureDelegate
import com.ixlevex.android.feature.pro.model.ProPaywallActionEvent
import com.ixlevex.android.feature.pro.model.ProPaywallUI
import com.ixlevex.android.feature.pro.model.ProUnlockRequestEvent
import com.ixlevex.android.feature.recipe.model.ScheduleRecipeUI
import com.ixlevex.android.feature.shopping.list.vm.IUserIngredientsRefreshBarViewModel
import com.ixlevex.android.storage.AppDataSource
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.model.ShoppingListAddEvent
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanEntryPoint
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanFromType
import com.ixlevex.android.tracking.data.model.pro.ProAnalyticsData
import com.ixlevex.android.util.DateUtils
import com.ixlevex.android.util.schedulerecipe.ScheduleRecipeUtils
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Implements the list, prompt, paywall-delegate and refresh-bar interfaces itself, so the same
 * instance is passed as the three listeners to the mapper and as the delegate to ProPaywallUI.
 */
class MealPlannerViewModel(app: Application,
                           val proRepo: ProSubscriptionRepo,
                           val authRepo: AuthRepo,
                           val accountRepo: AccountRepo,
                           val collectionRepo: CollectionRepo,
                           val mealPlannerRepo: MealPlannerRepo,
                           val helpBubbleRepo: HelpBubbleRepo,
                           val appStateProvider: AppStateProvider,
                           val featureRepo: FeatureRepo)
    : AndroidViewModel(app), LifecycleObserver, MealPlannerItemListener, MealPlannerItemActions, MealPlanPromptListener, PaywallVMFeatureDelegate, IUserIngredientsRefreshBarViewModel {


    val yLog: YLog = YLog.getLogger(this)

    /**
     * Holds the plan-updates subscription and any made-it revert. It is cleared, not disposed, on
     * pause, so onResume can add to it again.
     */
    private val updatesDisposable = CompositeDisposable()
    /**
     * Holds only the empty-state auto-swipe timer. onEmptyState and onPause both clear it.
     */
    private val emptyStateDisposable = CompositeDisposable()
    /**
     * Holds the paywall, remind and item-click subscriptions. It is disposed only in onCleared.
     */
    private val disposable = CompositeDisposable()

    companion object {
        // Must equal the number of pages built by getEmptyItems, because the timer wraps the page
        // index at this size.
        const val EMPTY_STATE_PAGE_SIZE = 3
        // Used both as the initial delay and as the period, so the first automatic page change
        // comes five seconds after the plan is found empty.
        const val AUTO_SWIPE_INTERVAL_IN_SEC = 5L
    }


    val infoBarUI = InfoBarUI()

    /**
     * Shares this class's disposable, so the paywall's subscriptions end in onCleared.
     */
    val proPaywallUI = ProPaywallUI(disposable, proRepo, featureRepo, authRepo, this)

    /**
     * Built with the same infoBarUI, so scheduling messages appear in the bar that this class also
     * writes to.
     */
    val scheduleRecipeUI = ScheduleRecipeUI(app, accountRepo, collectionRepo, mealPlannerRepo, infoBarUI)
    val bottomSheetMenuUI = BottomSheetMenuUI(app, infoBarUI, featureRepo, mealPlannerRepo )

    val badgeUI = TabBadgeUI(featureRepo, mealPlannerRepo)

    /**
     * True only when meal planner access is ON_PAYWALLED. mapProState, isBubbleVisible and the
     * empty-state page tracking all read it.
     */
    val isPaywallLocked = ObservableBoolean()
    /**
     * Starts hidden. onEmptyState shows it only while the plan has items, and the refresh-bar
     * interface exposes it.
     */
    private val refreshBarVisible = ObservableBoolean()

    val materialProgressColors = intArrayOf(
            R.color.material_progress_1,
            R.color.material_progress_2,
            R.color.material_progress_3,
            R.color.material_progress_4
    )

    /**
     * Set true by onRefresh and set back to false by onSyncStarted once the info bar shows
     * progress.
     */
    val swipeRefreshAnimate = ObservableBoolean()
    val swipeRefreshEnabled = ObservableBoolean()
    /**
     * Assigned only in onMealPlanItems. The swipe and close methods read it, so calling them
     * before the first plan emission throws UninitializedPropertyAccessException.
     */
    lateinit var mealPlannerListUI: MealPlannerListUI

    val isLearnMoreButtonVisible = ObservableBoolean()
    val browseButtonStringRes = ObservableInt(R.string.start_planner_pro)
    val learnMore = SingleLiveEvent<Boolean>()
    val startMealPlanner = SingleLiveEvent<Boolean>()
    val quickAddClickEvent = SingleLiveEvent<Boolean>()
    val itemClickEvent = SingleLiveEvent<Pair<Recipe, Int>>()
    /**
     * Its last value is also used by onItemClicked to find the clicked row's position.
     */
    val plannerData = SingleLiveEvent<List<AbstractPlanItemUI>>()
    val smartPromptDismiss = SingleLiveEvent<Boolean>()
    /**
     * Advanced by the empty-state timer, which wraps 0, 1, 2 back to 0.
     */
    val emptyStatePageIndex = ObservableInt()
    val trackMealPlanStart = SingleLiveEvent<Boolean>()

    val error = SingleLiveEvent<Throwable>()
    val showLogin = SingleLiveEvent<Void>()

    val bubbleVisible = SingleLiveEvent<Boolean>()

    val reloadSideList = SingleLiveEvent<Boolean>()

    /**
     * Reports each empty-state page view with the page index and whether the planner is unlocked,
     * which is the inverse of isPaywallLocked.
     */
    val emptyStatePageChangedCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            MealPlannerTrackingHelper.trackEmptyStateView(app, !isPaywallLocked.get(), position)
        }
    }

    /**
     * Starts in the empty state with the refresh bar hidden until the first plan arrives, and
     * computes the paywall flags once.
     */
    init {
        bottomSheetMenuUI.isPlannerEmpty.set(true)
        refreshBarVisible.set(false)
        mapProState()
    }


    /**
     * Reads the current access model synchronously and derives the flags from it.
     * onFeatureAccessChanged must run first so the reads below see the new lock. For example, when
     * locked, Learn More is hidden, pull-to-refresh is off and the button uses
     * start_planner_basic.
     */
    private fun mapProState(){
        onFeatureAccessChanged(featureRepo.featuresAccessModel)
        isLearnMoreButtonVisible.set(!isPaywallLocked.get())
        swipeRefreshEnabled.set(!isPaywallLocked.get())
        browseButtonStringRes.set(
                if (isPaywallLocked.get())
                    R.string.start_planner_basic
                else
                    R.string.start_planner_pro)
    }



    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(){
        yLog.d("onResume")
        // The update subscription is set up before the sync is started.
        subscribeToMealPlanUpdates()
        syncMealPlanItems()
        // Runs after the sync call, but any later plan emission overrides swipeRefreshEnabled
        // again in onMealPlanItems.
        mapProState()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(){
        yLog.d("onPause")
        // The sync subscription is not held here, so a sync that is already running continues
        // after pause.
        updatesDisposable.clear()
        emptyStateDisposable.clear()
    }


    override fun getUnlockProEvent(): SingleLiveEvent<ProUnlockRequestEvent> {
        return proPaywallUI.unlockProEvent
    }



    /**
     * Clears the previous timer first, so repeated calls never stack timers. A new timer starts
     * only when the plan is empty.
     */
    private fun onEmptyState(isEmpty: Boolean) {
        bottomSheetMenuUI.isPlannerEmpty.set(isEmpty)
        refreshBarVisible.set(!isEmpty)
        emptyStateDisposable.clear()
        if (isEmpty){
            // The interval ticks on RxJava's computation scheduler, and observeOn moves the index
            // update to the main thread.
            emptyStateDisposable.add(Flowable.interval(AUTO_SWIPE_INTERVAL_IN_SEC, AUTO_SWIPE_INTERVAL_IN_SEC, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        var pageIndex = emptyStatePageIndex.get()
                        // Wraps at the last page. For example, index 2 with a page size of 3 goes
                        // back to 0, and index 1 goes to 2.
                        pageIndex = if (pageIndex < EMPTY_STATE_PAGE_SIZE - 1) ++pageIndex else 0
                        emptyStatePageIndex.set(pageIndex)
                    })
            )
        }
    }

    /**
     * Looks up the current plan, marks the sync as started only once the plan is found, then syncs
     * that plan's id. On success the bar shows the last-updated time. On error only the progress
     * flag is reset and the message is left as it was.
     */
    private fun syncMealPlanItems(){
        yLog.d("syncMealPlanItems")
        mealPlannerRepo.mealPlan
                .flatMapCompletable {
                    onSyncStarted()
                    mealPlannerRepo.syncMealPlanItems(it.id)
                }
                .subscribe({
                    onSyncStopped()
                    yLog.d("syncMealPlanItems: Complete")
                }, {
                    infoBarUI.syncInProgress.set(false)
                    yLog.e("syncMealPlanItems: onError", it)
                })
    }

    /**
     * The pull-to-refresh spinner stops as soon as the info bar takes over showing progress.
     */
    private fun onSyncStarted(){
        infoBarUI.syncMessage.set(getApplication<Application>().getString(R.string.shoppinglist_syncing_message))
        infoBarUI.syncInProgress.set(true)
        swipeRefreshAnimate.set(false)
    }

    private fun onSyncStopped(){
        updateSyncTime()
        infoBarUI.syncInProgress.set(false)
    }

    /**
     * Loads the repository's lastSyncTimestamp in milliseconds into a Calendar, formats its Date
     * and puts the result into the last-updated header string.
     */
    private fun updateSyncTime() {
        Calendar.getInstance().apply {
            timeInMillis = mealPlannerRepo.lastSyncTimestamp
            val formattedDateTime = DateUtils.getFormattedDateTime(time, getApplication())
            infoBarUI.syncMessage.set(getApplication<Application>().getString(R.string.last_updated_meal_plan_header_text, formattedDateTime))
        }
    }

    /**
     * Each emitted plan is mapped into a MealPlannerListUI. The smart-prompt flag is read again
     * for every emission, so a dismissed prompt takes effect on the next mapping.
     */
    private fun subscribeToMealPlanUpdates(){
        yLog.d("subscribeToMealPlanUpdates")
        val disposable = mealPlannerRepo.mealPlanUpdates
                .map {
                    RecipesToMealPlannerUIMapper(getApplication(), this, this, this, bottomSheetMenuUI, wasSmartPromptDisplayed()).apply(it)
                }
                .subscribe({
                    onMealPlanItems(it)
                }, {
                    onMealPlanError(it)
                })

        updatesDisposable.add(disposable)
    }

    /**
     * Every failing action funnels here: it logs the throwable and posts it for the view.
     */
    private fun onMealPlanError(throwable: Throwable){
        yLog.e("onMealPlanError", throwable)
        error.postValue(throwable)
    }

    /**
     * Fans one mapped plan out to all dependent state. The order matters: the list is stored
     * before anything that reads mealPlannerListUI.
     */
    private fun onMealPlanItems(listUI: MealPlannerListUI){
        yLog.d("onMealPlanItems - items: " + listUI.recipeItemUIList.size)
        mealPlannerListUI = listUI
        badgeUI.setTitleBadge()
        onEmptyState(mealPlannerListUI.recipeItemUIList.isEmpty())
        reloadSideList.postValue(mealPlannerListUI.recipeItemUIList.isEmpty())
        // Pull-to-refresh is allowed only when the plan has items. This overrides the value that
        // mapProState set.
        swipeRefreshEnabled.set(!mealPlannerListUI.recipeItemUIList.isEmpty())
        plannerData.postValue(mealPlannerListUI.allMealPlanItemsUI)
        bottomSheetMenuUI.isPlannerInShoppingObservable().set(mealPlannerListUI.allRecipesInMealPlan)
        if (!mealPlannerListUI.recipeItemUIList.isEmpty()){
            // For example, three rows with one marked as made gives a count of 1, so
            // planHasMadeItems is true.
            val numberOfCheckedItems = mealPlannerListUI.recipeItemUIList.filter { it.madeIt }.count()
            bottomSheetMenuUI.planHasMadeItems = numberOfCheckedItems > 0
        } else {
            bottomSheetMenuUI.planHasMadeItems = false
        }
    }

    /**
     * The help bubble is shown only when the planner is unlocked and the bubble has not been
     * marked as displayed.
     */
    private fun isBubbleVisible() = !isPaywallLocked.get() && !helpBubbleRepo.mealPlanHelpBubbleDisplayed

    private fun wasSmartPromptDisplayed() = helpBubbleRepo.mealPlanSmartPromptDisplayed

    /** User clicks start meal planner */
    fun onStartMealPlanner(){
        // Hands getPaywallAction's Action to proPaywallUI together with the meal planner feature
        // and the analytics data.
        trackMealPlanStart.postValue(true)
        proPaywallUI.onPaywallActionSelected(ProPaywallActionEvent(getPaywallAction(),
                ProFeature.FEATURE_MEAL_PLANNER,
                ProAnalyticsData(AnalyticsConstants.ViewType.MEAL_PLANNING, getApplication<Application>().getString(R.string.start_planner_basic))))
    }

    /**
     * The sign-in check runs when the Action is invoked, not when it is built. A signed-in user
     * starts the planner and anyone else is sent to login.
     */
    private fun getPaywallAction() = Action {
        // Paywall Action
        if (authRepo.isConnected) {
            startMealPlanner.postValue(true)
        } else {
            showLogin.call()
        }
    }

    /** User clicks learn more */
    fun onLearnMore(){
        learnMore.postValue(true)
    }

    fun onQuickAddClicked(){
        quickAddClickEvent.postValue(true)
    }

    /**
     * Builds a new list of three pages on each call. Its size must match EMPTY_STATE_PAGE_SIZE.
     */
    fun getEmptyItems():List<EmptyPlannerViewModel>{
        yLog.d("getEmptyItems")
        val items = mutableListOf<EmptyPlannerViewModel>()
        items.add(EmptyPlannerViewModel(R.string.empty_planner_title_1, R.string.empty_planner_subtitle_1, R.drawable.empty_state_1))
        items.add(EmptyPlannerViewModel(R.string.empty_planner_title_2, R.string.empty_planner_subtitle_2, R.drawable.empty_state_2))
        items.add(EmptyPlannerViewModel(R.string.empty_planner_title_3, R.string.empty_planner_subtitle_3, R.drawable.empty_state_3))
        return items
    }

    /** recipe actions */
    override fun onDelete(item: MealPlannerItemUI, fromType: MealPlanFromType) {
        yLog.d("onDelete")
        // The tracking lookup is started before the delete is subscribed.
        trackRemoveRecipeFromMealPlan(item.mealPlanItemId, fromType)
        // removeItemSchedule's Completable is built right away, but it is subscribed only after
        // the delete completes. Because it swallows its own errors, a failed event removal never
        // turns a successful delete into an error.
        mealPlannerRepo
                .deleteMealPlanItem(item.mealPlanId, item.mealPlanItemId)
                .andThen (removeItemSchedule(item.mealPlanId, item.mealPlanItemId, item.recipeId))
                .subscribe({
                    yLog.d("onDelete")
                    infoBarUI.show(getApplication<Application>().getString(R.string.planner_remove_recipe))
                }, {
                    onMealPlanError(it)
                })
    }

    /**
     * Looks up the recipe, finds its stored event date by recipe id, and removes the calendar
     * event using that event id and start time. If map returns null, RxJava ends the chain with an
     * error, and onErrorComplete turns that error, like every other one, into a normal completion.
     */
    private fun removeItemSchedule(mealPlanId: String, mealPlanItemId:String, recipeId: String) : Completable{
        /**
         * Removes the scheduling event if there's one
         */
        val completable = mealPlannerRepo.getRecipe(mealPlanId, mealPlanItemId, recipeId)
                .map {
                        AppDataSource.getInstance(getApplication<Application>().applicationContext).getScheduledRecipeEventDate(it.id)
                }
                .flatMapCompletable {
                    Completable.fromCallable {
                        ScheduleRecipeUtils.removeEventWithId(
                                getApplication(),
                                it.eventId,
                                it!!.startTime.time.toInt()
                        )
                    }
                }
                .onErrorComplete()

        return completable
    }


    /**
     * Looks up the item and tracks the removal only when the item has a recipe attached.
     */
    private fun trackRemoveRecipeFromMealPlan(mealPlanItemId: String, fromType: MealPlanFromType){
        mealPlannerRepo.getMealPlanItem(mealPlanItemId)
                .doOnSuccess {
                    it?.recipe?.let{recipe ->
                        MealPlannerTrackingHelper.trackRemoveRecipe(recipe, fromType)
                    }
                }.subscribe()

    }

    /**
     * Loads the item and, on the main thread, opens the schedule or reschedule flow and tracks the
     * reminder start. Nothing happens when the item has no recipe.
     */
    override fun onRemind(item: MealPlannerItemUI, fromType: MealPlanFromType) {
        yLog.d("onRemind")
        disposable.add(mealPlannerRepo.getMealPlanItem(item.mealPlanItemId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ mealPlanItem ->
                    mealPlanItem!!.recipe?.let{
                        scheduleRecipe(mealPlanItem.recipe!!, fromType)

                        // Track the start of the cooking reminder flow
                        MealPlannerTrackingHelper.trackCookingReminderStart(it.recipeId, it.id, it.globalId, fromType)
                    }
                }))
    }

    /**
     * The start message shows at once. The added message, the tracking and the badge update happen
     * only after the repository succeeds.
     */
    override fun onAddToShopping(item: MealPlannerItemUI, addType: ShoppingListAddEvent.AddType) {
        yLog.d("onAddToShopping")
        infoBarUI.show(getApplication<Application>().getString(R.string.recipe_start_add_to_shopping))

        mealPlannerRepo.addRecipeToShopping(item.mealPlanItemId, item.recipeId)
                .doOnSuccess {
                    infoBarUI.show(getApplication<Application>().getString(R.string.recipe_added_to_shopping))
                    MealPlannerTrackingHelper.trackAddToShopping(item.mealPlanId, item.mealPlanItemId, item.recipeId, addType)
                    badgeUI.shoppingBadgeUpdate.postValue(true)
                }.subscribe({}, {
                    onMealPlanError(it)
                })
    }

    /**
     * Unlike add, tracking happens before the repository call. The start message reuses the add
     * string, and the removed message and badge update follow on completion.
     */
    override fun onRemoveFromShopping(item: MealPlannerItemUI, addType: ShoppingListAddEvent.AddType) {
        yLog.d("onRemoveFromShopping")
        MealPlannerTrackingHelper.trackRemoveFromShopping(item.mealPlanId, item.mealPlanItemId, item.recipeId, addType)
        infoBarUI.show(getApplication<Application>().getString(R.string.recipe_start_add_to_shopping))

        mealPlannerRepo.removeRecipeFromShopping(item.mealPlanItemId, item.recipeId)
                .doOnComplete {
                    infoBarUI.show(getApplication<Application>().getString(R.string.recipe_removed_from_shopping))
                    badgeUI.shoppingBadgeUpdate.postValue(true)
                }.subscribe({}, {
                    onMealPlanError(it)
                })
    }

    /**
     * A row whose swipe is disabled means another row is swiped open (see onSwipeOpened), so a tap
     * closes the open rows instead of opening a recipe.
     */
    override fun onItemClicked(item: MealPlannerItemUI) {
        yLog.d("onItemClicked")
        if (!item.swipeEnabled.get()){
            closeAllSwipedItems()
            return
        }

        disposable.add(mealPlannerRepo.getRecipe(item.mealPlanId, item.mealPlanItemId, item.recipeId)
                .doOnSuccess {
                    // The position is the row's index in the last planner data. It is 0 when there
                    // is no data, and -1 when the row is not found.
                    itemClickEvent.postValue(Pair(it, plannerData.value?.indexOf(item) ?: 0))
                }.subscribe())
    }

    /**
     * The sheet opens at once. Tracking waits for the recipe lookup and runs only if a recipe is
     * returned.
     */
    override fun onItemMenuClicked(item: MealPlannerItemUI) {
        yLog.d("onItemMenuClicked")
        bottomSheetMenuUI.getOpenItemSheetMenu().postValue(item)

        mealPlannerRepo.getRecipe(item.mealPlanId, item.mealPlanItemId, item.recipeId)
                .doOnSuccess {
                    it?.let { recipe ->
                        MealPlannerTrackingHelper.trackExtendMenuEvent(recipe.recipeId, recipe.id, recipe.globalId)
                    }
                }.subscribe()
    }


    override fun onMadeIt(mealPlanId: String, mealPlanItemId: String, isMade: Boolean) {
        yLog.d("onMadeIt")
        // On success, doOnSuccess shows the message before onMadeItSuccess tracks it. On failure
        // the row is reverted first and then the error is posted.
        mealPlannerRepo.updateMadeItem(isMade, mealPlanItemId, mealPlanId)
                .doOnSuccess {
                    onUpdateItemTriggerMessage(isMade)
                }
                .subscribe({
                    onMadeItSuccess(it)
                }, {
                    this.revertMadeItemOnError()
                    onMealPlanError(it)
                })
    }

    /**
     * The one-shot subscription goes into updatesDisposable, so a pause also cancels it.
     */
    private fun revertMadeItemOnError(){
        // firstElement takes the current stored list; the re-mapped list then replaces
        // the optimistic made-it state in the UI.
        val disposable = mealPlannerRepo.mealPlanUpdates.firstElement()
                .map {
                    RecipesToMealPlannerUIMapper(getApplication(), this, this, this, bottomSheetMenuUI, wasSmartPromptDisplayed()).apply(it)
                }
                .subscribe {
                    onMealPlanItems(it)
                }

        updatesDisposable.add(disposable)
    }

    /**
     * Disables swiping on every other row, compared with !=, so only one row can be open at a
     * time.
     */
    override fun onSwipeOpened(item: MealPlannerItemUI){
        yLog.d("onSwipeOpened")
        mealPlannerListUI.recipeItemUIList
                .filter { it !=  item }
                .forEach {
                    it.swipeEnabled.set(false)
                }
    }

    /**
     * Re-enables swiping on all rows and resets closeSwipeLayout to false. ObservableBoolean
     * notifies only on a change, so without this reset a later closeAllSwipedItems would not fire.
     */
    override fun onSwipeClosed(item: MealPlannerItemUI){
        yLog.d("onSwipeClosed")
        mealPlannerListUI.recipeItemUIList
                .forEach {
                    it.swipeEnabled.set(true)
                    it.closeSwipeLayout.set(false)
                }
    }

    /**
     * Sets the close flag on every row. onSwipeClosed then resets it.
     */
    fun closeAllSwipedItems(){
        yLog.d("closeAllSwipedItems")
        mealPlannerListUI.recipeItemUIList
                .forEach {
                    it.closeSwipeLayout.set(true)
                }
    }

    /**
     * The index must be within 0 to size - 1 of the current rows, otherwise the list access
     * throws.
     */
    fun swipeItemAtIndex(index: Int, isSwiped: Boolean) {
        yLog.d("swipeItemAtIndex: " + index)
        mealPlannerListUI.recipeItemUIList[index].onToggleSwipe(isSwiped)
    }

    /**
     * Tracks only when the item has a recipe. A missing source falls back to an empty display
     * name.
     */
    private fun onMadeItSuccess(item: MealPlanItem){
        yLog.d("onMadeItSuccess")
        item.recipe?.let {
            MealPlannerTrackingHelper.trackMadeItClicked(it.recipeId, it.id, it.globalId, it.isProRecipe, it.isGuided, it.source?.sourceDisplayName ?: "")
        }
    }

    /** Bar message trigger */
    private fun onUpdateItemTriggerMessage(isMade: Boolean){
        yLog.d("onUpdateItemTriggerMessage")
        // The message depends on the direction of the change: congratulations when the item was
        // marked as made, and an updated note when it was unmarked.
        infoBarUI.show(if (isMade) getApplication<Application>().getString(R.string.recipe_made_congrats) else getApplication<Application>().getString(R.string.recipe_unmade_updated) )
    }


    /** Clear Planner */
    fun clearPlanner(){
        yLog.d("clearPlanner")
        var mealPlanItems : List<MealPlannerItemUI> = mutableListOf()
        mealPlannerRepo.mealPlan
                .doOnSuccess{
                    mealPlanItems = mealPlannerListUI.recipeItemUIList.toMutableList()
                }
                .flatMap {
                    mealPlannerRepo.deleteMealPlan(it.id)
                }
                .doOnSuccess {
                    clearScheduledEvents(mealPlanItems)
                }
                .subscribe({
                    onMealPlanDeleted(it)
                }, {
                    onMealPlanError(it)
                })
    }

    /**
     * Removes the calendar event only for rows whose scheduled flag equals true. Every other row
     * is skipped.
     */
    private fun clearScheduledEvents(mealPlanItems: List<MealPlannerItemUI>){
        mealPlanItems.forEach {
            if (it.scheduled.get() == true) {
                ScheduleRecipeUtils.removeEventWithId(
                        getApplication(),
                        it.scheduledEventId,
                        it.scheduledStartTime.time.toInt()
                )
            }
        }
    }

    /**
     * The count returned by deleteMealPlan is passed straight to the clear-all tracking.
     */
    private fun onMealPlanDeleted(deleted: Int){
        yLog.d("onMealPlanDeleted")
        MealPlannerTrackingHelper.trackClearAll(deleted)
    }



    /** Clear made only **/
    fun clearMadeOnly(){
        // Looks up the current plan, deletes its made items, and tracks the number the repository
        // returns.
        mealPlannerRepo.mealPlan
                .flatMap {
                    mealPlannerRepo.deleteMadeOnlyItems(it.id)
                }
                .doOnSuccess {
                    MealPlannerTrackingHelper.trackClearMadeOnly(it)
                }
                .subscribe({
                    yLog.d("clearMadeOnly: onSuccess")
                }, {
                    onMealPlanError(it)
                })
    }


    /**
     * A stored event date for the recipe leads to the reschedule flow. Without one, the recipe
     * goes to the first-time schedule flow.
     */
    private fun scheduleRecipe(recipe: Recipe, fromType: MealPlanFromType) {
        val eventItem = AppDataSource.getInstance(getApplication<Application>().applicationContext).getScheduledRecipeEventDate(recipe.id)
        eventItem?.let {
            scheduleRecipeUI.setRescheduleRecipe(recipe, eventItem, fromType)
        } ?: run {
            scheduleRecipeUI.setScheduleRecipe(recipe, fromType)
        }

    }


    override fun onCleared() {
        super.onCleared()
        // Once dispose has run, any later add to these composites is disposed immediately.
        disposable.dispose()
        emptyStateDisposable.dispose()
    }

    /** Smart Prompt methods */

    override fun onPromptDismiss() {
        // Also stores the displayed flag, which the mapper reads on the next plan emission through
        // wasSmartPromptDisplayed.
        smartPromptDismiss.postValue(true)
        helpBubbleRepo.setMealPlanSmartPromptDisplayed(true)
    }

    override fun onPromptAction() {
        // The prompt is dismissed and stored before all recipes are added to shopping, and the CTA
        // click is tracked last.
        onPromptDismiss()
        bottomSheetMenuUI.addAllRecipesToShopping(ShoppingListAddEvent.AddType.MealPlanSmartPromptAddAll)
        MealPlannerTrackingHelper.trackMealPlanSmartPromptClick(getApplication<Application>().getString(R.string.meal_plan_add_all_cta))
    }

    /** Bottom Sheet **/
    fun onOpenMenu() {
        // The bottom sheet opens only for a signed-in user. Anyone else is sent to login.
        if (authRepo.isConnected) {
            bottomSheetMenuUI.getOpenBottomSheetMenu().postValue(true)
        } else {
            showLogin.call()
        }
    }

    /**
     * The refresh-bar getters below expose infoBarUI's fields, so the shared bar and the refresh
     * bar show the same sync text, icon and progress.
     */
    override fun refreshBarVisible(): ObservableBoolean {
        return refreshBarVisible
    }

    override fun refreshBarText(): ObservableField<String> {
        return infoBarUI.syncMessage
    }

    override fun refreshBarIcon(): ObservableInt {
        return infoBarUI.refreshIcon
    }

    override fun syncInProgress(): ObservableBoolean {
        return infoBarUI.syncInProgress
    }

    /**
     * Unlike onRefresh, this does not start the pull-to-refresh spinner.
     */
    override fun onSync() {
        syncMealPlanItems()
    }

    fun onRefresh(){
        // The spinner is turned off again in onSyncStarted, once the plan has been found.
        swipeRefreshAnimate.set(true)
        syncMealPlanItems()
    }

    fun onBubbleDismiss(){
        // Stores the dismissal, so isBubbleVisible returns false from then on.
        helpBubbleRepo.setMealPlanHelpBubbleDisplayed(true)
    }

    fun onSmartPromptDismissed(){
        // The bubble is checked again only after the smart prompt closes, so the two never show at
        // the same time.
        bubbleVisible.postValue(isBubbleVisible())
    }

    /**
     * A non-empty screen type takes precedence over the tab index. Otherwise tab 1 means
     * ShoppingList, tab 2 means Pantry, and any other tab keeps Recipe. For example, ("", 2) gives
     * Pantry and ("SEARCH", 1) gives Search.
     */
    fun trackMealPlannerPageView(previousTabIndex: Int, previousScreenViewType: String) {
        var entryPoint = MealPlanEntryPoint.Recipe.screenName
        if (previousScreenViewType.isNotEmpty()) {
            entryPoint = getMealPlanEntryPoint(previousScreenViewType).screenName
        } else {
            when (previousTabIndex) {
                1 -> entryPoint = MealPlanEntryPoint.ShoppingList.screenName
                2 -> entryPoint = MealPlanEntryPoint.Pantry.screenName
            }
        }
        MealPlannerTrackingHelper.trackMealPlanPageView("meal_planning", entryPoint)
    }

    /**
     * Compares the value against BottomNavTab enum names. Any name that does not match falls back
     * to Home.
     */
    private fun getMealPlanEntryPoint(previousScreenViewType: String): MealPlanEntryPoint {
        return when {
            previousScreenViewType == BottomNavTab.HOME.name -> MealPlanEntryPoint.Home
            previousScreenViewType == BottomNavTab.SEARCH.name -> MealPlanEntryPoint.Search
            previousScreenViewType == BottomNavTab.PROFILE.name -> MealPlanEntryPoint.Profile
            previousScreenViewType == BottomNavTab.CONNECTED_APPLIANCES.name -> MealPlanEntryPoint.ConnectedAppliances
            else -> MealPlanEntryPoint.Home
        }
    }

    /**
     * Sets only the lock flag. The dependent button, Learn More and refresh flags change only when
     * mapProState runs again.
     */
    override fun onFeatureAccessChanged(featureState: FeaturesAccess) {
        yLog.d("onFeatureAccessChanged: $featureState")
        isPaywallLocked.set(featureState.mealPlanner == AccessLevel.ON_PAYWALLED)
    }
}
