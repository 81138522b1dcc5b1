/*
 * Builds and drives a recipe-details bar that lets the user schedule cooking a recipe as a device
 * calendar event. The constructor inflates the bar and calls setRecipe, which asks AppDataSource
 * for the recipe's schedule state and, when that state changed, redraws the bar in its
 * not-scheduled, scheduled or reschedule layout. Each layout registers a date-time picker listener
 * with the Callback and installs click handlers that open the picker. A picker result goes through
 * a calendar-permission request, then saves or removes the event asynchronously, logs analytics,
 * waits three seconds and switches the bar to its next state. The mutable recipe and
 * recipeScheduleState fields are shared by all listeners, which compare recipe ids so a late
 * result does not repaint a bar now showing another recipe.
 */
package com.ixlevex.android.feature.recipe;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.ixlevex.android.R;
import com.ixlevex.android.analytics.MixpanelAnalyticsHelper;
import com.ixlevex.android.analytics.recipe.RecipeAnalyticsHelper;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.model.Recipe;
import com.ixlevex.android.model.ScheduledRecipe;
import com.ixlevex.android.service.ResultReceiver;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.abtesting.MixpanelTweaks;
import com.ixlevex.android.ui.datetimepicker.ScheduleDateTimePicker;
import com.ixlevex.android.ui.datetimepicker.SlideDateTimeListener;
import com.ixlevex.android.util.StringUtils;
import com.ixlevex.android.util.schedulerecipe.ScheduleRecipeUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * One instance owns one bar view; hosts add getView() to their layout and reuse the instance
 * across recipes by calling setRecipe.
 */
public class ScheduleBarHandler {

  /**
   * Implemented by the host. checkReadWriteCalendarPermissionGranted is used two ways here: with a
   * null receiver only to read the current permission for analytics, and with a receiver to run
   * the follow-up step once the host reports back.
   */
  public interface Callback {
    boolean checkReadWriteCalendarPermissionGranted(ResultReceiver permissionResultReceiver);
    void openCalendarEvent();
    void onEventRemovedFromCalendar(String recipeId);
    /**
     * The int argument gets -1 for a new event and the existing event id when editing or
     * rescheduling; callers turn an error from the returned Single into false.
     */
    Single<Boolean> saveEventToCalendar(Recipe recipe, Date selectedDate, int position);
    void showScheduleDateTimePicker(ScheduleDateTimePicker.Builder scheduleDateTimePickerBuilder);
    void updateScheduleDateTimePickerListener(SlideDateTimeListener listener);
    void onDateTimeDismiss();
    void onDateTimePickerCanceled();
    void scheduleRecipeReviewAction();
  }

  private final Context context;
  /**
   * Root view; its default tag doubles as a "module view already tracked" flag set by
   * displayRecipe and cleared by onNewRecipe, separate from the R.id.module_id keyed tag.
   */
  private final View mScheduleRecipeBarView;
  private final TextView mScheduleRecipePrimaryText;
  private final TextView mScheduleRecipeDurationText;
  /**
   * Mirrors the main duration text and is shown only in the not-scheduled layout, where the main
   * duration text is hidden.
   */
  private final TextView mAlternativeScheduleRecipeDurationText;
  private final TextView mScheduleRecipeEditSetButton;
  private final View mScheduleRecipeLeftRightLayout;
  private final TextView mScheduleRecipeLeftButton;
  private final TextView mScheduleRecipeRightButton;
  private final Callback callback;

  private Recipe recipe;
  /**
   * Last state applied to the bar; null until the first check or right after a recipe change,
   * which makes the next visibility check see a difference and redraw.
   */
  private AnalyticsConstants.ScheduleState recipeScheduleState;
  private final AnalyticsConstants.NotificationType notificationType;

