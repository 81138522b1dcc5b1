package com.ixlevex.android.feature.recipe.model

import android.app.Application

import com.ixlevex.android.R
import com.ixlevex.android.analytics.MealPlannerTrackingHelper
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AccountRepo
import com.ixlevex.android.data.CollectionRepo
import com.ixlevex.android.data.MealPlannerRepo
import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.data.feature.recipe.model.ScheduledRecipe
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.feature.meal.planner.InfoBarUI
import com.ixlevex.android.feature.permissions.PermissionsListener
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.abtesting.MixpanelTweaks
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanFromType
import com.ixlevex.android.ui.datetimepicker.ScheduleDateTimePicker
import com.ixlevex.android.ui.datetimepicker.SlideDateTimeListener
import com.ixlevex.android.util.schedulerecipe.ScheduleRecipeUtils

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Calendar
import java.util.Date

/**
 * Schedule Recipe UI logic.
 * This class is in charge of keeping the Schedule logic for a recipe.
 */
class ScheduleRecipeUI(
    val application: Application,
    val accountRepo: AccountRepo,
    val collectionRepo: CollectionRepo,
    val mealPlannerRepo: MealPlannerRepo
) {
    private val yLog: YLog = YLog.getLogger(this)

    val requestPermission = SingleLiveEvent<PermissionsListener>()
    val showScheduling = SingleLiveEvent<ScheduleDateTimePicker.Builder>()
    /**
     * Only the secondary constructor sets this, so updateRecipe throws
     * UninitializedPropertyAccessException on an instance built with the four-argument
     * constructor.
     */
    private lateinit var infoBarUI: InfoBarUI

    /**
     * Save event to calendar.
     * This method encapsulate whenever an Id is for CreateEvent or EditEvent.
     * If eventId is -1 then means we want to create a new item on calendar.
     * @param eventId If eventId is -1 THEN the method is to create a new event.
     * @return true if successful, otherwise returnn false.
     */
    fun saveEventForRecipe(
        recipe: Recipe,
        date: Date,
        eventId: Int,
        analyticsActiveViewType: AnalyticsConstants.ViewType
    ): Single<Boolean> =
        mealPlannerRepo.getRecipeBy(recipe.recipeId)
            .flatMap { mappedRecipe -> saveEventToCalendar(mappedRecipe, date, eventId, analyticsActiveViewType) }

    /**
     * Save event to calendar.
     * This method encapsulate whenever an Id is for CreateEvent or EditEvent.
     * If eventId is -1 then means we want to create a new item on calendar.
     * @param eventId If eventId is -1 THEN the method is to create a new event.
     * @return true if successful, otherwise return false.
     */
    fun saveEventToCalendar(
        recipe: Recipe,
        date: Date,
        eventId: Int,
        analyticsActiveViewType: AnalyticsConstants.ViewType
    ): Single<Boolean> {
        // The calendar write and the account settings read run on the io scheduler, and the result
        // is delivered on the main thread for the callers' UI work.
        return Single.fromCallable {
            val isImperialMeasurement = accountRepo.accountSettings.isMeasurementsImperial
            val ingredientLines = ArrayList<String>()
            // Null ingredientLines gives an empty list, so the calendar event is still saved
            // without ingredients.
            recipe.ingredientLines?.let {
                for (ingredient in it) {
                    // Each line uses the format matching the account's measurement setting.
                    if (isImperialMeasurement) {
                        ingredientLines.add(ingredient.imperialFormattedIngredient)
                    } else {
                        ingredientLines.add(ingredient.metricFormattedIngredient)
                    }
                }
            }

            val isSuccessful = ScheduleRecipeUtils.saveEventToCalendar(
                application,
                recipe,
                ingredientLines,
                date,
                eventId,
                analyticsActiveViewType
            )

            // The collection step runs on its own subscription and does not wait. Its outcome
            // never changes the returned isSuccessful.
            val scheduleMenuName = CollectionRepo.SCHEDULE_AND_MADE_URL_NAME
            if (!recipe.isInCollection(scheduleMenuName)) {
                // If getCollection emits an error, the collection is created with an empty
                // description, and the recipe is added only after that completes.
                collectionRepo.getCollection(scheduleMenuName)
                    .onErrorResumeNext { collectionRepo.addCollection(scheduleMenuName, "", null, null) }
                    .ignoreElement()
                    .andThen(
                        collectionRepo.addRemoveToCollection(
                            true, scheduleMenuName,
                            recipe.id, recipe.itemType
                        )
                    )
                    .subscribe({ yLog.d("addRemoveToCollection: success") },
                        { throwable -> yLog.e("addRemoveToCollection", throwable) })
            }
            isSuccessful
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Schedule the Recipe by picking a date and time.
     * @param recipe Recipe to be schedule.
     * @param fromType [MealPlanFromType] for tracking purposes.
     * @post [recipe] will be schedule to eat on date time Pick.
     */
    fun setScheduleRecipe(recipe: Recipe, fromType: MealPlanFromType) {
        val eatCalendar = Calendar.getInstance()
        // The initial date is the value returned for the recipe's direction time. The latest
        // pickable date is that value plus the tweak's day count. For example, with 7 days the
        // range ends seven days after the rounded time.
        eatCalendar.time = ScheduleRecipeUtils.roundCurrentTimeByDuration(recipe.directionTimeInSecondsForSchedule)
        val frontDateRange = eatCalendar.time
        val pickerQueryAheadDays = MixpanelTweaks.pickerQueryInAdvanceDays.get()
        eatCalendar.add(Calendar.DAY_OF_YEAR, pickerQueryAheadDays)
        val backDateRange = eatCalendar.time
        val pickDateListener = object : SlideDateTimeListener {
            override fun onDateTimeSet(date: Date?) {
                yLog.d("onDateTimeSet")
                // Saving waits for the permission request; an observer of requestPermission must
                // call onPermissionsGranted.
                requestPermission.setValue(object : PermissionsListener {
                    override fun onPermissionsGranted() {
                        // A null date does nothing: no save, no tracking and no info bar.
                        date?.run {
                            // An eventId of -1 asks for a new calendar event instead of an edit.
                            saveEventToCalendar(recipe, this, -1, AnalyticsConstants.ViewType.MEAL_PLANNING)
                                .map { scheduleRecipeResult ->
                                    MealPlannerTrackingHelper.onCookingReminderSet(
                                        application,
                                        scheduleRecipeResult,
                                        recipe,
                                        this,
                                        fromType
                                    )
                                }
                                .map { updateRecipe(recipe, application.getString(R.string.plan_item_recipe_scheduled)) }
                                .subscribe()
                        }
                    }

                })
            }

            /**
             * Fire events for schedule Cancellation.
             */
            override fun onDateTimeCancel() {
                // Cancelling is tracked as a failed reminder at the rounded start time.
                MealPlannerTrackingHelper.trackCookingReminderFailed(
                    application,
                    recipe,
                    frontDateRange,
                    AnalyticsConstants.Action.CANCEL,
                    fromType,
                    AnalyticsConstants.ViewType.MEAL_PLANNING
                )
            }

            // These callbacks need no action when scheduling a new reminder.
            override fun onDateTimeChanged(date: Date?) {}

            override fun onDateTimeDelete() {}

            override fun onDateTimeDismiss() {}
        }

        // Edit mode is off here, and this listener ignores onDateTimeDelete.
        showScheduling.value = ScheduleDateTimePicker.Builder()
            .setListener(pickDateListener)
            .setInitialDate(frontDateRange)
            .setMinDateDelay(recipe.directionTimeInSecondsForSchedule)
            .setMaxDate(backDateRange)
            .setIncrementInterval(5)
            .setEditMode(false)
    }

    /**
     * Re-schedule the Recipe by picking a date and time.
     * @param recipe Recipe to be reschedule.
     * @param scheduledRecipe Scheduled Recipe to extend information like eventId.
     * @param fromType [MealPlanFromType] for tracking purposes.
     * @post [recipe] should be rescheduled properly and ready to be cook.
     */
    fun setRescheduleRecipe(recipe: Recipe, scheduledRecipe: ScheduledRecipe, fromType: MealPlanFromType) {
        /**
         * Listener to get called whenever the DateTime from picker is obtained.
         */
        val pickDateListener = object : SlideDateTimeListener {
            override fun onDateTimeSet(date: Date?) {
                yLog.d("onDateTimeSet")
                requestPermission.setValue(object : PermissionsListener {
                    override fun onPermissionsGranted() {
                        // Passing the existing eventId edits that event. Tracking gets both the
                        // old start time and the newly picked date.
                        date?.run {
                            saveEventToCalendar(
                                recipe,
                                this,
                                scheduledRecipe.eventId,
                                AnalyticsConstants.ViewType.MEAL_PLANNING
                            ).map { scheduleRecipeResult ->
                                MealPlannerTrackingHelper.onCookingReminderEdit(
                                    application,
                                    scheduleRecipeResult,
                                    recipe,
                                    scheduledRecipe.startTime,
                                    date,
                                    fromType
                                )
                            }
                                .map {
                                    // The info bar update runs after tracking, whatever the save
                                    // result was.
                                    updateRecipe(
                                        recipe,
                                        application.getString(R.string.plan_item_recipe_rescheduled)
                                    )
                                }
                                .subscribe()
                        }
                    }
                })
            }

            /**
             * Called whenever the ScheduledRecipe will be removed.
             */
            override fun onDateTimeDelete() {
                yLog.d("onDateTimeDelete")
                requestPermission.setValue(object : PermissionsListener {
                    override fun onPermissionsGranted() {
                        // Tracking happens before the event is removed. The recipe is updated
                        // regardless of the removal's return value.
                        MealPlannerTrackingHelper.trackRemoveCookingReminder(
                            recipe,
                            scheduledRecipe.startTime,
                            fromType
                        )
                        ScheduleRecipeUtils.removeEventWithId(
                            application,
                            scheduledRecipe.eventId,
                            scheduledRecipe.startTime.time.toInt()
                        )
                        updateRecipe(recipe, application.getString(R.string.plan_item_recipe_delete_schedule))
                    }
                })
            }

            /**
             * Fire events for schedule Cancellation.
             */
            override fun onDateTimeCancel() {
                // Unlike the other reminder events here, this cancellation is tracked with the
                // RECIPE view type.
                MealPlannerTrackingHelper.trackCookingReminderFailed(
                    application,
                    recipe,
                    scheduledRecipe.startTime,
                    AnalyticsConstants.Action.CANCEL,
                    fromType,
                    AnalyticsConstants.ViewType.RECIPE
                )
            }

            // These callbacks need no action when rescheduling.
            override fun onDateTimeChanged(date: Date?) {}

            override fun onDateTimeDismiss() {}
        }

        /**
         * Time selection will be based on a front and back date to enable/disabled cells.
         */
        val backDateRange = Calendar.getInstance()
        val pickerQueryAheadDays = MixpanelTweaks.pickerQueryInAdvanceDays.get()
        backDateRange.add(Calendar.DAY_OF_YEAR, pickerQueryAheadDays)
        val backDate = backDateRange.time

        // Edit mode is on, and this listener is the one that handles onDateTimeDelete. The picker
        // opens at the recipe's current eat time.
        showScheduling.value = ScheduleDateTimePicker.Builder()
            .setListener(pickDateListener)
            .setInitialDate(scheduledRecipe.eatTime)
            .setMinDateDelay(recipe.directionTimeInSecondsForSchedule)
            .setMaxDate(backDate)
            .setIncrementInterval(5)
            .setEditMode(true)
    }

    /**
     * Helper method to keep the Recipe get updated along with applied information.
     */
    fun updateRecipe(recipe: Recipe, text: String) {
        // The info bar text is shown only when the update emits a value. No error handler is
        // attached.
        mealPlannerRepo
            .updateScheduleRecipe(recipe)
            .subscribe { infoBarUI.show(text) }
    }

    /**
     * Encapsulate the logic for removing events from Calendar.
     * @param eventId Identifier of the event.
     * @param startTime StartTime for the Event to be remove.
     * @return true if success, otherwise return false.
     */
    fun removeEventFromCalendar(eventId: Int, startTime: Date): Boolean {
        // The Date is passed through a Calendar to read its epoch milliseconds before the Int
        // conversion.
        val startTimeCalendar = Calendar.getInstance()
        startTimeCalendar.time = startTime
        return ScheduleRecipeUtils.removeEventWithId(application, eventId, startTimeCalendar.timeInMillis.toInt())
    }

    /**
     * Use this constructor when updateRecipe will be called, since only this one supplies
     * infoBarUI.
     */
    constructor(
        application: Application,
        accountRepo: AccountRepo,
        collectionRepo: CollectionRepo,
        mealPlannerRepo: MealPlannerRepo,
        infoBarUI: InfoBarUI
    ) : this(application, accountRepo, collectionRepo, mealPlannerRepo) {
        this.infoBarUI = infoBarUI
    }
}
