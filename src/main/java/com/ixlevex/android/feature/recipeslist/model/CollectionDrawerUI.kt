/*
 * Runs the recipe drawer, where a user yums a recipe, files it into collections, creates a new
 * collection, and adds the recipe to the meal plan or removes it. Building the object loads the
 * data: all collections are zipped with this recipe's memberships into an observable list that
 * starts with the add-collection row, collection names are cached for validation, and meal-plan
 * membership sets the meal-plan label. Yum and collection toggles change observable state before
 * calling the repo and restore it on error. isYummed, yumCount and each collection's hasRecipe
 * flag are shared by the yum, collection and meal-plan paths, and isInCollections is recomputed
 * from the list after changes.
 */
package com.ixlevex.android.feature.recipeslist.model

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.ixlevex.android.R
import com.ixlevex.android.analytics.MealPlannerTrackingHelper
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.CollectionRepo
import com.ixlevex.android.data.MealPlannerRepo
import com.ixlevex.android.data.ProFeature
import com.ixlevex.android.data.RecipeListRefreshRepo
import com.ixlevex.android.data.feature.collection.model.CollectionEntity
import com.ixlevex.android.data.feature.featureaccess.model.AccessLevel
import com.ixlevex.android.data.feature.featureaccess.model.FeaturesAccess
import com.ixlevex.android.data.feature.mealplanner.model.MealPlan
import com.ixlevex.android.data.feature.mealplanner.model.MealPlanItem
import com.ixlevex.android.data.feature.recipe.model.PendingYum
import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.data.feature.recipe.model.RecipeType
import com.ixlevex.android.data.reactive.NonNullLiveData
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.feature.collection.model.CollectionDrawerItemUI
import com.ixlevex.android.feature.collection.model.CollectionDrawerItemUI.AddCollectionUI
import com.ixlevex.android.feature.collection.model.CollectionDrawerItemUI.CollectionUI
import com.ixlevex.android.feature.collection.model.CollectionDrawerListener
import com.ixlevex.android.feature.collection.model.mapper.CollectionEntityToDrawerItemUIMapper
import com.ixlevex.android.feature.collection.model.mapper.CollectionNameValidator
import com.ixlevex.android.feature.collection.navigator.CollectionNavigator
import com.ixlevex.android.feature.pro.model.ProPaywallActionEvent
import com.ixlevex.android.feature.pro.model.ProPaywallUI
import com.ixlevex.android.storage.AppDataSource
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanActionType
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanFromType
import com.ixlevex.android.tracking.data.model.pro.ProAnalyticsData
import com.ixlevex.android.util.StringUtils
import com.ixlevex.android.util.schedulerecipe.ScheduleRecipeUtils
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Acts as the drawer items' listener and, for the unyum confirmation, passes itself through
 * confirmUnYum so the screen can call onUnYumConfirmed back. recipeId keys yum and collection
 * calls, while plannerRecipeId keys meal-plan lookups. yumCount is a var because this class
 * adjusts it locally by one per yum or unyum.
 */