  public ScheduleBarHandler(Context context, Recipe recipe, Callback callback,
      AnalyticsConstants.NotificationType notificationType) {
    this.context = context;
    this.recipe = recipe;
    // Inflated with no parent so the host chooses where to add it; the layout params below give it
    // full width and the fixed bar height.
    mScheduleRecipeBarView = View.inflate(context, R.layout.view_recipe_details_scheduled_bar, null);
    this.callback = callback;
    this.notificationType = notificationType;
    mScheduleRecipeBarView.setTag(R.id.module_id, "schedule-cook");
    mScheduleRecipePrimaryText = mScheduleRecipeBarView.findViewById(R.id.suggested_bar_primary_text);
    mScheduleRecipeDurationText = mScheduleRecipeBarView.findViewById(R.id.suggested_bar_secondary_text);
    mAlternativeScheduleRecipeDurationText = mScheduleRecipeBarView.findViewById(R.id.alternative_suggested_bar_secondary_text);
    mScheduleRecipeEditSetButton = mScheduleRecipeBarView.findViewById(R.id.edit_set_button);
    mScheduleRecipeLeftRightLayout = mScheduleRecipeBarView.findViewById(R.id.left_right_buttons_layout);
    mScheduleRecipeLeftButton = mScheduleRecipeBarView.findViewById(R.id.left_button);
    mScheduleRecipeRightButton = mScheduleRecipeBarView.findViewById(R.id.right_button);
    // Stays hidden until the visibility check run by setRecipe finds a non-null recipe that is not
    // a video recipe.
    mScheduleRecipeBarView.setVisibility(View.GONE);
    int recipeDetailsBarHeight =
        context.getResources().getDimensionPixelSize(R.dimen.recipe_details_recipe_bar);
    mScheduleRecipeBarView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, recipeDetailsBarHeight));

    setRecipe(recipe);
  }

  /**
   * A recipe with the same id as the current one keeps the tracked flag and state, so only the
   * visibility check reruns; a different id, or null on either side, resets them first. Example:
   * moving from recipe "a" to "b" sets the state to null, so the check always redraws the bar for
   * "b".
   */
  public void setRecipe(Recipe recipe) {
    boolean newRecipe = this.recipe == null || recipe == null
        || !TextUtils.equals(this.recipe.getId(), recipe.getId());
    this.recipe = recipe;
    if (newRecipe) {
      onNewRecipe();
    }
    // Passing true lets a changed state redraw the whole layout rather than only the duration
    // text.
    checkScheduleRecipeBarVisibility(true);
  }

  /**
   * Records the state even when recipe is null, then reads the stored event once (it may be null)
   * and hands it to the matching setup method; the not-scheduled layout does not use it.
   */
  private void switchScheduleRecipeBarViewState(AnalyticsConstants.ScheduleState finalRecipeScheduleState) {
    recipeScheduleState = finalRecipeScheduleState;
    if (recipe != null) {
      ScheduledRecipe scheduledRecipe =
          AppDataSource.getInstance(context.getApplicationContext())
              .getScheduledRecipeEventDate(recipe.getId());
      switch (finalRecipeScheduleState) {
        case NOT_SCHEDULED:
          setupNotScheduled();
          break;

        case SCHEDULED:
          setupScheduled(scheduledRecipe);
          break;

        case RESCHEDULE:
          setupReschedule(scheduledRecipe);
          break;
      }
    }
  }

  /**
   * Shows the review title with left and right buttons; the left one hands review to the host and
   * the right one opens the picker starting now. With no stored event the method returns before
   * any button listener is attached.
   */
  private void setupReschedule(ScheduledRecipe scheduledRecipe) {
    if (recipe == null) {
      return;
    }
    mScheduleRecipePrimaryText.setText(R.string.recipe_schedule_review_title);
    mScheduleRecipeDurationText.setTextColor(ContextCompat.getColor(context, R.color.black));
    mScheduleRecipeDurationText.setVisibility(View.VISIBLE);
    mAlternativeScheduleRecipeDurationText.setVisibility(View.GONE);
    mScheduleRecipeLeftRightLayout.setVisibility(View.VISIBLE);
    mScheduleRecipeEditSetButton.setVisibility(View.GONE);

    if (scheduledRecipe != null) {
      // Stores the event's start time on the Recipe object, while the bar itself displays the
      // event's eat time.
      recipe.setScheduleDate(scheduledRecipe.getStartTime());
      ScheduleRecipeUtils.setRecipeScheduleTime(mScheduleRecipeDurationText, scheduledRecipe.getEatTime());
    } else {
      return;
    }

    mScheduleRecipeLeftButton.setOnClickListener(v -> callback.scheduleRecipeReviewAction());

    mScheduleRecipeRightButton.setOnClickListener(v -> {
      final Calendar calendar = Calendar.getInstance();
      final Date initDate = calendar.getTime();
      // The latest pickable date is now plus the tweak's day count; with 7, a tap on the 10th
      // allows times up to the same clock time on the 17th.
      calendar.add(Calendar.DATE, MixpanelTweaks.pickerQueryInAdvanceDays.get());
      final Date maxDate = calendar.getTime();
      // A fresh listener per tap, registered with the host as well as passed to the builder, so
      // both refer to the same instance.
      SlideDateTimeListener listener = new RescheduleSlideDateTimeListener(scheduledRecipe);
      updateScheduleTimePickerFragmentListener(listener);
      // The first argument true logs the picker opening; the listener callbacks log false together
      // with the chosen action.
      MixpanelAnalyticsHelper.trackSchedulePicker(true, recipe, getAnalyticsActiveViewType(),
          AnalyticsConstants.ScheduleState.RESCHEDULE,
          null, callback.checkReadWriteCalendarPermissionGranted(null));

      // The recipe's scheduling duration in seconds is passed as the minimum delay, and the picker
      // steps in intervals of 5.
      ScheduleDateTimePicker.Builder builder = new ScheduleDateTimePicker.Builder()
          .setListener(listener)
          .setInitialDate(initDate)
          .setMinDateDelay(recipe.getDirectionTimeInSecondsForSchedule())
          .setMaxDate(maxDate)
          .setIncrementInterval(5);

      callback.showScheduleDateTimePicker(builder);
    });
  }

  /**
   * Keeps the event being rescheduled so the save can pass its event id and the analytics can
   * report its old start time next to the new date.
   */
  private class RescheduleSlideDateTimeListener implements SlideDateTimeListener {

    private final ScheduledRecipe scheduledRecipe;

    public RescheduleSlideDateTimeListener(ScheduledRecipe scheduledRecipe) {
      this.scheduledRecipe = scheduledRecipe;
    }

    @Override
    public void onDateTimeSet(Date date) {

      // Permission is read once with a null receiver just for the analytics flag, then requested
      // again below with a receiver that performs the update.
      MixpanelAnalyticsHelper.trackSchedulePicker(false, recipe, getAnalyticsActiveViewType(),
          AnalyticsConstants.ScheduleState.RESCHEDULE,
          AnalyticsConstants.Action.DONE, callback.checkReadWriteCalendarPermissionGranted(null));

      // The result code is not inspected; the update runs whenever the host reports back.
      callback.checkReadWriteCalendarPermissionGranted(new ResultReceiver(null) {
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
          // Hides the duration and shows the update title with its calendar link while the save is
          // pending; the bar is redrawn when the save completes.
          mScheduleRecipeDurationText.setVisibility(View.GONE);
          setScheduleTextClickable(R.string.recipe_schedule_update_title);
          saveEventToCalendar(date, scheduledRecipe, AnalyticsConstants.EventType.EventScheduleAgain,
              AnalyticsConstants.Action.SET);
        }
      });
    }

    @Override
    public void onDateTimeCancel() {
      callback.onDateTimePickerCanceled();
      MixpanelAnalyticsHelper.trackSchedulePicker(false, recipe, getAnalyticsActiveViewType(),
          AnalyticsConstants.ScheduleState.RESCHEDULE,
          AnalyticsConstants.Action.CANCEL, callback.checkReadWriteCalendarPermissionGranted(null));
    }

    @Override
    public void onDateTimeDismiss() {
      callback.onDateTimeDismiss();
    }

    @Override
    public void onDateTimeChanged(Date date) {}

    @Override
    public void onDateTimeDelete() {}
  }

  /**
   * Shared by the reschedule and edit paths. The recipe captured below is used for the save, the
   * analytics and the final id check, even if setRecipe swaps the field meanwhile. Errors become
   * false; the map logs the event and, on failure, a second failure event carrying the action;
   * after a 3000 ms delay the bar switches to SCHEDULED on the main thread whether the save
   * succeeded or not.
   */
  private void saveEventToCalendar(Date date, ScheduledRecipe scheduledRecipe,
      final AnalyticsConstants.EventType eventType,
      final AnalyticsConstants.Action actionName) {
    // Without a recipe nothing is saved and the bar keeps whatever the caller already set on it.
    if (recipe == null) {
      return;
    }

    final Recipe recipeForSavingToCalendar = recipe;
    // The existing event id goes in as the position argument, where a new event gets -1.
    callback.saveEventToCalendar(recipeForSavingToCalendar, date, scheduledRecipe.getEventId())
            .onErrorReturn(throwable -> false)
            .map(success -> {
              MixpanelAnalyticsHelper.trackScheduleRecipe(eventType, recipeForSavingToCalendar,
                      getAnalyticsActiveViewType(),
                      AnalyticsConstants.ScheduleType.RECIPE, scheduledRecipe.getStartTime(), date,
                      recipeForSavingToCalendar.getDirectionTimeInSecondsForSchedule(), success, null, null, notificationType);
              if (!success) {
                MixpanelAnalyticsHelper.trackScheduleRecipe(AnalyticsConstants.EventType.EventScheduleActionFailed,
                        recipeForSavingToCalendar, getAnalyticsActiveViewType(),
                        AnalyticsConstants.ScheduleType.RECIPE, scheduledRecipe.getStartTime(), date,
                        recipeForSavingToCalendar.getDirectionTimeInSecondsForSchedule(), success,
                        context.getString(R.string.schedule_action_failed_error),
                        actionName);
              }
              return success;
            })
            .delay(3000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(success -> {
              // Skips the redraw when the handler now shows another recipe or none.
              if (recipe != null && TextUtils.equals(recipe.getId(), recipeForSavingToCalendar.getId())) {
                switchScheduleRecipeBarViewState(AnalyticsConstants.ScheduleState.SCHEDULED);
                mScheduleRecipePrimaryText.setTypeface(ResourcesCompat.getFont(mScheduleRecipePrimaryText.getContext(), R.font.europa_bold));
              }
            });
  }

  /**
   * Sets the edit layout before the null check, so the views are right even without a stored
   * event; only when an event exists are the bar and the edit button wired to open the picker in
   * edit mode at the stored eat time.
   */
  private void setupScheduled(ScheduledRecipe scheduledRecipe) {
    mScheduleRecipePrimaryText.setText(R.string.recipe_schedule_edit_title);
    mScheduleRecipeEditSetButton.setText(R.string.recipe_schedule_edit);
    mScheduleRecipeDurationText.setVisibility(View.VISIBLE);
    mAlternativeScheduleRecipeDurationText.setVisibility(View.GONE);
    mScheduleRecipeEditSetButton.setVisibility(View.VISIBLE);
    mScheduleRecipeLeftRightLayout.setVisibility(View.GONE);

    if (scheduledRecipe != null && recipe != null) {
      recipe.setScheduleDate(scheduledRecipe.getStartTime());
      ScheduleRecipeUtils.setRecipeScheduleTime(mScheduleRecipeDurationText, scheduledRecipe.getEatTime());
    } else {
      return;
    }

      // Here the max date counts from the stored start time, not from now: a start of 18:00 on the
      // 3rd with a tweak of 14 allows up to 18:00 on the 17th.
      final Calendar calendar = Calendar.getInstance();
      calendar.setTime(scheduledRecipe.getStartTime());
      calendar.add(Calendar.DATE, MixpanelTweaks.pickerQueryInAdvanceDays.get());
      final Date maxDate = calendar.getTime();
      // Unlike the reschedule path, one listener is created and registered at setup and shared by
      // every tap.
      SlideDateTimeListener listener = new ScheduledSlideDateTimeListener(scheduledRecipe);
      updateScheduleTimePickerFragmentListener(listener);
      // The same handler serves both the whole bar and the edit button; handleStartAction clicks
      // the edit button in this state.
      final View.OnClickListener onScheduleClick = v -> {
              MixpanelAnalyticsHelper.trackSchedulePicker(true, recipe, getAnalyticsActiveViewType(), AnalyticsConstants.ScheduleState.SCHEDULED,
              null, callback.checkReadWriteCalendarPermissionGranted(null), notificationType);
              ScheduleDateTimePicker.Builder builder = new ScheduleDateTimePicker.Builder()
                      .setListener(listener)
                      .setInitialDate(scheduledRecipe.getEatTime())
                      .setMinDateDelay(recipe.getDirectionTimeInSecondsForSchedule())
                      .setMaxDate(maxDate)
                      .setIncrementInterval(5)
                      .setEditMode(true);

              callback.showScheduleDateTimePicker(builder);
      };

      mScheduleRecipeBarView.setOnClickListener(onScheduleClick);
      mScheduleRecipeEditSetButton.setOnClickListener(onScheduleClick);
  }

  /**
   * Handles edits and deletion of an existing event, keeping that event for its id, start time and
   * eat time.
   */
  private class ScheduledSlideDateTimeListener implements SlideDateTimeListener {

    private final ScheduledRecipe scheduledRecipe;

    public ScheduledSlideDateTimeListener(ScheduledRecipe scheduledRecipe) {
      this.scheduledRecipe = scheduledRecipe;
    }

    @Override
    public void onDateTimeSet(Date date) {

      MixpanelAnalyticsHelper.trackSchedulePicker(false, recipe, getAnalyticsActiveViewType(), AnalyticsConstants.ScheduleState.SCHEDULED,
          AnalyticsConstants.Action.DONE, callback.checkReadWriteCalendarPermissionGranted(null));

      // Compares milliseconds: choosing the same eat time logs DONE but leaves the calendar and
      // the bar untouched.
      if (scheduledRecipe.getEatTime().getTime() != date.getTime()) {
        callback.checkReadWriteCalendarPermissionGranted(new ResultReceiver(null) {
          @Override
          protected void onReceiveResult(int resultCode, Bundle resultData) {

            // Removing the bar's click handler stops a tap during the pending save from reopening
            // the picker.
            mScheduleRecipeBarView.setOnClickListener(null);
            mScheduleRecipeEditSetButton.setVisibility(View.GONE);
            mScheduleRecipeDurationText.setVisibility(View.GONE);
            setScheduleTextClickable(R.string.recipe_schedule_update_title);
            saveEventToCalendar(date, scheduledRecipe, AnalyticsConstants.EventType.EventScheduleEditTime,
                AnalyticsConstants.Action.EDIT);
          }
        });
      }
    }

    @Override
    public void onDateTimeCancel() {
      callback.onDateTimePickerCanceled();
      MixpanelAnalyticsHelper.trackSchedulePicker(false, recipe, getAnalyticsActiveViewType(), AnalyticsConstants.ScheduleState.SCHEDULED,
          AnalyticsConstants.Action.CANCEL, callback.checkReadWriteCalendarPermissionGranted(null));
    }

    @Override
    public void onDateTimeDismiss() {
      callback.onDateTimeDismiss();
    }

    @Override
    public void onDateTimeChanged(Date date) {}

    /**
     * Logs the delete with the current permission, then requests permission and removes the event
     * once the host reports back.
     */
    @Override
    public void onDateTimeDelete() {
      MixpanelAnalyticsHelper.trackSchedulePicker(false, recipe, getAnalyticsActiveViewType(), AnalyticsConstants.ScheduleState.SCHEDULED,
          AnalyticsConstants.Action.DELETE, callback.checkReadWriteCalendarPermissionGranted(null));
      callback.checkReadWriteCalendarPermissionGranted(new ResultReceiver(null) {
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
          onDateTimeDeleteHasCalendarPermission();
        }
      });
    }

    /**
     * Mirrors the save flow for removal: removeEventWithId runs on the io scheduler, errors become
     * false, the deletion is logged, a help-bubble counter grows on success or a failure event is
     * logged, and after 3000 ms the result is handled on the main thread.
     */
    private void onDateTimeDeleteHasCalendarPermission() {
      mScheduleRecipeBarView.setOnClickListener(null);
      setScheduleTextClickable(R.string.recipe_schedule_remove_title);
      mScheduleRecipeDurationText.setVisibility(View.GONE);
      mScheduleRecipeEditSetButton.setVisibility(View.GONE);
      // Captured so the analytics and the final id check refer to the recipe whose event is being
      // removed.
      final Recipe recipeForRemoval = recipe;
      if (recipeForRemoval != null) {
        Single.fromCallable(() -> ScheduleRecipeUtils.removeEventWithId(
                context, scheduledRecipe.getEventId(), (int) scheduledRecipe.getStartTime().getTime()))
                .subscribeOn(Schedulers.io())
                .onErrorReturn(throwable -> false)
                .map(success -> {
                  MixpanelAnalyticsHelper.trackScheduleRecipe(AnalyticsConstants.EventType.EventScheduleDeleted,
                          recipeForRemoval, getAnalyticsActiveViewType(),
                          AnalyticsConstants.ScheduleType.RECIPE, null, scheduledRecipe.getStartTime(),
                          recipeForRemoval.getDirectionTimeInSecondsForSchedule(), success, null, null);

                  if (success) {
                    DataInjector.getRepoProvider().provideHelpBubbleRepo().incrementCountForSchedule("deletedScheduleCount");
                  } else {
                    MixpanelAnalyticsHelper.trackScheduleRecipe(AnalyticsConstants.EventType.EventScheduleActionFailed,
                            recipeForRemoval, getAnalyticsActiveViewType(),
                            AnalyticsConstants.ScheduleType.RECIPE, null, scheduledRecipe.getStartTime(),
                            recipeForRemoval.getDirectionTimeInSecondsForSchedule(), success,
                            context.getString(R.string.schedule_action_failed_error),
                            AnalyticsConstants.Action.DELETE);
                  }
                  return success;
                })
                .delay(3000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                  // The host is told of the removal whatever the outcome and whichever recipe the
                  // bar now shows; only the redraw is limited to the same recipe.
                  callback.onEventRemovedFromCalendar(recipeForRemoval.getId());
                  if (recipe != null && TextUtils.equals(recipe.getId(), recipeForRemoval.getId())) {
                    switchScheduleRecipeBarViewState(AnalyticsConstants.ScheduleState.NOT_SCHEDULED);
                    mScheduleRecipePrimaryText.setTypeface(ResourcesCompat.getFont(mScheduleRecipePrimaryText.getContext(), R.font.europa_bold));
                  }
                });
      }
    }
  }

  /**
   * Creates a new event; it holds no state of its own and reads the shared recipe field.
   */
  private class NotScheduledSlideDateTimeListener implements SlideDateTimeListener {

    @Override
    public void onDateTimeSet(Date date) {

      // Read before the permission request, so the DONE event records the permission as it stood
      // when the user confirmed.
      final boolean hasReadCalendarPermission =
          callback.checkReadWriteCalendarPermissionGranted(null);
      MixpanelAnalyticsHelper.trackSchedulePicker(false, recipe, getAnalyticsActiveViewType(),
          AnalyticsConstants.ScheduleState.NOT_SCHEDULED, AnalyticsConstants.Action.DONE, hasReadCalendarPermission);

      callback.checkReadWriteCalendarPermissionGranted(new ResultReceiver(null) {
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
          onDateTimeSetHasCalendarPermission(date);
        }
      });
    }

    /**
     * Clears the bar's click handler and shows the save title with its calendar link while the new
     * event is saved.
     */
    private void onDateTimeSetHasCalendarPermission(Date date) {
      mScheduleRecipeBarView.setOnClickListener(null);
      setScheduleTextClickable(R.string.recipe_schedule_save_title);
      mScheduleRecipeDurationText.setVisibility(View.GONE);
      mAlternativeScheduleRecipeDurationText.setVisibility(View.GONE);

      if (recipe != null) {
        Recipe recipeForSavingToCalendar = recipe;
        // -1 as the position marks a brand-new event.
        callback.saveEventToCalendar(recipeForSavingToCalendar, date, -1)
            .onErrorReturn(throwable -> false)
            .map(success -> {
              int directionTimeSec = recipeForSavingToCalendar.getDirectionTimeInSecondsForSchedule();
              MixpanelAnalyticsHelper.trackScheduleRecipe(
                  AnalyticsConstants.EventType.EventScheduleSetTime, recipeForSavingToCalendar,
                  getAnalyticsActiveViewType(), AnalyticsConstants.ScheduleType.RECIPE, null, date,
                  directionTimeSec, success, null, null);
              if (!success) {
                MixpanelAnalyticsHelper.trackScheduleRecipe(
                    AnalyticsConstants.EventType.EventScheduleActionFailed, recipeForSavingToCalendar,
                    getAnalyticsActiveViewType(), AnalyticsConstants.ScheduleType.RECIPE, null, date,
                    directionTimeSec, success, context.getString(R.string.schedule_action_failed_error),
                    AnalyticsConstants.Action.SET);
              }
              // The counter key is chosen by outcome here, whereas the edit and reschedule paths
              // update no counter.
              DataInjector.getRepoProvider().provideHelpBubbleRepo()
                  .incrementCountForSchedule(
                      success ? "successfulScheduleCount" : "failedScheduleCount");
              return success;
            })
            .delay(3000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(success -> {
              // After the delay the bar moves to SCHEDULED even if the save failed; the stored
              // event read during the switch then drives what is shown.
              if (recipe != null && TextUtils.equals(recipe.getId(), recipeForSavingToCalendar.getId())) {
                switchScheduleRecipeBarViewState(AnalyticsConstants.ScheduleState.SCHEDULED);
                mScheduleRecipePrimaryText.setTypeface(ResourcesCompat.getFont(mScheduleRecipePrimaryText.getContext(), R.font.europa_bold));
              }
            });
      }
    }

    @Override
    public void onDateTimeCancel() {
      callback.onDateTimePickerCanceled();
      MixpanelAnalyticsHelper.trackSchedulePicker(false, recipe, getAnalyticsActiveViewType(),
          AnalyticsConstants.ScheduleState.NOT_SCHEDULED, AnalyticsConstants.Action.CANCEL,
          callback.checkReadWriteCalendarPermissionGranted(null));
    }

    @Override
    public void onDateTimeDismiss() {
      callback.onDateTimeDismiss();
    }

    @Override
    public void onDateTimeChanged(Date date) {}

    @Override
    public void onDateTimeDelete() {}
  }

  /**
   * Replaces the primary text with the given string resource and turns the word "calendar" into a
   * link whose tap asks the host to open the calendar event.
   */
  private void setScheduleTextClickable(final int replaceText) {
    StringUtils.setTextLink(mScheduleRecipePrimaryText, replaceText, "calendar", -1,
        new ResultReceiver(null) {
          @Override
          protected void onReceiveResult(int resultCode, Bundle resultData) {
            callback.openCalendarEvent();
          }
        });
  }

  /**
   * Views are set before the null check so the layout is correct even with no recipe. The duration
   * text is filled from the recipe's scheduling duration and copied into the visible alternative
   * text.
   */
  private void setupNotScheduled() {
    mScheduleRecipePrimaryText.setText(R.string.recipe_schedule_setup_title);
    mScheduleRecipeEditSetButton.setText(R.string.recipe_schedule_set);
    mScheduleRecipeDurationText.setVisibility(View.GONE);
    mAlternativeScheduleRecipeDurationText.setVisibility(View.VISIBLE);
    mScheduleRecipeEditSetButton.setVisibility(View.GONE);
    mScheduleRecipeLeftRightLayout.setVisibility(View.GONE);
    if (recipe == null) {
      return;
    }
    ScheduleRecipeUtils
        .setRecipeScheduleTime(mScheduleRecipeDurationText,
            recipe.getDirectionTimeInSecondsForSchedule());
    mAlternativeScheduleRecipeDurationText.setText(mScheduleRecipeDurationText.getText());

    final Calendar calendar = Calendar.getInstance();
    // The cast requires the duration text's tag to hold a Date after setRecipeScheduleTime; the
    // picker starts there and its max date is that plus the tweak's day count.
    final Date initDate = (Date) mScheduleRecipeDurationText.getTag();
    calendar.setTime(initDate);
    calendar.add(Calendar.DATE, MixpanelTweaks.pickerQueryInAdvanceDays.get());
    final Date maxDate = calendar.getTime();
    SlideDateTimeListener listener = new NotScheduledSlideDateTimeListener();
    updateScheduleTimePickerFragmentListener(listener);
    final View.OnClickListener onScheduleClick = v -> {
        MixpanelAnalyticsHelper.trackSchedulePicker(true, recipe, getAnalyticsActiveViewType(),
            AnalyticsConstants.ScheduleState.NOT_SCHEDULED,
            null, callback.checkReadWriteCalendarPermissionGranted(null));

      ScheduleDateTimePicker.Builder builder = new ScheduleDateTimePicker.Builder()
          .setListener(listener)
          .setInitialDate(initDate)
          .setMinDateDelay(recipe.getDirectionTimeInSecondsForSchedule())
          .setMaxDate(maxDate)
          .setIncrementInterval(5);

        callback.showScheduleDateTimePicker(builder);
    };

    // Only the bar opens the picker in this state since the edit button is hidden;
    // handleStartAction clicks the bar accordingly.
    mScheduleRecipeBarView.setOnClickListener(onScheduleClick);

  }

  /**
   * All layouts register their listener through this one call, so the host always holds the most
   * recently installed listener.
   */
  private void updateScheduleTimePickerFragmentListener(SlideDateTimeListener listener) {
    callback.updateScheduleDateTimePickerListener(listener);
  }

  /**
   * Always RECIPE; every analytics call in this class uses it.
   */
  private static AnalyticsConstants.ViewType getAnalyticsActiveViewType() {
    return AnalyticsConstants.ViewType.RECIPE;
  }

  public View getView() {
    return mScheduleRecipeBarView;
  }

  /**
   * Null before the first check, right after a recipe change, or while the recipe is null or a
   * video recipe.
   */
  public AnalyticsConstants.ScheduleState getRecipeScheduleState() {
    return recipeScheduleState;
  }

  /**
   * Triggers the Schedule Bar action depending on the schedule state: SCHEDULED -> open picker to
   * edit time, NOT_SCHEDULED -> click the bar, otherwise -> click the bar's right button.
   **/
  public void handleStartAction() {
    // A null state falls through to the last branch as well, clicking the right button.
    if (recipeScheduleState == AnalyticsConstants.ScheduleState.SCHEDULED) {
      //edit schedule time
      mScheduleRecipeEditSetButton.performClick();
    } else if (recipeScheduleState == AnalyticsConstants.ScheduleState.NOT_SCHEDULED) {
      //pick a new schedule time
      mScheduleRecipeBarView.performClick();
    } else {
      //pick a new schedule time
      mScheduleRecipeRightButton.performClick();
    }
  }

  /**
   * Clearing the tag lets displayRecipe log the new recipe's module view once; the null state
   * forces the next visibility check to redraw.
   */
  private void onNewRecipe() {
    mScheduleRecipeBarView.setTag(null);
    recipeScheduleState = null;
  }

  /**
   * Logs the module view at most once per recipe, marking the root tag true; null and video
   * recipes are never logged.
   */
  public void displayRecipe() {
    if (recipe != null && !recipe.isYoutubeVideoRecipe()) {
      if (mScheduleRecipeBarView.getTag() == null) {
        RecipeAnalyticsHelper.trackRecipeModuleView(recipe, "schedule-cook", null, recipeScheduleState);
        mScheduleRecipeBarView.setTag(true);
      }
    }
  }

  /**
   * Null or video recipes hide the bar. Otherwise the stored state is compared with the last
   * applied one, and only a change does anything: true redraws the layout and records the state,
   * false refreshes only the duration text. Since false leaves recipeScheduleState unchanged, a
   * later call with true still sees the difference and redraws.
   */
  public void checkScheduleRecipeBarVisibility(boolean checkNewPosition) {
    if (recipe == null || recipe.isYoutubeVideoRecipe()) {
      mScheduleRecipeBarView.setVisibility(View.GONE);
    } else {
      mScheduleRecipeBarView.setVisibility(View.VISIBLE);
      AnalyticsConstants.ScheduleState oldRecipeScheduleState = recipeScheduleState;
      AnalyticsConstants.ScheduleState state =
          AppDataSource.getInstance(context.getApplicationContext())
              .checkScheduledRecipeEventIsSet(recipe.getId());
      if (state != oldRecipeScheduleState) {
        if (checkNewPosition) {
          switchScheduleRecipeBarViewState(state);
        } else {
          ScheduleRecipeUtils
              .setRecipeScheduleTime(mScheduleRecipeDurationText,
                  recipe.getDirectionTimeInSecondsForSchedule());
        }
      }
    }
  }
}
