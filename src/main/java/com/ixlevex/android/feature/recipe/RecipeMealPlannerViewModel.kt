/*
 * Backs a recipe screen's meal-plan controls: it shows or hides the add/remove button, tracks
 * whether the recipe is in the user's meal plan, adds or removes it, and drives the pickers that
 * set or edit a cooking reminder. applyRecipe stores the recipe and runs refreshRecipeToMealPlan,
 * which also runs on every ON_RESUME. The refresh queries mealPlannerRepo, and its result flows
 * through onRecipeMealPlansReceived into onRecipeInMealPlanUpdated for button state and into
 * updateScheduleRecipeText for the schedule views. A tap goes to proPaywallUI, which is handed the
 * add/remove Action. isRecipeInMealPlan and isPaywallLocked together decide the button text and
 * icon. applyRecipe must be called before any tap handler, because those handlers read the
 * lateinit recipe without checking it.
 */
package com.ixlevex.android.feature.recipe

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.ixlevex.android.R
import com.ixlevex.android.IxlevexApp
import com.ixlevex.android.analytics.MealPlannerTrackingHelper
import com.ixlevex.android.analytics.ProTrackingHelper
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AccountRepo
import com.ixlevex.android.data.AuthRepo
import com.ixlevex.android.data.CollectionRepo
import com.ixlevex.android.data.FeatureRepo
import com.ixlevex.android.data.ProFeature
import com.ixlevex.android.data.ProSubscriptionRepo
import com.ixlevex.android.data.feature.featureaccess.model.AccessLevel
import com.ixlevex.android.data.feature.featureaccess.model.FeaturesAccess
import com.ixlevex.android.data.feature.mealplanner.model.MealPlan
import com.ixlevex.android.data.feature.mealplanner.model.MealPlanItem
import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.feature.permissions.PermissionsListener
import com.ixlevex.android.feature.pro.model.PaywallVMFeatureDelegate
import com.ixlevex.android.feature.pro.model.ProPaywallActionEvent
import com.ixlevex.android.feature.pro.model.ProPaywallUI
import com.ixlevex.android.feature.recipe.model.ScheduleRecipeUI
import com.ixlevex.android.storage.AppDataSource
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.abtesting.MixpanelTweaks
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanFromType
import com.ixlevex.android.ui.datetimepicker.ScheduleDateTimePicker
import com.ixlevex.android.ui.datetimepicker.SlideDateTimeListener
import com.ixlevex.android.util.schedulerecipe.ScheduleRecipeUtils
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Registered as a LifecycleObserver so the meal-plan state is queried again on resume. As the
 * PaywallVMFeatureDelegate passed to ProPaywallUI, it receives onFeatureAccessChanged and exposes
 * that object's unlock event.
 */