class CollectionDrawerUI(
    val app: Application,
    val collectionRepo: CollectionRepo,
    val mealPlannerRepo: MealPlannerRepo,
    val recipeListRefreshRepo: RecipeListRefreshRepo,
    private val proPaywallUI: ProPaywallUI,
    private val error: SingleLiveEvent<Throwable>,
    private val confirmUnYum: SingleLiveEvent<CollectionNavigator.ConfirmUnYumListener>,
    override val recipeId: String,
    val plannerRecipeId: String,
    val numberOfServings : Int,
    private val recipeType: RecipeType? = null,
    private val yummedEvent: SingleLiveEvent<YumEvent>,
    var yumCount: Int,
    val proAnalyticsData: ProAnalyticsData,
    val onDrawerEventListener: OnDrawerEventListener? = null,
    val isYummableRecipe: Boolean,
    val isAddToMealPlanEligible: Boolean,
    private val addToMealPlanEvent: SingleLiveEvent<Boolean>,
    val recipe: Recipe
) : CollectionDrawerListener, CollectionNavigator.ConfirmUnYumListener {
    private val yLog: YLog = YLog.getLogger(this)

    /**
     * After a load, index 0 holds addCollectionUI and the drawer items follow; closeEditMode
     * depends on that order.
     */
    val collections = ObservableArrayList<CollectionDrawerItemUI>()
    /**
     * One instance is reused across reloads, so the typed name and the edit-mode flags stay on the
     * same object.
     */
    private val addCollectionUI: AddCollectionUI = AddCollectionUI()
    /**
     * Kept so a new load can dispose the one still running.
     */
    private var loadingCollectionsDisposable: Disposable? = null
    val isYummed = ObservableBoolean()
    val isRecipeInMealPlan = ObservableBoolean()
    val animateYum = SingleLiveEvent<Boolean>()
    /**
     * Holds a string resource id, not text; onMealPlanSelected resolves it for analytics.
     */
    val addToMealPlannerTextRes = ObservableInt(R.string.collections_add_to_meal_plan)
    val addToYumsTextRes = ObservableInt(R.string.collections_add_to_yums)

    /**
     * Set from outside; closeDrawerIfOpen reads it to decide whether to post a close.
     */
    @JvmField
    var isDrawerOpen = false

    /**
     * Filled asynchronously by reloadDrawerData; until that emits, validation sees an empty list
     * of existing names.
     */
    private var collectionNames: List<String> = emptyList()
    /**
     * Remembers where a pending unyum came from, because the confirmation arrives later through
     * onUnYumConfirmed without that argument.
     */
    private var isYumActionFromCheckBox = false

    val isInCollections = NonNullLiveData(false)
    val closeDrawer = SingleLiveEvent<Boolean>()
    val isPaywallLocked = ObservableBoolean()
    val yumsCountLabel = ObservableField<String>()

    init {
        reloadDrawerData()
    }

    /**
     * Starts three independent requests whose results can arrive in any order: the drawer list,
     * the cached names for validation, and meal-plan membership.
     */
    fun reloadDrawerData() {
        updateCollections()
        collectionRepo.currentCollections
            .map { res -> res.collection.map { it.collectionName } }
            .subscribe(
                { names -> collectionNames = names },
                { e -> yLog.e("getAllCollections", e) }
            )
        updateYumCountLabel()
        // When not eligible, isRecipeInMealPlan stays false and the meal-plan label keeps its
        // initial text.
        if (isAddToMealPlanEligible)
            mealPlannerRepo.getMealPlanItemsFor(plannerRecipeId).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { recipeMealPlans -> onRecipeMealPlansReceived(recipeMealPlans) },
                    { e -> yLog.e("getRecipeMealPlans", e) })
    }

    /**
     * The open check runs on the calling thread, but the close event and keyboard handling are
     * posted to the main looper and run after the current message.
     */
    fun closeDrawerIfOpen(animated: Boolean) {
        if (isDrawerOpen) {
            Handler(Looper.getMainLooper()).post {
                closeDrawer.value = animated
                closeKeyboardIfEditModeActive()
            }
        }
    }

    /**
     * Acts only while the add-collection row is in edit mode; it hides the keyboard and leaves
     * that mode.
     */
    fun closeKeyboardIfEditModeActive() {
        if (addCollectionUI.isShowAddCollection.get()) {
            hideKeyboard()
            closeEditMode()
        }
    }

    private fun updateYumCountLabel() {
        yumsCountLabel.set(StringUtils.getFormatedYumsNumber(yumCount))
    }

    private fun updateCollections() {
        yLog.d("updateCollections()")
        // Disposing the previous load keeps a slower earlier result from overwriting a newer list.
        if (loadingCollectionsDisposable != null) {
            loadingCollectionsDisposable?.dispose()
        }

        // zip waits for both the full collection list and this recipe's collections, and the
        // mapper combines them into drawer items. The mapper is also handed isYummed and
        // addToYumsTextRes. The work runs on io and is delivered on main because collections is
        // bound to the UI.
        loadingCollectionsDisposable = Single.zip(
            collectionRepo.currentCollections.map { it.collection },
            collectionRepo.getRecipeCollections(recipeId),
            CollectionEntityToDrawerItemUIMapper(
                isYummed = isYummed,
                addToYumsTextRes = addToYumsTextRes
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { uiItems -> onCollectionsReceived(uiItems) },
                { e -> yLog.e("updateCollections", e) })
    }

    /**
     * Builds a validator on each call, so it checks against the names cached at that moment and is
     * given the error event.
     */
    private fun isCollectionNameValid(inputText: String): Boolean {
        return CollectionNameValidator(
            app,
            error,
            null,
            collectionNames
        ).apply(inputText)
    }

    /**
     * Rebuilds the list in a fixed order, with the add row first and then the mapped items, then
     * recomputes membership from the new items.
     */
    private fun onCollectionsReceived(uiItems: List<CollectionDrawerItemUI>) {
        yLog.d("onCollectionsReceived()")
        collections.clear()
        collections.add(addCollectionUI)
        collections.addAll(uiItems)
        isInCollections.value = isInAnyCollection()
    }

    /**
     * Sets the refresh flags only when the recipe is currently yummed; meal-plan actions call this
     * too.
     */
    private fun notifyRecipeListRefresh() {
        if (isYummed.get()) {
            recipeListRefreshRepo.enableShowRefreshOnYumFlags()
        }
    }

    fun onYumButtonSelected() {
        onYumSelected(false)
    }

    /**
     * Unyumming a recipe that sits in any collection needs confirmation, so the origin is stored
     * and this object is sent through confirmUnYum. Every other case toggles at once.
     */
    fun onYumSelected(isFromCheckBox: Boolean) {
        yLog.d("onYumSelected()")
        if (isYummed.get() && isInAnyCollection()) {
            isYumActionFromCheckBox = isFromCheckBox
            confirmUnYum.value = this
        } else {
            // wasYummed is captured before the flip so both callbacks use the requested value.
            // Example: wasYummed false sets isYummed true and requests yumRecipe(true); success
            // calls onYumSuccess(true, …), while failure sets isYummed back to false and
            // onYummError resets the animation and label from it.
            val wasYummed = isYummed.get()
            isYummed.set(!wasYummed)
            animateYum.value = isYummed.get()
            addToYumsTextRes.set(if (isYummed.get()) R.string.collections_yummed else R.string.collections_add_to_yums)
            collectionRepo.yumRecipe(!wasYummed, recipeId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onYumSuccess(!wasYummed, isFromCheckBox) },
                    { throwable ->
                        isYummed.set(wasYummed)
                        onYummError(throwable)
                    })
        }
    }

    /**
     * The isYummed parameter shadows the field. An unyum clears hasRecipe on every CollectionUI
     * locally and lowers the count, for example 5 to 4. A yum raises it by one.
     */
    private fun onYumSuccess(isYummed: Boolean, isFromCheckBox: Boolean) {
        yLog.d("recipe Yummed")
        if (!isYummed) {
            for (collection in collections) {
                if (collection is CollectionUI) {
                    collection.hasRecipe.set(false)
                }
            }
            yumCount--
        } else {
            yumCount++
        }
        notifyRecipeListRefresh()
        postYumEvent(YumEvent.yum(isYummed, recipeId, isFromCheckBox))
        updateYumCountLabel()
        // Recomputed because an unyum has just cleared every collection flag.
        isInCollections.value = isInAnyCollection()
    }

    /**
     * Reached only after the user confirms, so it always requests an unyum. wasYummed is used only
     * to roll back on failure, and it uses the origin stored by onYumSelected.
     */
    override fun onUnYumConfirmed() {
        yLog.d("unYumRecipeConfirmed()")
        val wasYummed = isYummed.get()
        isYummed.set(false)
        addToYumsTextRes.set(if (isYummed.get()) R.string.collections_yummed else R.string.collections_add_to_yums)
        animateYum.value = isYummed.get()
        collectionRepo.yumRecipe(false, recipeId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onYumSuccess(false, isYumActionFromCheckBox) },
                { throwable ->
                    isYummed.set(wasYummed)
                    onYummError(throwable)
                })
    }


    private fun onYummError(t: Throwable) {
        yLog.d("onYummError()")
        error.value = t
        // Callers restore isYummed to its value from before the request; the animation and label
        // follow it here.
        animateYum.value = isYummed.get()
        addToYumsTextRes.set(if (isYummed.get()) R.string.collections_yummed else R.string.collections_add_to_yums)
    }

    /**
     * Flips hasRecipe first, and the new value chooses between add and remove. Example: false
     * becomes true, so the repo is asked to add; on error the flag is flipped back to false and
     * the error is published.
     */
    override fun onCollectionSelected(collection: CollectionUI) {
        yLog.d("onCollectionSelected()")

        collection.hasRecipe.set(!collection.hasRecipe.get())
        collectionRepo.addRemoveToCollection(
            isAddToCollection = collection.hasRecipe.get(),
            collectionUrl = collection.collectionUrl,
            recipeId = recipeId,
            recipeType
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onAddOrRemovedFromCollection(collection) },
                {
                    error.value = it
                    collection.hasRecipe.set(!collection.hasRecipe.get())
                }
            )
    }

    /**
     * The direct listener is called synchronously, while yummedEvent uses postValue and so can be
     * sent from any thread.
     */
    private fun postYumEvent(event: YumEvent) {
        onDrawerEventListener?.onYummed(event)
        yummedEvent.postValue(event)
    }

    fun setPendingYum(pendingYum: PendingYum) {
        collectionRepo.setPendingYum(pendingYum)
    }

    /**
     * If the recipe was not yummed, it is yummed locally through yumByCollection, even when the
     * collection change was a removal. The event's last argument records whether that implicit yum
     * happened.
     */
    private fun onAddOrRemovedFromCollection(collection: CollectionUI) {
        yLog.d("onAddOrRemovedFromCollection: completed")
        val wasYummed = isYummed.get()
        if (!wasYummed) yumByCollection()
        postYumEvent(
            YumEvent.addRemoveToCollection(
                collection.hasRecipe.get(),
                recipeId,
                collection.collectionUrl,
                collection.collectionName,
                !wasYummed
            )
        )
        isInCollections.value = isInAnyCollection()
    }

    /**
     * Changes local state only, with no yumRecipe call. It sets the yummed label and animation,
     * sets the refresh flags now that isYummed is true, and adds one to the count.
     */
    private fun yumByCollection() {
        isYummed.set(true)
        addToYumsTextRes.set(if (isYummed.get()) R.string.collections_yummed else R.string.collections_add_to_yums)
        animateYum.value = (true)
        notifyRecipeListRefresh()
        yumCount++
        updateYumCountLabel()
    }

    /**
     * Clears any earlier name and turns on both the input row and the keyboard for the tapped add
     * row.
     */
    override fun onCreateNewCollectionSelected(collection: AddCollectionUI) {
        yLog.d("onCreateNewCollectionSelected()")
        collection.newCollectionName.set("")
        collection.isShowAddCollection.set(true)
        collection.isShowKeyboard.set(true)
    }

    /**
     * Hides the keyboard before validating and sending the name.
     */
    override fun onDoneAction() {
        yLog.d("onDoneAction()")
        hideKeyboard()
        addNewCollection()
    }

    /**
     * A null name is treated as empty. An invalid name sends no request. The add row leaves edit
     * mode straight away in both cases, without waiting for the request.
     */
    private fun addNewCollection() {
        yLog.d("addNewCollection")
        if (isCollectionNameValid(addCollectionUI.newCollectionName.get() ?: "")) {
            collectionRepo.addCollection(
                addCollectionUI.newCollectionName.get() ?: "",
                "",
                recipeId,
                recipeType
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { collection -> onNewCollectionAdded(collection) },
                    { throwable -> error.value = throwable })
        }
        addCollectionUI.isShowAddCollection.set(false)
    }

    /**
     * Follows the same implicit-yum rule as collection toggles and also tells the drawer listener
     * that a collection was created. The event records whether the yum happened here.
     */
    private fun onNewCollectionAdded(collection: CollectionEntity) {
        yLog.d("onNewCollectionAdded")
        val wasYummed = isYummed.get()
        if (!wasYummed) yumByCollection()
        onDrawerEventListener?.onNewCollectionAdded()
        postYumEvent(
            YumEvent.createCollection(
                recipeId,
                collection.collectionUrl,
                collection.collectionName,
                !wasYummed
            )
        )
    }

    /**
     * Sets false and then forces a notification, so observers react even when the keyboard flag
     * was already false.
     */
    fun hideKeyboard() {
        yLog.d("hideKeyboard()")
        addCollectionUI.isShowKeyboard.set(false)
        addCollectionUI.isShowKeyboard.notifyChange() // to notify that it's the same value
    }

    /**
     * Checks only the first item, relying on the add row being at index 0; an empty list does
     * nothing.
     */
    fun closeEditMode() {
        yLog.d("closeEditMode()")
        val iterator: Iterator<CollectionDrawerItemUI> = collections.iterator()
        if (iterator.hasNext()) {
            val next = iterator.next()
            if (next is AddCollectionUI) {
                next.isShowAddCollection.set(false)
            }
        }
    }

    /**
     * Only CollectionUI items count, so the add row is skipped; an empty list gives false.
     */
    private fun isInAnyCollection(): Boolean {
        yLog.d("isInAnyCollection()")
        for (collection in collections) {
            if (collection is CollectionUI && collection.hasRecipe.get())
                return true
        }
        return false
    }

    /**
     * Records the current button text for analytics, then hands the add or remove Action to the
     * paywall handler together with the meal-planner feature.
     */
    fun onMealPlanSelected() {
        proAnalyticsData.ctaText = app.getString(addToMealPlannerTextRes.get())
        proPaywallUI.onPaywallActionSelected(
            ProPaywallActionEvent(
                action = getAddRemoveToMealPlanAction(),
                feature = ProFeature.FEATURE_MEAL_PLANNER,
                trackingData = proAnalyticsData
            )
        )
    }

    /**
     * The Action reads isRecipeInMealPlan when it runs, not when it is created. The listener hears
     * the expected outcome before the request finishes, and the error paths send the opposite
     * value.
     */
    private fun getAddRemoveToMealPlanAction(): Action {
        yLog.d("getAddRemoveToMealPlanAction")

        return Action {
            notifyRecipeListRefresh()
            if (isRecipeInMealPlan.get()) {
                removeRecipeFromMealPlan()
                onDrawerEventListener?.onMealPlanEvent(false)
            } else {
                addRecipeToMealPlan()
                onDrawerEventListener?.onMealPlanEvent(true)
            }
        }
    }

    /**
     * mergeArray completes only when both the 2-second timer and the deletion complete, so the
     * removing label shows for at least 2 seconds. Only the first planned item is deleted, and its
     * scheduled event follows. An empty lookup is filtered out and still completes as a removal.
     * On failure the label and listener return to in-plan.
     */
    private fun removeRecipeFromMealPlan() {
        yLog.d("removeRecipeFromMealPlan")
        addToMealPlannerTextRes.set(R.string.collection_removing_recipe_from_meal_plan)
        Completable.mergeArray(
            Completable.timer(2, TimeUnit.SECONDS),
            mealPlannerRepo
                .getMealPlanItemsFor(plannerRecipeId)
                .filter { it.isNotEmpty() }
                .flatMapCompletable {
                    mealPlannerRepo.deleteMealPlanItem(it.first().mealPlanId, it.first().mealPlanItemId)
                        .andThen(deleteScheduledRecipeEvent(recipe.id))
                }
        ).doOnComplete {
            MealPlannerTrackingHelper.trackRemoveRecipe(
                recipe = recipe,
                fromType = MealPlanFromType.RECIPE_CARD_DRAWER
            )
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onRecipeInMealPlanUpdated(false) },
                { error ->
                    notifyRecipeListRefresh()
                    onDrawerEventListener?.onMealPlanEvent(true)
                    onRecipeInMealPlanUpdated(true)
                    this.error.setValue(error)
                }
            )
    }

    /**
     * fromAction delays the lookup until subscription. With no stored event date, the Completable
     * completes without doing anything.
     */
    private fun deleteScheduledRecipeEvent(recipeId: String): Completable {
        return Completable.fromAction {
            val scheduledRecipe = AppDataSource.getInstance(app).getScheduledRecipeEventDate(recipeId)
            if (scheduledRecipe != null) {
                ScheduleRecipeUtils.removeEventWithId(
                    app,
                    scheduledRecipe.eventId,
                    scheduledRecipe.startTime.time.toInt()
                )
            }
        }
    }

    /**
     * The item is built before the request. zip holds the meal plan until the 2-second timer has
     * also fired, and the first component of MealPlan is destructured as the id passed to
     * addMealPlanRecipes. Tracking in doOnComplete runs before the switch to main. On error the
     * label and listener go back to not-in-plan.
     */
    private fun addRecipeToMealPlan() {
        yLog.d("addRecipeToMealPlan")
        val mappedMealPlanItem = listOf(getMappedMealPlanItem())
        addToMealPlannerTextRes.set(R.string.collection_adding_recipe_to_meal_plan)
        Single.zip(Single.timer(2, TimeUnit.SECONDS), mealPlannerRepo.mealPlan,
            BiFunction<Long, MealPlan, MealPlan> { _, mealPlan -> return@BiFunction mealPlan }
        )
            .flatMapCompletable { (id) ->
                mealPlannerRepo.addMealPlanRecipes(id, mappedMealPlanItem)
            }
            .doOnComplete {
                MealPlannerTrackingHelper.trackAddRecipe(
                    recipe = recipe,
                    fromType = MealPlanFromType.RECIPE_CARD_DRAWER
                )
                val actionCtaText = app.resources.getString(R.string.collections_add_to_meal_plan)
                MealPlannerTrackingHelper.trackRecipePromptViewCta(
                    promptLabel = actionCtaText,
                    promptAction = MealPlanActionType.MEAL_PLAN_PROMPT_ADD_RECIPE_ADD.mixpanel
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onRecipeInMealPlanUpdated(true)
                    handleYumAfterRecipeAddedToMealPlan()
                },
                { error ->
                    notifyRecipeListRefresh()
                    onDrawerEventListener?.onMealPlanEvent(false)
                    onRecipeInMealPlanUpdated(false)
                    this.error.setValue(error)
                }
            )
    }

    /**
     * Adding to the meal plan also yums a recipe that is not yet yummed, locally and without a
     * yumRecipe call. The event is marked as coming from the checkbox; an already yummed recipe is
     * left unchanged.
     */
    fun handleYumAfterRecipeAddedToMealPlan() {
        val wasYummed = isYummed.get()
        if (!wasYummed) {
            isYummed.set(true)
            addToYumsTextRes.set(if (isYummed.get()) R.string.collections_yummed else R.string.collections_add_to_yums)
            animateYum.value = (true)
            yumCount++
            notifyRecipeListRefresh()
            postYumEvent(YumEvent.yum(true, recipeId, true))
            updateYumCountLabel()
        }
    }

    /**
     * Always starts as not made, carries both ids, and uses the drawer's serving count.
     */
    private fun getMappedMealPlanItem(): MealPlanItem {
        return MealPlanItem(
            plannerRecipeId,
            recipeId,
            numberOfServings,
            isMade = false
        )
    }

    /**
     * Both null and an empty list mean not in the meal plan.
     */
    private fun onRecipeMealPlansReceived(recipeMealPlans: List<MealPlanItem>?) {
        yLog.d("onRecipeMealPlansReceived")
        onRecipeInMealPlanUpdated(!recipeMealPlans.isNullOrEmpty())
    }


    /**
     * ObservableBoolean.set notifies only on change, so notifyChange forces observers to run when
     * an error path restores the same value. addToMealPlanEvent is posted on every call, including
     * repeats.
     */
    fun onRecipeInMealPlanUpdated(isInMealPlan: Boolean) {
        yLog.d("onRecipeInMealPlanUpdated - isInMealPlan: $isInMealPlan ")
        isRecipeInMealPlan.set(isInMealPlan)
        isRecipeInMealPlan.notifyChange()
        if (isInMealPlan) {
            addToMealPlannerTextRes.set(R.string.collections_remove_from_meal_plan)
        } else {
            addToMealPlannerTextRes.set(R.string.collections_add_to_meal_plan)
        }
        addToMealPlanEvent.postValue(isInMealPlan)
    }

    /**
     * Only ON_PAYWALLED locks the meal-planner action; every other access level leaves it
     * unlocked.
     */
    fun onFeatureAccessChanged(featureState: FeaturesAccess) {
        YLog.debug("PaywallVMFeatureDelegate", "onFeatureAccessChanged: $featureState")
        isPaywallLocked.set(featureState.mealPlanner == AccessLevel.ON_PAYWALLED)
    }

}
