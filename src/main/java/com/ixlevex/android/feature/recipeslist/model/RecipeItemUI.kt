/*
 * Drives a single recipe card in a recipes grid by exposing observable flags that a bound layout
 * can read. It reacts to yum, help-bubble, video and paywall events. It also hands itself to its
 * CollectionDrawerUI as a listener, and its overridden onYummed, onMealPlanEvent and
 * onNewCollectionAdded react to collection and meal-plan changes. After a yum, the overlay runs as
 * a chain: handleShowingOverlay, a 500 ms timer, the meal-planner prompt, onMealPlanEvent, the
 * schedule prompt, onScheduleSelected, the picker callback onDateTimeSet, a permission request,
 * saveEventToCalendar and finally onScheduledDone. Overlay state outside the card lives in the
 * caller-supplied recipesWithScheduleOverlay map and recipeWithScheduleOverlayDisabled list, both
 * keyed by recipeHashCode, and in HelpBubbleRepo.
 */
package com.ixlevex.android.feature.recipeslist.model

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.google.gson.JsonElement
import com.ixlevex.android.R
import com.ixlevex.android.analytics.BubblesTrackingHelper
import com.ixlevex.android.analytics.CollectionsTrackingHelper
import com.ixlevex.android.analytics.MealPlannerTrackingHelper
import com.ixlevex.android.analytics.MixpanelAnalyticsHelper
import com.ixlevex.android.analytics.ProTrackingHelper
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AccountRepo
import com.ixlevex.android.data.CollectionRepo
import com.ixlevex.android.data.HelpBubbleRepo
import com.ixlevex.android.data.MealPlannerRepo
import com.ixlevex.android.data.ProFeature
import com.ixlevex.android.data.RecipeListRefreshRepo
import com.ixlevex.android.data.di.DataInjector
import com.ixlevex.android.data.feature.featureaccess.model.FeaturesAccess
import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.data.feature.recipe.model.RecipeType
import com.ixlevex.android.data.feature.recipe.remote.model.IngredientLinesDto
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.feature.collection.navigator.CollectionNavigator
import com.ixlevex.android.feature.permissions.PermissionsListener
import com.ixlevex.android.feature.pro.model.ProPaywallUI
import com.ixlevex.android.feature.recipe.model.ScheduleRecipeUI
import com.ixlevex.android.feature.recipeslist.RecipeListFeature
import com.ixlevex.android.feature.recipeslist.mapper.RecipeFeatureAccessMapper
import com.ixlevex.android.feature.video.model.VideoUIModel
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.abtesting.MixpanelTweaks
import com.ixlevex.android.tracking.data.model.TrackingData
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanActionType
import com.ixlevex.android.tracking.data.model.pro.ProAnalyticsData
import com.ixlevex.android.tracking.dde2.YAnalyticsScreenInfo
import com.ixlevex.android.ui.datetimepicker.ScheduleDateTimePicker
import com.ixlevex.android.ui.datetimepicker.SlideDateTimeListener
import com.ixlevex.android.util.schedulerecipe.ScheduleRecipeUtils
import com.ixlevex.android.view.VideoPlayerView

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.concurrent.TimeUnit

import org.joda.time.LocalDateTime