class RecipeMealPlannerViewModel(

    private val app: Application,
    accountRepo: AccountRepo,
    collectionRepo: CollectionRepo,
    val authRepo: AuthRepo,
    proRepo: ProSubscriptionRepo,
    private val featureRepo: FeatureRepo
) : AndroidViewModel(app), LifecycleObserver, PaywallVMFeatureDelegate {

    /**
     * Kept apart from the composite so each refresh can cancel the previous query before starting
     * a new one.
     */
    private var getRecipeMealPlansDisposable: Disposable? = null
    /**
     * Set only through applyRecipe; refreshRecipeToMealPlan is the only reader that checks
     * isInitialized.
     */
    lateinit var recipe: Recipe
    /**
     * Written only by onFeatureAccessChanged; while true, onRecipeInMealPlanUpdated shows the lock
     * icon instead of the add/remove icon and leaves the text unchanged.
     */
    private var isPaywallLocked= false
    /**
     * Read when the add/remove Action runs, to choose between removing and adding.
     */
    private var isRecipeInMealPlan = false
    /**
     * Shared with ProPaywallUI and disposed in onCleared.
     */
    private val disposable = CompositeDisposable()

    val proPaywallUI = ProPaywallUI(disposable, proRepo, featureRepo, authRepo, this)
    /**
     * The !! throws NullPointerException during construction if the provider returns null.
     */
    val mealPlannerRepo = IxlevexApp.getRepoProvider().provideMealPlannerRepository()!!
    val scheduleRecipeUI = ScheduleRecipeUI(app, accountRepo, collectionRepo, mealPlannerRepo)
    val scheduledTimeVisibility = ObservableBoolean()
    val rescheduleReviewVisibility = ObservableBoolean()
    /**
     * Starts with the "add" label until the first query result or a state change replaces it.
     */
    val addRemoveMealPlanText = ObservableField(getApplication<Application>().getString(R.string.collections_add_to_meal_plan))
    val addRemoveMealPlanImage = ObservableField<Int>()
    val appDataSource = AppDataSource.getInstance(app.getBaseContext())
    /**
     * One-shot events the view observes: navigation, login and permission requests, errors, and
     * picker builders.
     */
    val openMealPlanner = SingleLiveEvent<Unit>()
    val requestLogin = SingleLiveEvent<Void>()
    val addRemoveButtonEnabled = ObservableBoolean()
    val isAddToMealPlanVisible = ObservableBoolean(false)
    val onRecipeInMealPlanUpdated = SingleLiveEvent<Boolean>()
    val onRecipeReview = SingleLiveEvent<Void>()
    val error = SingleLiveEvent<Throwable>()
    val yLog = YLog.getLogger(this)
    val showScheduling = SingleLiveEvent<ScheduleDateTimePicker.Builder>()
    val requestPermission = SingleLiveEvent<PermissionsListener>()
    val scheduleOverlayText = ObservableField("")
    val onScheduleDialogVisibilityChange = SingleLiveEvent<Boolean>()

    override fun getUnlockProEvent() = proPaywallUI.unlockProEvent

    companion object {
        /**
         * In seconds; add and remove each zip with a timer of this length, so the in-progress
         * label stays visible for at least this long.
         */
        const val ANIMATION_DELAY: Long = 2
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun refreshRecipeToMealPlan() {
        yLog.d("refreshRecipeToMealPlan")
        // ON_RESUME can fire before applyRecipe, so an uninitialized recipe just hides the button.
        if (::recipe.isInitialized && recipe.isAddToMealPlanEligible()) {
            isAddToMealPlanVisible.set(true)
            // Dropping the old subscription stops an earlier, slower result from overwriting a
            // newer one.
            getRecipeMealPlansDisposable?.dispose()
            getRecipeMealPlansDisposable = mealPlannerRepo.getMealPlanItemsFor(recipe.getRecipeId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ recipeMealPlans -> onRecipeMealPlansReceived(recipeMealPlans) }
                    , { throwable -> yLog.e("getRecipeMealPlans", throwable) })
        } else {
            isAddToMealPlanVisible.set(false)
        }
    }

    fun applyRecipe(newRecipe: Recipe) {
        recipe = newRecipe
        refreshRecipeToMealPlan()
    }

    private fun onRecipeMealPlansReceived(recipeMealPlans: List<MealPlanItem>?) {
        yLog.d("onRecipeMealPlansReceived")
        // Both a null list and an empty list count as "not in the meal plan".
        onRecipeInMealPlanUpdated(!recipeMealPlans.isNullOrEmpty())
        updateScheduleRecipeText()
    }

    fun onAddRemoveToMealPlanSelected() {
        val addRemoveToMealPlanAction = getAddRemoveToMealPlanAction()
        val feature = ProFeature.FEATURE_MEAL_PLANNER
        // The current label is passed so the analytics data records whether the tap was an add or
        // a remove.
        val data = ProTrackingHelper.mapRecipeAddToMPAnalyticsData(recipe, addRemoveMealPlanText.get(), false)
        // The Action runs only if proPaywallUI invokes it; this method never runs it directly.
        proPaywallUI.onPaywallActionSelected(ProPaywallActionEvent(addRemoveToMealPlanAction, feature, data))
    }

    private fun getAddRemoveToMealPlanAction(): Action {
        yLog.d("getAddRemoveToMealPlanAction")
        // The Action is evaluated when it runs, so login state and isRecipeInMealPlan are read at
        // that moment, not at tap time.
        return Action {
            when {
                authRepo.isConnected -> {
                    // Stays disabled until onRecipeInMealPlanUpdated re-enables it on success or
                    // failure.
                    addRemoveButtonEnabled.set(false)
                    if (isRecipeInMealPlan) removeRecipeFromMealPlan() else addRecipeToMealPlan()
                }
                else -> requestLogin.call()
            }
        }
    }

    fun onEditRecipeScheduleSelected() {
        // Lookup uses recipe.getId(); with no stored event the method does nothing.
        val scheduledRecipeEvent = appDataSource.getScheduledRecipeEventDate(recipe.getId())

        if (scheduledRecipeEvent != null) {
            onScheduleDialogVisibilityChange.value = true
            val cal = Calendar.getInstance()
            // The upper bound is now plus the tweak's number of days; for example, 14 allows
            // picking up to two weeks ahead.
            cal.add(Calendar.DAY_OF_YEAR, MixpanelTweaks.pickerQueryInAdvanceDays.get())
            val maxDate = cal.time

            val onDateSetListener = object : SlideDateTimeListener {
                override fun onDateTimeSet(date: Date) {

                    // Every picker outcome only posts a permission request; the real work runs
                    // later in onPermissionsGranted.
                    requestPermission.value = object : PermissionsListener {
                        override fun onPermissionsGranted() {
                            // Passes the stored event's id, whereas scheduleRecipeAgain passes -1;
                            // tracking runs in map on the save result.
                            scheduleRecipeUI.saveEventToCalendar(recipe, date, scheduledRecipeEvent.eventId, AnalyticsConstants.ViewType.RECIPE)
                                .map { onSaveEventToCalendarResult ->
                                    MealPlannerTrackingHelper.onCookingReminderEdit(app, onSaveEventToCalendarResult, recipe,
                                        scheduledRecipeEvent.startTime, date, MealPlanFromType.RECIPE)
                                }.subscribe({ yLog.d("saveEventToCalendar done") }
                                    , { throwable -> yLog.e("saveEventToCalendar error", throwable) })

                            // The overlay text and the planner navigation are set at once, without
                            // waiting for the save to finish.
                            scheduleOverlayText.set(ScheduleRecipeUtils.mapRecipeScheduleTime(getApplication<Application>(), date))
                            openMealPlanner.call()
                        }
                    }
                }

                override fun onDateTimeDelete() {
                    requestPermission.value = object : PermissionsListener {
                        override fun onPermissionsGranted() {
                            MealPlannerTrackingHelper.trackRemoveCookingReminder(recipe, scheduledRecipeEvent.startTime, MealPlanFromType.RECIPE)
                            // Removal uses the stored event id and the start time converted with
                            // toInt.
                            ScheduleRecipeUtils.removeEventWithId(getApplication<Application>(), scheduledRecipeEvent.eventId, scheduledRecipeEvent.startTime.time.toInt())
                            // Hides the scheduled-time row right after removal is requested.
                            scheduledTimeVisibility.set(false)
                        }
                    }

                }

                override fun onDateTimeDismiss() {
                    // Only dismissal reports the dialog as hidden; the true was posted before the
                    // picker was shown.
                    onScheduleDialogVisibilityChange.value = false
                }

                override fun onDateTimeChanged(date: Date) {
                }

                override fun onDateTimeCancel() {
                    MealPlannerTrackingHelper.trackCookingReminderFailed(app, recipe, scheduledRecipeEvent.startTime, AnalyticsConstants.Action.CANCEL, MealPlanFromType.RECIPE, AnalyticsConstants.ViewType.RECIPE)
                }
            }

            // The view builds the picker from this builder: it opens on the stored eat time, uses
            // the recipe's direction time as the minimum delay, uses 5 as the increment interval,
            // and has edit mode on.
            showScheduling.value = ScheduleDateTimePicker.Builder()
                .setListener(onDateSetListener)
                .setInitialDate(scheduledRecipeEvent.eatTime)
                .setMinDateDelay(recipe.getDirectionTimeInSecondsForSchedule())
                .setMaxDate(maxDate)
                .setIncrementInterval(5)
                .setEditMode(true)
        }
    }

    private fun removeRecipeFromMealPlan() {
        yLog.d("removeRecipeFromMealPlan")
        addRemoveMealPlanText.set(getApplication<Application>().getString(R.string.collection_removing_recipe_from_meal_plan))
        // Pairs with the repo call in the zip below so the "removing" label lasts at least
        // ANIMATION_DELAY seconds.
        val fakeLoadingProgressObservable = Single.timer(ANIMATION_DELAY, TimeUnit.SECONDS)
        val removeRecipeObservable = mealPlannerRepo.getMealPlanItemsFor(recipe.getRecipeId())
            .flatMap { recipeMealPlans ->
                if (recipeMealPlans.isNotEmpty()) {
                    // Only the first matching item is deleted, then any stored reminder; if no
                    // items are found, the remove still counts as a success.
                    mealPlannerRepo.deleteMealPlanItem(recipeMealPlans[0].mealPlanId, recipeMealPlans[0].mealPlanItemId).andThen(deleteScheduledRecipeEvent(recipe.getId())).toSingle { "" }
                } else {
                    return@flatMap Single.just("")
                }
            }

        // Succeeds only after both the timer and the removal finish, so the wait is whichever
        // takes longer; an error in either reaches the error branch.
        Single.zip(fakeLoadingProgressObservable,
            removeRecipeObservable,
            BiFunction<Long, String, Unit> { _, _ ->  })
            .doOnSuccess { MealPlannerTrackingHelper.trackRemoveRecipe(recipe, MealPlanFromType.RECIPE) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onRecipeInMealPlanUpdated(false)
                // The state method updates the bound fields and the event notifies the view; on
                // failure, the button goes back to its "in plan" state and the error is posted.
                onRecipeInMealPlanUpdated.value = false }
                , { throwable -> onRecipeInMealPlanUpdated(true)
                error.value = throwable })
    }

    private fun deleteScheduledRecipeEvent(recipeId: String): Completable {
        // Deferred, so it runs only after deleteMealPlanItem completes inside the remove chain.
        return Completable.fromAction {
            val scheduledRecipeEvent = appDataSource.getScheduledRecipeEventDate(recipeId)
            if (scheduledRecipeEvent != null) {
                ScheduleRecipeUtils.removeEventWithId(app, scheduledRecipeEvent.eventId, scheduledRecipeEvent.startTime.time.toInt())
                // Refreshes the schedule views after a reminder has been removed.
                updateScheduleRecipeText()
            }
        }
    }

    private fun addRecipeToMealPlan() {
        yLog.d("addRecipeToMealPlan")
        // Built before the delay, so it captures the recipe's servings at tap time.
        val mapMealPlanItems = listOf(getMappedMealPlanItem())
        addRemoveMealPlanText.set(getApplication<Application>().getString(R.string.collection_adding_recipe_to_meal_plan))
        val fakeLoadingProgressObservable = Single.timer(ANIMATION_DELAY, TimeUnit.SECONDS)

        // Waits for both the timer and the current meal plan, then keeps only the plan.
        Single.zip(fakeLoadingProgressObservable, mealPlannerRepo.mealPlan, BiFunction<Long, MealPlan, MealPlan> { _, mealPlan -> mealPlan })
            .flatMapCompletable { (mealPlanId) ->
                mealPlannerRepo.addMealPlanRecipes(mealPlanId, mapMealPlanItems) }
            .doOnComplete { MealPlannerTrackingHelper.trackAddRecipe(recipe, MealPlanFromType.RECIPE) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onRecipeInMealPlanUpdated(true)
                // On success the button shows "remove"; on failure it falls back to "add" and the
                // error is posted.
                onRecipeInMealPlanUpdated.value = true }
                , { throwable -> onRecipeInMealPlanUpdated(false)
                error.value = throwable })
    }

    private fun getMappedMealPlanItem() = MealPlanItem(recipe.getRecipeId(), recipe.getId(), recipe.getNumberOfServings().toInt(), false)

    /**
     * Called from the query result and from the add and remove outcomes.
     */
    fun onRecipeInMealPlanUpdated(isInMealPlan: Boolean) {
        yLog.d("onRecipeInMealPlanUpdated - isInMealPlan: $isInMealPlan ")
        isRecipeInMealPlan = isInMealPlan
        when {
            !isPaywallLocked -> {
                when {
                    isInMealPlan -> {
                        addRemoveMealPlanText.set(getApplication<Application>().getString(R.string.collections_remove_from_meal_plan))
                        addRemoveMealPlanImage.set(R.drawable.ic_remove_from_planner)
                    }
                    else -> {
                        addRemoveMealPlanText.set(getApplication<Application>().getString(R.string.collections_add_to_meal_plan))
                        addRemoveMealPlanImage.set(R.drawable.add_to_meal_planner)
                    }
                }
            }
            else -> addRemoveMealPlanImage.set(R.drawable.ic_lock_dark)
        }

        // Always runs, which undoes the disable done when the Action starts.
        addRemoveButtonEnabled.set(true)
    }

    fun reviewRecipe() {
        onRecipeReview.call()
    }

    fun scheduleRecipeAgain() {
        // The rounded time serves as the picker's initial date, as the base for the max date, and
        // as the time reported on cancel.
        val date = ScheduleRecipeUtils.roundCurrentTimeByDuration(recipe.getDirectionTimeInSecondsForSchedule())
        val onDateSetListener = object : SlideDateTimeListener {

            override fun onDateTimeSet(date: Date?) {
                yLog.d("onDateTimeSet")
                requestPermission.value = object : PermissionsListener {
                    override fun onPermissionsGranted() {
                        date?.let { d ->
                            scheduleRecipeUI.saveEventToCalendar(recipe, d, -1, AnalyticsConstants.ViewType.MEAL_PLANNING)
                                .map { onSaveEventToCalendarResult -> MealPlannerTrackingHelper.onCookingReminderSet(app, onSaveEventToCalendarResult, recipe, d, MealPlanFromType.RECIPE) }
                                .subscribe(
                                    {
                                        scheduleOverlayText.set(ScheduleRecipeUtils.mapRecipeScheduleTime(getApplication<Application>(), d))
                                        rescheduleReviewVisibility.set(false)
                                        scheduledTimeVisibility.set(true)
                                        openMealPlanner.call()
                                    },
                                    { throwable -> yLog.e("saveEventToCalendar error", throwable) }
                                )
                        }
                    }
                }
            }

            // Changes, deletions and dismissals are ignored when scheduling a new reminder.
            override fun onDateTimeChanged(date: Date?) {

            }

            override fun onDateTimeDelete() {

            }

            override fun onDateTimeDismiss() {

            }

            override fun onDateTimeCancel() {
                MealPlannerTrackingHelper.trackCookingReminderFailed(app, recipe, date,
                    AnalyticsConstants.Action.CANCEL, MealPlanFromType.RECIPE,
                    AnalyticsConstants.ViewType.RECIPE)
            }

        }

        val cal = Calendar.getInstance()
        cal.time = date
        // Unlike the edit path, the range counts from the rounded start time rather than from now.
        cal.add(Calendar.DAY_OF_YEAR, MixpanelTweaks.pickerQueryInAdvanceDays.get())
        val maxDate = cal.time

        showScheduling.value = ScheduleDateTimePicker.Builder()
            .setListener(onDateSetListener)
            .setInitialDate(date)
            .setMinDateDelay(recipe.getDirectionTimeInSecondsForSchedule())
            .setMaxDate(maxDate)
            .setIncrementInterval(5)
            .setEditMode(false)
    }

    private fun updateScheduleRecipeText() {
        // With no stored event, nothing is changed and the visibility from earlier stays as it
        // was.
        val cookingEvent = appDataSource.getScheduledRecipeEventDate(recipe.getId())
        if (cookingEvent != null) {

            when (recipe.getRecipeScheduleState()) {
                AnalyticsConstants.ScheduleState.NOT_SCHEDULED -> {
                    scheduledTimeVisibility.set(false)
                    rescheduleReviewVisibility.set(false)
                }
                AnalyticsConstants.ScheduleState.RESCHEDULE -> {
                    // The reschedule/review row appears only when meal-planner access is
                    // ON_USER_ACCESS.
                    val accessLevel = featureRepo.featuresAccessModel.mealPlanner
                    val canAccess = accessLevel == AccessLevel.ON_USER_ACCESS
                    rescheduleReviewVisibility.set(canAccess)
                    scheduledTimeVisibility.set(false)
                }
                AnalyticsConstants.ScheduleState.SCHEDULED -> {
                    scheduledTimeVisibility.set(true)
                    rescheduleReviewVisibility.set(false)
                    // Shows the stored eat time, not the start time.
                    scheduleOverlayText.set(
                        ScheduleRecipeUtils.mapRecipeScheduleTime(
                            getApplication<Application>(), cookingEvent.eatTime
                        )
                    )
                }
                else -> scheduledTimeVisibility.set(false)
            }
        }
    }

    override fun onFeatureAccessChanged(featureState: FeaturesAccess) {
        // Any level other than ON_PAYWALLED unlocks, but the add/remove icon only comes back on
        // the next onRecipeInMealPlanUpdated.
        isPaywallLocked = featureState.mealPlanner == AccessLevel.ON_PAYWALLED
        if (isPaywallLocked)
            addRemoveMealPlanImage.set(R.drawable.ic_lock_dark)
    }

    override fun onCleared() {
        super.onCleared()
        // Also ends the subscriptions that ProPaywallUI added to the shared composite.
        disposable.dispose()
    }
}
