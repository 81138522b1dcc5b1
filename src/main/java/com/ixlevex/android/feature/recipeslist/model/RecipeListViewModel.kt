/*
 * Abstract view model for a recipe grid. It holds the observable list of item UI models, turns
 * taps into one-shot events (some gated by the paywall), picks the one video that plays, and
 * decides which help bubbles show on items. A lazily built mapper creates the item models; it
 * shares this view model's overlay maps and events and gets this view model as its listeners.
 * Subclasses supply the feature type, analytics data and view type. Lifecycle annotations re-run
 * the autoplay, schedule and bubble checks on resume and close drawers on pause, and pending yum
 * tracking runs from init until onCleared.
 */
package com.ixlevex.android.feature.recipeslist.model

import android.app.Application
import android.util.SparseBooleanArray

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import com.ixlevex.android.analytics.BubblesTrackingHelper
import com.ixlevex.android.analytics.CollectionsTrackingHelper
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
import com.ixlevex.android.data.feature.featureaccess.model.FeaturesAccess
import com.ixlevex.android.data.feature.recipe.model.PendingYum
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.feature.base.UserConnectionViewModel
import com.ixlevex.android.feature.collection.navigator.CollectionNavigator
import com.ixlevex.android.feature.permissions.PermissionsListener
import com.ixlevex.android.feature.pro.model.PaywallVMFeatureDelegate
import com.ixlevex.android.feature.pro.model.ProPaywallActionEvent
import com.ixlevex.android.feature.pro.model.ProPaywallUI
import com.ixlevex.android.feature.pro.model.ProUnlockRequestEvent
import com.ixlevex.android.feature.recipe.model.MoreRecipesType
import com.ixlevex.android.feature.recipeslist.RecipeListFeature
import com.ixlevex.android.feature.recipeslist.binding.RecipeListBinding
import com.ixlevex.android.feature.recipeslist.listener.RecipeListRefreshListener
import com.ixlevex.android.feature.recipeslist.mapper.RecipeListMappedType
import com.ixlevex.android.feature.recipeslist.mapper.RecipeListToUIList
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.AnalyticsEvent
import com.ixlevex.android.tracking.data.model.pro.ProAnalyticsData
import com.ixlevex.android.ui.datetimepicker.ScheduleDateTimePicker

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.ArrayList
import java.util.ConcurrentModificationException
import java.util.Date
import java.util.HashMap
import java.util.concurrent.TimeUnit