class RecipeItemUI(
    val app: Application,
    accountRepo: AccountRepo,
    var recipe: Recipe,
    val itemPosition: Int,
    val recipeHashCode: Int,
    val transitionName: String,
    val collectionRepo: CollectionRepo,
    val mealPlannerRepo: MealPlannerRepo,
    recipeListRefreshRepo: RecipeListRefreshRepo,
    val videoModel: VideoUIModel,
    val proPaywallUI: ProPaywallUI,
    val error: SingleLiveEvent<Throwable>,
    confirmUnYum: SingleLiveEvent<CollectionNavigator.ConfirmUnYumListener>,
    yummedEvent: SingleLiveEvent<YumEvent>,
    val recipeId: String,
    val plannerRecipeId: String,
    val trackingId: JsonElement?,
    val contentId: String?,
    val recipeItemType: RecipeType,
    var yumCount: Int,
    var scheduleDate: Date?,
    val resizableImageUrl: String,
    val directionTimeInSecondsForSchedule: Int,
    var ingredientLines: List<IngredientLinesDto>?,
    val ingredientsCount: Int,
    val pantryMatchingIngredientsCount: Int,
    val isGuided: Boolean,
    val isConnected: Boolean,
    val isIxlevexRecipe: Boolean,
    val isPromoted: Boolean,
    val isProRecipe: Boolean,
    val isURBRecipe: Boolean,
    val typeLabel: String,
    val titleText: String,
    val sourceDisplayName: String,
    val profileName: String,
    val hasBrand: Boolean,
    val brandAdLogoUrl: String?,
    val brandDisplayName: String,
    val brandId: String,
    val currentGroup: String?,
    var recipeScheduleState: AnalyticsConstants.ScheduleState,
    val isLinkIconVisible: Boolean,
    val localContentId: String,
    val localSourceArea: String,
    val recipesWithScheduleOverlay: HashMap<Int, Date?>,
    val recipeWithScheduleOverlayDisabled: ArrayList<Int>,
    val bubbleRepo: HelpBubbleRepo,
    proAnalyticsData: ProAnalyticsData,
    val screenInfo: YAnalyticsScreenInfo,
    val viewType: AnalyticsConstants.ViewType,
    val listFeature: RecipeListFeature,
    val gridHandler: RecipesGridHandler,
    val showSchedulling: SingleLiveEvent<ScheduleDateTimePicker.Builder>,
    val requestPermission: SingleLiveEvent<PermissionsListener>,
    val showRecipeDetails: ObservableBoolean,
    val bubblesListener: OnBubblesActionListener,
    override val recipeSourceFilter: String?,
    addToMealPlanEvent: SingleLiveEvent<Boolean>,
    val paywallAccessType: List<ProFeature>,
    val recipeAccessMapper: RecipeFeatureAccessMapper
) : RecipeItemTypeUI, OnDrawerEventListener,
    SlideDateTimeListener, VideoPlayerView.VideoPlayerListener {

  // Derived from the hash of recipeId, so every item built for the same recipeId reports the same
  // id.
  override val itemId = recipeId.hashCode().toLong()
  // Holds the pending 500 ms overlay timer from handleShowingOverlay. onItemDetached disposes and
  // clears it so a detached card stops changing its overlay flags.
  var overlayDisposable: Disposable? = null

  // Used only by saveEventToCalendar to write the calendar event for this recipe.
  private val scheduleRecipeUI: ScheduleRecipeUI = ScheduleRecipeUI(
      app,
      accountRepo,
      collectionRepo,
      mealPlannerRepo
  )

  // Master overlay flag. isShouldDisplayOverlay combines it with the drawer and collect-bubble
  // state, and every dismiss path resets it to false.
  val isOverlayVisible = ObservableBoolean(false)
  // Shows the first prompt, which asks whether to add the recipe to the meal plan. onMealPlanEvent
  // acts only while this flag is true.
  val isMealPlannerOverlayVisible = ObservableBoolean(false)
  // Shows the second prompt, which offers to schedule the recipe. It is set after the recipe is
  // added to the meal plan and cleared when scheduling finishes, fails or is cancelled.
  val isScheduleOverlayVisible = ObservableBoolean(false)
  // Shows the confirmation that onScheduledDone raises once a date has been stored for this
  // recipe.
  val isScheduleOverlayFinishVisible = ObservableBoolean(false)
  val scheduleOverlayText: ObservableField<String> = ObservableField("")
  val scheduleOverlayFinishText: ObservableField<String> = ObservableField("")
  var trackingData: TrackingData? = null

  // Whenever the overlay is dismissed, this becomes the negation of hasVideoForList, so a card
  // with a list video hides its still image.
  val isRecipeImageVisible = ObservableBoolean(true)

  val isCollectHelpBubbleVisible = ObservableBoolean(false)
  val isYumHelpBubbleVisible = ObservableBoolean(false)
  val isConnectedBubbleVisible = ObservableBoolean(false)
  val isGuidedBubbleVisible = ObservableBoolean(false)

  // Starts from the schedule state passed in; onCancelScheduleSelected clears it.
  val isDisplayScheduleIcon = ObservableBoolean(
      recipeScheduleState == AnalyticsConstants.ScheduleState.SCHEDULED
  )
  val collectionDrawerUI: CollectionDrawerUI

  // Written by onFeatureAccessChanged from the result of recipeAccessMapper.
  val isPaywallLocked = ObservableBoolean()

  override val gridViewType: GridViewType
    get() = GridViewType.YUMMABLE_RECIPE

  // Runs after the property initializers above, so the observables already exist when this item is
  // passed as the listener. The drawer receives the servings count truncated to Int and the
  // starting yumCount.
  init {
    collectionDrawerUI = CollectionDrawerUI(
        app,
        collectionRepo,
        mealPlannerRepo,
        recipeListRefreshRepo,
        proPaywallUI,
        error,
        confirmUnYum,
        recipeId,
        plannerRecipeId,
        recipe.numberOfServings.toInt(),
        recipeItemType,
        yummedEvent,
        yumCount,
        ProTrackingHelper.mapRecipeAddToMPAnalyticsData(
            proAnalyticsData,
            recipe, true
        ),
        this,
        recipe.isYummableType,
        recipe.isAddToMealPlanEligible,
        addToMealPlanEvent,
        recipe
    )
  }

  // Marks the yum and, for a checkbox-originated yum, the collect bubble as dismissed, and hides
  // the yum bubble. The overlay chain starts only when the event is a yum rather than an un-yum,
  // while tracking runs for both.
  override fun onYummed(yumEvent: YumEvent) {
    bubbleRepo.setUserDidYummed(recipeHashCode)
    bubbleRepo.setYumBubbleDismissed()
    if (yumEvent.isFromCheckBox) {
      bubbleRepo.setCollectBubbleDismissed(true)
    }
    BubblesTrackingHelper.trackBubbleDismiss(listFeature, "yum")
    isYumHelpBubbleVisible.set(false)
    bubblesListener.onYummed()

    if (yumEvent.isYummed) {
      handleShowingOverlay()
    }
    CollectionsTrackingHelper.handleYumEvent(yumEvent, trackingData, recipe, screenInfo, viewType)
  }

  // While the drawer is open, a play tap only closes the drawer, and the video starts on a later
  // tap.
  override fun onPlaySelected() {
    if (collectionDrawerUI.isDrawerOpen) {
      collectionDrawerUI.closeDrawerIfOpen(true)
    } else {
      videoModel.onPlaySelected()
    }
  }

  // Shows the meal-planner prompt when all five checks pass. isShowPlannerOverlay must run first
  // because its side effect creates or removes this card's map entry, which
  // isScheduleOverlayEnabled then tests with containsKey. For example, once the minimum yum count
  // is reached the entry becomes null, so containsKey is true. Below that count the entry is
  // removed, and the && short-circuits to false.
  private fun handleShowingOverlay() {
    YLog.debug(TAG, "handleShowingOverlay()")
    val isShowScheduleOverlay = isShowPlannerOverlay() && isScheduleOverlayEnabled() &&
        !isDrawerOpen() && bubbleRepo.isCollectBubbleDismissed && !collectionDrawerUI.isRecipeInMealPlan.get()
    YLog.debug(TAG, "handleShowingOverlay: isShowScheduleOverlay $isShowScheduleOverlay")

    if (isShowScheduleOverlay) {
      // The overlay shows as soon as the timer is subscribed. After 500 ms the drawer is closed,
      // the meal-planner prompt is raised and the prompt view is tracked.
      overlayDisposable = Single.timer(500, TimeUnit.MILLISECONDS)
          .doOnSubscribe {
            isRecipeImageVisible.set(true)
            isOverlayVisible.set(true)
          }
          .doAfterSuccess {
            collectionDrawerUI.closeDrawerIfOpen(false)
            isMealPlannerOverlayVisible.set(true)
            MealPlannerTrackingHelper.trackRecipePromptView()
          }
          .subscribe()
    } else {
      // When the conditions fail, both overlay layers are hidden and the image is restored unless
      // a list video replaces it.
      isMealPlannerOverlayVisible.set(false)
      isOverlayVisible.set(false)
      isRecipeImageVisible.set(!videoModel.hasVideoForList())
    }
  }

  // Checks the drawer and collect-bubble conditions again at read time, so an overlay raised
  // earlier is suppressed while the drawer is open or the collect bubble is still up.
  fun isShouldDisplayOverlay(): Boolean {
    return isOverlayVisible.get() && !isDrawerOpen() && bubbleRepo.isCollectBubbleDismissed
  }

  // Returns false if the overlay is disabled globally in bubbleRepo, if this card has no map
  // entry, if this card is in the disabled list, or if the drawer is open.
  private fun isScheduleOverlayEnabled(): Boolean {
    return !bubbleRepo.isRecipeOverlayDisabled && recipesWithScheduleOverlay.containsKey(recipeHashCode) && !recipeWithScheduleOverlayDisabled.contains(
        recipeHashCode) && !isDrawerOpen()
  }

  // Has a side effect beyond returning a result. On the true path it writes null for this card,
  // which replaces any date stored by an earlier saveEventToCalendar.
  private fun isShowPlannerOverlay(): Boolean {
    return if (bubbleRepo.minimumCollectNumberOfYumsReached()) {
      recipesWithScheduleOverlay[recipeHashCode] = null
      true
    } else {
      recipesWithScheduleOverlay.remove(recipeHashCode)
      false
    }
  }

  fun onAddToMealPlanSelected() {
    collectionDrawerUI.onMealPlanSelected()
  }

  // Acts only when the item is added while the meal-planner prompt is showing. The schedule prompt
  // text uses the stored date when one exists, otherwise directionTimeInSecondsForSchedule. The
  // meal-planner layer is then swapped for the schedule layer.
  override fun onMealPlanEvent(isAdded: Boolean) {
    if (isMealPlannerOverlayVisible.get()
        && isAdded) {
      val scheduleTime = recipesWithScheduleOverlay[recipeHashCode]
      if (scheduleTime != null) {
        scheduleOverlayText.set(
            ScheduleRecipeUtils.mapRecipeScheduleTime(app, scheduleTime)
        )
      } else {
        scheduleOverlayText.set(
            ScheduleRecipeUtils.mapRecipeScheduleTime(
                app,
                directionTimeInSecondsForSchedule
            )
        )
      }
      isMealPlannerOverlayVisible.set(false)
      isScheduleOverlayVisible.set(true)
      isScheduleOverlayFinishVisible.set(false)
      isOverlayVisible.set(true)
    }
  }

  override fun onNewCollectionAdded() {
    gridHandler.onNewCollectionAdded()
  }

  // Adding this card to the disabled list makes isScheduleOverlayEnabled false for it from now on.
  // Repeated adds leave duplicates, which contains still handles.
  fun onCancelMealPlanOverlaySelected() {
    MealPlannerTrackingHelper.trackRecipePromptViewCta(
        app.getString(R.string.recipe_schedule_overlay_no_text),
        MealPlanActionType.MEAL_PLAN_PROMPT_ADD_RECIPE_NO_ADD.mixpanel
    )
    recipeWithScheduleOverlayDisabled.add(recipeHashCode)
    isMealPlannerOverlayVisible.set(false)
    isScheduleOverlayVisible.set(false)
    isOverlayVisible.set(false)
    isRecipeImageVisible.set(!videoModel.hasVideoForList())
  }

  // Dismisses every overlay layer, disables the overlay for this card, and asks gridHandler to
  // reload the list.
  fun onScheduleFinishSelected() {
    recipeWithScheduleOverlayDisabled.add(recipeHashCode)
    isMealPlannerOverlayVisible.set(false)
    isScheduleOverlayVisible.set(false)
    isScheduleOverlayFinishVisible.set(false)
    isOverlayVisible.set(false)
    isRecipeImageVisible.set(!videoModel.hasVideoForList())
    gridHandler.reloadList()
  }

  // Besides disabling the overlay for this card, this hides the schedule icon.
  fun onCancelScheduleSelected() {
    MixpanelAnalyticsHelper.trackSchedulePromptClick(
        app, recipe,
        viewType,
        AnalyticsConstants.PromptAction.CANCEL
    )
    recipeWithScheduleOverlayDisabled.add(recipeHashCode)
    isScheduleOverlayVisible.set(false)
    isMealPlannerOverlayVisible.set(false)
    isOverlayVisible.set(false)
    isRecipeImageVisible.set(!videoModel.hasVideoForList())
    isDisplayScheduleIcon.set(false)
  }

  // Unlike the per-card cancels, this sets the global flag in bubbleRepo that
  // isScheduleOverlayEnabled checks. Any card reading that repo then stops showing the overlay.
  fun onDontShowPlannerOverlaySelected() {
    MealPlannerTrackingHelper.trackRecipePromptViewCta(
        app.getString(R.string.recipe_schedule_overlay_never_again),
        MealPlanActionType.MEAL_PLAN_PROMPT_ADD_RECIPE_DONT_SHOW.mixpanel
    )
    MixpanelAnalyticsHelper.trackSchedulePromptClick(
        app, recipe,
        viewType,
        AnalyticsConstants.PromptAction.DENY
    )
    bubbleRepo.setRecipeOverlayDisabled(true)
    isMealPlannerOverlayVisible.set(false)
    isScheduleOverlayVisible.set(false)
    isOverlayVisible.set(false)
    isRecipeImageVisible.set(!videoModel.hasVideoForList())
  }

  // The map block runs on the io scheduler and tracks the set-time event with the outcome, plus a
  // failure event when success is false. It also bumps a help-bubble counter before passing the
  // Boolean on. The subscribe callbacks run on the main thread, and an error only hides the
  // schedule prompt. onDateTimeSet passes -1 as eventId.
  fun saveEventToCalendar(date: Date, eventId: Int) {
    scheduleRecipeUI.saveEventForRecipe(recipe, date, eventId, viewType)
        .map { success: Boolean ->
          MixpanelAnalyticsHelper.trackScheduleRecipe(
              AnalyticsConstants.EventType.EventScheduleSetTime,
              recipe,
              viewType,
              AnalyticsConstants.ScheduleType.CARD.toString(),
              null, date,
              recipe.directionTimeInSecondsForSchedule, success, null, null,
              AnalyticsConstants.ScheduleType.RECIPE.toString()
          )

          if (!success) {
            MixpanelAnalyticsHelper.trackScheduleRecipe(
                AnalyticsConstants.EventType.EventScheduleActionFailed,
                recipe,
                viewType,
                AnalyticsConstants.ScheduleType.CARD.toString(),
                null, date,
                recipe.directionTimeInSecondsForSchedule, success,
                app.getString(R.string.schedule_action_failed_error),
                AnalyticsConstants.Action.SET,
                AnalyticsConstants.ScheduleType.RECIPE.toString()
            )
          }

          // The counter key is chosen by outcome: "successfulScheduleCount" when success is true,
          // "failedScheduleCount" otherwise.
          DataInjector.repoProvider
              .provideHelpBubbleRepo()
              .incrementCountForSchedule(
                  if (success) "successfulScheduleCount" else "failedScheduleCount")
          success
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          // Stores the chosen date under this card's key before onScheduledDone reads it back to
          // build the confirmation text.
          recipesWithScheduleOverlay.put(recipeHashCode, date)
          onScheduledDone()
        }, { error ->
          YLog.error(TAG, "saveEventToCalendar", error)
          isScheduleOverlayVisible.set(false)
        })
  }

  // The date is non-null right after the put in saveEventToCalendar. Storing it in scheduleDate
  // makes the next onScheduleSelected open the picker at that date while it is still in the
  // future.
  private fun onScheduledDone() {
    isScheduleOverlayVisible.set(false)
    val scheduledDate = recipesWithScheduleOverlay[recipeHashCode]
    YLog.debug(TAG, "onScheduledDone: scheduledDate $scheduledDate")

    if (scheduledDate != null) {
      scheduleOverlayFinishText.set(ScheduleRecipeUtils.mapRecipeScheduleTime(app, scheduledDate))
      isScheduleOverlayFinishVisible.set(true)
      scheduleDate = scheduledDate
      recipeScheduleState = AnalyticsConstants.ScheduleState.SCHEDULED
    }
  }

  // Re-runs handleShowingOverlay because the collect-bubble state is one of its conditions, so an
  // overlay held back by the bubble can appear now.
  fun onCloseCollectHelpBubbleSelected() {
    bubbleRepo.setCollectBubbleDismissed(false)
    BubblesTrackingHelper.trackBubbleDismiss(
        listFeature,
        "collect"
    )
    isCollectHelpBubbleVisible.set(false)
    bubblesListener.onBubbleClosed()
    handleShowingOverlay()
  }

  // Unlike closing the collect bubble, this does not re-check the overlay.
  fun onCloseYumBubbleSelected() {
    bubbleRepo.setYumBubbleDismissed()
    BubblesTrackingHelper.trackBubbleDismiss(listFeature, "yum")
    isYumHelpBubbleVisible.set(false)
    bubblesListener.onBubbleClosed()
  }

  fun onCloseConnectedBubbleSelected() {
    bubbleRepo.setConnectedBubbleDisplayed()
    isConnectedBubbleVisible.set(false)
    bubblesListener.onBubbleClosed()
  }

  fun onCloseGuidedBubbleSelected() {
    bubbleRepo.setGuidedBubbleDisplayed()
    isGuidedBubbleVisible.set(false)
    bubblesListener.onBubbleClosed()
  }

  // The picker opens at the current time, or at scheduleDate when that date is not in the past.
  // The upper bound is that start plus MixpanelTweaks.pickerQueryInAdvanceDays days. For example,
  // with scheduleDate tomorrow at 18:00 and an offset of 7, it opens tomorrow at 18:00 with a
  // limit eight days from today at 18:00. The minimum delay is directionTimeInSecondsForSchedule.
  fun onScheduleSelected() {
    MixpanelAnalyticsHelper.trackSchedulePromptClick(
        app, recipe,
        viewType,
        AnalyticsConstants.PromptAction.SET
    )
    scheduleOverlayText.set(
        ScheduleRecipeUtils.mapRecipeScheduleTime(
            app,
            directionTimeInSecondsForSchedule
        )
    )
    val calendar = Calendar.getInstance()
    var dateTime = calendar.time

    // Converts through joda LocalDateTime before comparing with the current time, so a stored date
    // in the past falls back to now.
    if (scheduleDate != null && !LocalDateTime(
            scheduleDate).toDate().before(Date())) {
      dateTime = scheduleDate!!
    }

    calendar.time = dateTime
    val offsetValue = MixpanelTweaks.pickerQueryInAdvanceDays.get()

    calendar.add(Calendar.DAY_OF_YEAR, offsetValue)
    val maxDate = calendar.time

    MixpanelAnalyticsHelper.trackSchedulePicker(
        app,
        true,
        recipe,
        viewType,
        AnalyticsConstants.ScheduleState.NOT_SCHEDULED, null
    )
    // Emits the builder through a single-shot event so the observing view can show the picker,
    // with this item receiving the picker callbacks.
    showSchedulling.value =
      ScheduleDateTimePicker.Builder().setListener(this)
            .setInitialDate(dateTime)
            .setMinDateDelay(directionTimeInSecondsForSchedule)
            .setMaxDate(maxDate)
            .setIncrementInterval(5)
  }

  // Must be called when the card leaves the screen so the pending timer cannot change the flags
  // afterwards.
  fun onItemDetached() {
    overlayDisposable?.dispose()
    overlayDisposable = null
  }

  // Does not save right away. It emits a permission request, and the save runs only in
  // onPermissionsGranted. A null date falls back to the current time.
  override fun onDateTimeSet(date: Date?) {
    MixpanelAnalyticsHelper.trackSchedulePicker(
        app,
        false,
        recipe,
        viewType,
        AnalyticsConstants.ScheduleState.NOT_SCHEDULED,
        AnalyticsConstants.Action.DONE
    )
    requestPermission.value = object : PermissionsListener {
      override fun onPermissionsGranted() {
        val eventDate = date ?: Date()
        saveEventToCalendar(eventDate, -1)
      }
    }
  }

  // A cancel in the picker is tracked only and leaves the schedule prompt as it is.
  override fun onDateTimeCancel() {
    MixpanelAnalyticsHelper.trackSchedulePicker(
        app,
        false,
        recipe,
        viewType,
        AnalyticsConstants.ScheduleState.NOT_SCHEDULED,
        AnalyticsConstants.Action.CANCEL
    )
  }

  override fun onDateTimeDelete() {
    // No-op
  }

  override fun onDateTimeChanged(date: Date?) {
    // No-op
  }

  override fun onDateTimeDismiss() {
    // No-op
  }

  // Used by the overlay checks so they read the drawer's current state on every call.
  private fun isDrawerOpen() = collectionDrawerUI.isDrawerOpen


  // Returns true if the recipe is guided, pro, or an Ixlevex recipe; any one of the three is
  // enough.
  fun shouldShowTypeLabel(): Boolean {
    return isGuided || isProRecipe || isIxlevexRecipe
  }

  // recipeAccessMapper combines this card's paywall features with the new access state to set the
  // lock flag. The same state is then forwarded to the drawer so its actions follow it.
  override fun onFeatureAccessChanged(featureState: FeaturesAccess) {
    YLog.debug("PaywallVMFeatureDelegate", "onFeatureAccessChanged: $featureState")
    isPaywallLocked
        .set(recipeAccessMapper.apply(paywallAccessType, featureState))
    collectionDrawerUI.onFeatureAccessChanged(featureState)
  }

  companion object {
    /**
     * Log tag used by this item's YLog calls, except the feature-access log in
     * onFeatureAccessChanged, which uses its own tag.
     */
    const val TAG = "RecipeItemUI"
  }
}