abstract class RecipeListViewModel(
    app: Application,
    val mealPlannerRepo: MealPlannerRepo,
    val recipeRepo: RecipeRepo,
    val accountRepo: AccountRepo,
    private val authRepo: AuthRepo,
    private val collectionRepo: CollectionRepo,
    private val bubbleRepo: HelpBubbleRepo,
    private val facilitationRepo: FacilitationRepo,
    val appStateProvider: AppStateProvider,
    private val recipeListRefreshRepo: RecipeListRefreshRepo,
    proRepo: ProSubscriptionRepo,
    featureRepo: FeatureRepo,
) : UserConnectionViewModel(app, authRepo), RecipeListBinding.ChosenVideoListener, RecipesGridHandler,
    OnBubblesActionListener, LifecycleObserver, PaywallVMFeatureDelegate,
    RecipeListRefreshListener {

    /**
     * Stays true for 300 ms after setListRefreshing(false) is called, because the reset goes
     * through refreshTimerDisposable.
     */
    private var isRecipeListRefreshing: Boolean = false

    //Start Declaration of LiveData fields

    val proPaywallUI: ProPaywallUI by lazy {
        // Being lazy, it is built on first access, after construction has finished, so the
        // disposable declared below is already initialized when it is passed in.
        ProPaywallUI(disposable, proRepo, featureRepo, authRepo, this)
    }

    private val yLog: YLog = YLog("RecipeListViewModel")
    /**
     * Kept outside the composite disposable, so onCleared disposes it separately.
     */
    private var pendingYumDisposable: Disposable? = null
    private var refreshTimerDisposable: Disposable? = null
    /**
     * Holds the throttled video-choice subscription and is handed to proPaywallUI; disposing it in
     * onCleared ends both.
     */
    private val disposable = CompositeDisposable()


    /**
     * Keyed by recipeHashCode (see setCollectBubble); the mapper gets this same instance, so
     * removals here are visible to the mapped items.
     */
    val recipesWithScheduleOverlay = HashMap<Int, Date>()
    val recipeWithScheduleOverlayDisabled = ArrayList<Int>()
    /**
     * Exposed through the trackedRecipeScheduleStartOverlay getter as the same list instance, so
     * callers mutate this list in place.
     */
    private val trackedRecipeScheduleStartOverlayList = arrayListOf<Int>()
    private val trackedRecipeScheduleFinishOverlayList = arrayListOf<Int>()
    override val cardImpressionsMap = SparseBooleanArray()


    var error: SingleLiveEvent<Throwable> = SingleLiveEvent()
    val confirmUnYum = SingleLiveEvent<CollectionNavigator.ConfirmUnYumListener>()
    val yummedEvent = SingleLiveEvent<YumEvent>()
    val showSchedulling = SingleLiveEvent<ScheduleDateTimePicker.Builder>()
    val requestPermission = SingleLiveEvent<PermissionsListener>()
    /**
     * Set from onRecipesUpdated to whether recipes is empty after each update.
     */
    val isShowEmptyList = MutableLiveData(false)
    val onRecipeItemSelectedEvent = SingleLiveEvent<GridItemSelectedEvent>()
    val onRecipeSourceSelected = SingleLiveEvent<SourceSelectedEvent>()
    /**
     * Filled by subclasses or the mapper; every bubble, drawer, feature-access and video pass
     * below iterates this list.
     */
    val recipes: ObservableList<RecipeItemTypeUI> = ObservableArrayList()
    val addToMealPlanEvent = SingleLiveEvent<Boolean>()

    abstract override fun addScreenParamsForTracking(event: AnalyticsEvent)
    abstract override fun getAnalyticsActiveViewType(): AnalyticsConstants.ViewType
    override fun setAnalyticsActiveViewType(viewType: AnalyticsConstants.ViewType) {}

    val showRecipeDetails = ObservableBoolean(true)
    val shouldAutoplayVideo = ObservableBoolean(true)
    /**
     * Holds 0 until a guided or connected bubble is shown, then the recipeHashCode of that item,
     * so from then on only that item can show either bubble; nothing in this class sets it back to
     * 0.
     */
    private val guidedConnectedBubbleShownForRecipeId = ObservableInt()
    /**
     * Being lazy, it reads listFeatureType on first use instead of during base construction, when
     * a subclass's overriding property may not be initialized yet. Only SEARCH and HOME lists run
     * checkBubbles.
     */
    private val areHelpBubblesSupported: Boolean by lazy {
        listFeatureType == RecipeListFeature.SEARCH || listFeatureType == RecipeListFeature.HOME
    }

    //End Declaration of LiveData fields

    //Start Declaration of data fields

    abstract override val listFeatureType: RecipeListFeature

    /**
     * Built on first use for the same reason as areHelpBubblesSupported, because it reads
     * listFeatureType, proAnalyticsData and getAnalyticsActiveViewType from the subclass. It
     * receives the live overlay map and list plus the events, so the item models it creates write
     * straight into this view model's state.
     */
    val recipeMapper: RecipeListToUIList by lazy {
        RecipeListToUIList(
            getApplication<Application>(),
            featureRepo,
            mealPlannerRepo,
            recipeListRefreshRepo,
            recipeRepo,
            accountRepo,
            bubbleRepo,
            collectionRepo,
            error,
            proPaywallUI,
            confirmUnYum,
            yummedEvent,
            listFeatureType,
            proAnalyticsData,
            recipesWithScheduleOverlay,
            recipeWithScheduleOverlayDisabled,
            this,
            this,
            showSchedulling,
            requestPermission,
            this,
            showRecipeDetails,
            shouldAutoplayVideo,
            this,
            getAnalyticsActiveViewType(),
            addToMealPlanEvent
        )
    }

    abstract override val proAnalyticsData: ProAnalyticsData

    //Start Declaration of binding fields

    private val chosenVideoSubject: PublishSubject<Int> = PublishSubject.create()

    /**
     * Returns the backing list itself rather than a copy.
     */
    override val trackedRecipeScheduleStartOverlay: ArrayList<Int>
        get() {
            return trackedRecipeScheduleStartOverlayList
        }

    override val trackedRecipeScheduleFinishOverlay: ArrayList<Int>
        get() {
            return trackedRecipeScheduleFinishOverlayList
        }

    //End Declaration of binding fields

    //End Declaration of data fields


    //Start of override methods

    override val chosenVideoListener: RecipeListBinding.ChosenVideoListener get() {
        return this
    }

    override val runMode: MoreRecipesType get() {
        return MoreRecipesType.MODE_RELATED_VIEW_MORE
    }

    override fun isAuthenticated(): Boolean {
        return authRepo.isConnected
    }

    /**
     * Reports the flag kept by setListRefreshing, including its 300 ms tail.
     */
    override fun isListRefreshing(): Boolean {
        return isRecipeListRefreshing
    }

    override fun onNewCollectionAdded() {
        // Only RecipeItemUI entries have a collection drawer; other item types are skipped.
        recipes.forEach {
            if (it is RecipeItemUI) {
                it.collectionDrawerUI.reloadDrawerData()
            }
        }
    }

    /**
     * Re-evaluates every item's bubbles so that another eligible bubble can take the closed one's
     * place.
     */
    override fun onBubbleClosed() {
        checkBubbles()
    }

    /**
     * A yum can change what bubbleRepo reports, so the bubbles are recomputed.
     */
    override fun onYummed() {
        checkBubbles()
    }

    override fun onFeatureAccessChanged(featuresAccess: FeaturesAccess) {
        // Unlike the drawer passes, this reaches every item type.
        recipes.forEach {
            it.onFeatureAccessChanged(featuresAccess)
        }
    }

    override fun getUnlockProEvent(): SingleLiveEvent<ProUnlockRequestEvent> {
        return proPaywallUI.unlockProEvent
    }

    override fun onUserConnectedChanged(newConnected: Boolean) {
    }

    /**
     * super.onCleared runs first, then both subscriptions are disposed, so no pending yum or
     * throttled position reaches the list afterwards.
     */
    override fun onCleared() {
        super.onCleared()
        pendingYumDisposable?.dispose()
        disposable.dispose()
    }

    //End of override methods

    //Start Lifecycle callbacks methods
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun checkSettings() {
        // Autoplay is off on tablets whatever the facilitation setting is. Because the value is
        // observable, bound views update on each resume.
        shouldAutoplayVideo.set(!appStateProvider.isTablet && facilitationRepo.shouldAutoplayVideo())
    }
    //End Lifecycle callbacks methods

    //Start Declare init method

    init {
        // Pending yums are tracked on the main thread. An error is only logged, and under RxJava
        // rules it ends this subscription, so later pending yums are not tracked.
        pendingYumDisposable = collectionRepo.pendingYumUpdates()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { pendingYum -> trackYumEvent(pendingYum) },
                { e -> yLog.e("Consume pending yum error: " + e.message + "}") }
            )

        // Called here as well as on resume, so shouldAutoplayVideo is correct before the first
        // resume and before onRecipesUpdated reads it.
        checkSettings()
        // throttleLast emits only the newest position in each 300 ms window, so a fast series of
        // setCurrentChosenItem calls marks a single item. The handler runs on the main thread.
        disposable.add(
            chosenVideoSubject
                .throttleLast(300, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { position -> handleCurrentChosenItem(position) }
        )
    }


    //End Declare init method


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun checkRecipeScheduleChanges() {
        // The flag is cleared only after reloadList has been called, so each pending schedule
        // notification triggers one reload per resume.
        if (recipeListRefreshRepo.hasPendingScheduleRecipeNotification()) {
            reloadList()
            recipeListRefreshRepo.clearPendingScheduleRecipeNotification()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun closeDrawerImmediate() {
        // If the list changes during iteration, the exception stops the pass and the remaining
        // drawers stay as they are.
        try {
            recipes.forEach {
                if (it is RecipeItemUI) {
                    // Passes false, where closeDrawerIfOpen passes true.
                    it.collectionDrawerUI.closeDrawerIfOpen(false)
                }
            }
        } catch (e: ConcurrentModificationException) {
            // ignore
        }
    }

    /**
     * When an override returns true, onRecipeSourceSelected posts nothing.
     */
    open fun isRecipeSourceCreationProfileItem(): Boolean {
        return false
    }

    /**
     * Builds a yum event from the pending recipe's id and sends it, with the stored tracking data,
     * this view model and the current view type, to the collections tracking helper.
     */
    private fun trackYumEvent(pendingYum: PendingYum) {
        val recipeId = pendingYum.pendingYumRecipe.id
        CollectionsTrackingHelper.handleYumEvent(
            YumEvent.yum(true, recipeId, false),
            pendingYum.pendingYumTrackingData,
            pendingYum.pendingYumRecipe,
            this,
            getAnalyticsActiveViewType()
        )
    }

    /**
     * The base version does nothing; checkRecipeScheduleChanges depends on an override to actually
     * reload.
     */
    override fun reloadList() {
    }

    open fun closeDrawerIfOpen() {
        recipes.forEach {
            if (it is RecipeItemUI) {
                it.collectionDrawerUI.closeDrawerIfOpen(true)
            }
        }
    }

    override fun onRecipeSourceSelected(recipeItem: RecipeItemTypeUI) {
        val isRecipeSourceProfileCreationEnabled = isRecipeSourceCreationProfileItem()
        if (!isRecipeSourceProfileCreationEnabled) {
            // RecipeItemUI passes its own pro flag, VideoItemUI always passes false, and any other
            // item type results in a null value being posted.
            val sourceSelectedEvent: SourceSelectedEvent? = when (recipeItem) {
                is RecipeItemUI -> SourceSelectedEvent(
                    recipeItem.profileName,
                    recipeItem.recipeId,
                    recipeItem.isProRecipe
                )
                is VideoItemUI -> SourceSelectedEvent(
                    recipeItem.profileName,
                    recipeItem.recipeId,
                    false
                )
                else -> null
            }
            onRecipeSourceSelected.postValue(sourceSelectedEvent)
        }
    }

    /**
     * Recipe and guided items go through the paywall. The selection event is posted only from the
     * lambda, so whether and when it fires is up to proPaywallUI.onPaywallActionSelected. Other
     * item types post straight away.
     */
    override fun onRecipeSelected(recipeItem: RecipeItemTypeUI) {
        if (recipeItem is RecipeItemUI) {
            // Only this branch passes itemPosition into the event.
            val recipeItemSelectedEvent = GridItemSelectedEvent(
                recipeItem,
                viewType = getAnalyticsActiveViewType(),
                recipeSourceFilter = getRecipeSourceFilter(recipeItem),
                itemPosition = recipeItem.itemPosition
            )
            // also returns the same shared proAnalyticsData object, so contentId changes on the
            // subclass's instance, not on a copy.
            val trackingData = proAnalyticsData.also { it.contentId = recipeItem.recipeId }
            val paywallEvent = ProPaywallActionEvent(
                { onRecipeItemSelectedEvent.postValue(recipeItemSelectedEvent) },
                recipeItem.paywallAccessType,
                trackingData
            )
            proPaywallUI.onPaywallActionSelected(paywallEvent)
        } else if (recipeItem is GuidedItemUI) {
            val recipeItemSelectedEvent = GridItemSelectedEvent(
                recipeItem,
                viewType = getAnalyticsActiveViewType(),
                recipeSourceFilter = getRecipeSourceFilter(recipeItem)
            )
            proAnalyticsData.contentId = recipeItem.recipeId
            val paywallEvent = ProPaywallActionEvent(
                { onRecipeItemSelectedEvent.postValue(recipeItemSelectedEvent) },
                recipeItem.paywallAccessType,
                proAnalyticsData
            )
            proPaywallUI.onPaywallActionSelected(paywallEvent)
        } else {
            val recipeItemSelectedEvent = GridItemSelectedEvent(
                recipeItem,
                viewType = getAnalyticsActiveViewType(),
                recipeSourceFilter = getRecipeSourceFilter(recipeItem)
            )
            onRecipeItemSelectedEvent.postValue(recipeItemSelectedEvent)
        }
    }


    /**
     * Unlike onRecipeSelected, no paywall check is made, and the click type is passed along for
     * tracking.
     */
    override fun onItemSelected(recipeItem: RecipeItemTypeUI, clickType: String?) {
        onRecipeItemSelectedEvent.postValue(
            GridItemSelectedEvent(
                recipeItem,
                viewType = getAnalyticsActiveViewType(),
                trackingClickType = clickType,
                recipeSourceFilter = getRecipeSourceFilter(recipeItem)
            )
        )
    }


    private fun getRecipeSourceFilter(recipeItem: RecipeItemTypeUI): String? {
        // In SEARCH every item gets the current query as its filter; other lists use each item's
        // own recipeSourceFilter.
        return when (listFeatureType) {
            RecipeListFeature.SEARCH -> currentSearchQuery
            else -> recipeItem.recipeSourceFilter
        }
    }

    open val currentSearchQuery: String
        get() = ""

    open fun onRecipesUpdated(
        mappedType: RecipeListMappedType,
        offset: Int
    ) {
        yLog.v("postRecipeList()")
        // Only a freshly mapped list with autoplay enabled selects position 0. Because the choice
        // passes through the 300 ms throttle, the first video starts up to 300 ms later.
        if (mappedType == RecipeListMappedType.RECIPE_LIST_NEW
            && shouldAutoplayVideo.get()
        ) {
            setCurrentChosenItem(0)
        }

        // postValue allows this to be called off the main thread.
        isShowEmptyList.postValue(recipes.isEmpty())
        checkBubbles()
    }

    /**
     * Example: setListRefreshing(false) starts a 300 ms timer. If setListRefreshing(true) comes
     * 100 ms later, it disposes that timer and sets the flag, so the flag never drops to false in
     * between.
     */
    fun setListRefreshing(refreshing: Boolean) {
        refreshTimerDisposable?.dispose()
        if (refreshing) {
            isRecipeListRefreshing = true
        } else {
            refreshTimerDisposable = Single.timer(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe { _ ->
                    isRecipeListRefreshing = false
                }
        }
    }

    override fun setCurrentChosenItem(position: Int) {
        yLog.v(">>> setCurrentChosenItem $position")
        // Goes through chosenVideoSubject instead of applying the position directly, so only the
        // last position in each throttle window reaches handleCurrentChosenItem.
        chosenVideoSubject.onNext(position)
    }

    private fun handleCurrentChosenItem(position: Int) {
        // Example: with five items and position 2, index 2 is set playing and all others are set
        // not playing. A position outside the list, such as -1, stops every video.
        recipes.forEachIndexed { index, item ->
            if (item is RecipeItemUI) {
                item.videoModel.setCurrentPlayingVideo(index == position)
            } else if (item is VideoItemUI) {
                item.videoModel.setCurrentPlayingVideo(index == position)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun checkBubbles() {
        yLog.d("checkBubbles()")
        if (!areHelpBubblesSupported) {
            return
        }
        // Used to find the last item of the first row, which is where the yum bubble goes.
        val numColumns: Int = appStateProvider.numberOfColumns
        try {
            // Guided has priority: connected is suppressed by guided, yum by guided or connected,
            // and collect by any of the three, so an item shows at most one bubble.
            recipes.forEachIndexed { itemIndex, recipeItem ->
                if (recipeItem is RecipeItemUI) {
                    val shouldShowGuidedBubble = shouldDisplayBubbleForGuided(recipeItem)
                    val shouldShowConnectedBubble = shouldDisplayBubbleForConnected(recipeItem)
                    val shouldShowYumBubble = shouldDisplayYumsBubble(itemIndex, numColumns)
                    // Looked up per item by recipeHashCode, unlike the yum bubble, which depends
                    // only on position.
                    val shouldShowCollectBubble = bubbleRepo.shouldShowCollectBubble(recipeItem.recipeHashCode)

                    setGuidedBubble(recipeItem, shouldShowGuidedBubble)
                    setConnectedBubble(recipeItem, shouldShowGuidedBubble, shouldShowConnectedBubble)
                    setYumHelpBubble(
                        recipeItem,
                        shouldShowYumBubble,
                        shouldShowGuidedBubble,
                        shouldShowConnectedBubble
                    )
                    setCollectBubble(
                        recipeItem,
                        shouldShowCollectBubble,
                        shouldShowGuidedBubble,
                        shouldShowConnectedBubble,
                        shouldShowYumBubble
                    )
                }
            }
        } catch (e: ConcurrentModificationException) {
            // If the list changes mid-pass, the remaining items keep their previous bubble state
            // until the next checkBubbles call.
            yLog.d("checkBubbles: list changed in the meantime, not a problem", e)
        }
    }

    private fun shouldDisplayBubbleForGuided(recipeItem: RecipeItemUI): Boolean {
        // Pro recipes never get the guided bubble. The last clause means the slot is either
        // unclaimed (0) or already held by this item.
        return recipeItem.isGuided && !recipeItem.isProRecipe
                && bubbleRepo.shouldShowGuidedBubble()
                && (guidedConnectedBubbleShownForRecipeId.get() == 0 || guidedConnectedBubbleShownForRecipeId.get() == recipeItem.recipeHashCode)
    }

    private fun shouldDisplayBubbleForConnected(recipeItem: RecipeItemUI): Boolean {
        return recipeItem.isConnected
                && bubbleRepo.shouldShowConnectedBubble()
                && (guidedConnectedBubbleShownForRecipeId.get() == 0 || guidedConnectedBubbleShownForRecipeId.get() == recipeItem.recipeHashCode)
    }

    private fun shouldDisplayYumsBubble(itemIndex: Int, numColumns: Int): Boolean {
        // Example: with 3 columns only index 2 qualifies; with 1 column only index 0.
        return itemIndex == numColumns - 1
                && bubbleRepo.shouldShowYumsBubble()
    }

    private fun setCollectBubble(
        recipeItem: RecipeItemUI,
        shouldShowCollectBubble: Boolean,
        shouldShowGuidedBubble: Boolean,
        shouldShowConnectedBubble: Boolean,
        isHelpBubbleShown: Boolean
    ) {
        // Any reason to hide wins. Hiding a bubble that was visible also drops the item's entry
        // from recipesWithScheduleOverlay.
        if ((listFeatureType != RecipeListFeature.HOME && listFeatureType != RecipeListFeature.SEARCH)
            || shouldShowGuidedBubble || shouldShowConnectedBubble || isHelpBubbleShown || !shouldShowCollectBubble
        ) {
            yLog.v("setCollectBubble:   false")
            if (recipeItem.isCollectHelpBubbleVisible.get()) {
                recipesWithScheduleOverlay.remove(recipeItem.recipeHashCode)
            }
            recipeItem.isCollectHelpBubbleVisible.set(false)
        } else {
            yLog.d("setCollectBubble  =>true")
            recipeItem.isCollectHelpBubbleVisible.set(true)
            // On every pass where the bubble qualifies, it is marked displayed in the repo and a
            // show is tracked.
            bubbleRepo.setCollectBubbleDisplayed(recipeItem.recipeHashCode)
            BubblesTrackingHelper.trackBubbleShow(listFeatureType, "collect")
        }
    }

    private fun setYumHelpBubble(
        recipeItem: RecipeItemUI,
        shouldShowYumBubble: Boolean,
        shouldShowGuidedBubble: Boolean,
        shouldShowConnectedBubble: Boolean
    ) {
        // Unlike the other bubbles, the yum bubble is limited to HOME.
        if (listFeatureType != RecipeListFeature.HOME
            || shouldShowGuidedBubble || shouldShowConnectedBubble || !shouldShowYumBubble
        ) {
            yLog.v("setYumHelpBubble:   false")

            recipeItem.isYumHelpBubbleVisible.set(false)
        } else {
            yLog.d("setYumHelpBubble  =>true")
            recipeItem.isYumHelpBubbleVisible.set(true)
            bubbleRepo.setYumBubbleDisplayed()
            BubblesTrackingHelper.trackBubbleShow(listFeatureType, "yum")
        }
    }

    private fun setConnectedBubble(
        recipeItem: RecipeItemUI,
        shouldShowGuidedBubble: Boolean,
        shouldShowConnectedBubble: Boolean
    ) {
        if ((listFeatureType != RecipeListFeature.HOME && listFeatureType != RecipeListFeature.SEARCH)
            || shouldShowGuidedBubble || !shouldShowConnectedBubble
        ) {
            yLog.v("setConnectedBubble: false")
            recipeItem.isConnectedBubbleVisible.set(false)
        } else {
            yLog.d("setConnectedBubble  =>true")
            // Claims the shared slot before showing the bubble, so the shouldDisplay checks reject
            // the other items from then on.
            guidedConnectedBubbleShownForRecipeId.set(recipeItem.recipeHashCode)
            recipeItem.isConnectedBubbleVisible.set(true)
        }
    }

    private fun setGuidedBubble(recipeItem: RecipeItemUI, shouldShowGuidedBubble: Boolean) {
        if ((listFeatureType != RecipeListFeature.HOME && listFeatureType != RecipeListFeature.SEARCH)
            || !shouldShowGuidedBubble
        ) {
            yLog.v("setGuidedBubble:    false")
            recipeItem.isGuidedBubbleVisible.set(false)
        } else {
            yLog.d("setGuidedBubble   =>true")
            // Runs before setConnectedBubble for the same item, so the connected check in this
            // pass already sees the claim.
            guidedConnectedBubbleShownForRecipeId.set(recipeItem.recipeHashCode)
            recipeItem.isGuidedBubbleVisible.set(true)
        }
    }
}
