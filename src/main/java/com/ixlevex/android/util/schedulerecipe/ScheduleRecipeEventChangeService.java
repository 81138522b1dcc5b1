package com.ixlevex.android.util.schedulerecipe;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.FixedJobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.data.AppStateProvider;
import com.ixlevex.android.data.RecipeListRefreshRepo;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.feature.recipe.model.ScheduledRecipe;
import com.ixlevex.android.data.feature.recipe.remote.model.Source;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.tracking.abtesting.MixpanelTweaks;
import com.ixlevex.android.util.DateUtils;
import com.ixlevex.android.util.PermissionsUtil;
import com.ixlevex.android.util.schedulerecipe.model.Calendar;
import com.ixlevex.android.util.schedulerecipe.model.ScheduleRecipeEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Re-syncs stored scheduled recipes and their alarms when the calendar provider changes. After a
 * reboot, it re-creates the reminders.
 */
public class ScheduleRecipeEventChangeService extends FixedJobIntentService {

    public static final String TAG = "com.ixlevex.android.util.schedulerecipe.ScheduleRecipeEventChangeService";

    /**
     * Convenience method for enqueuing work in to this service.
     */
    public static void enqueueWork(Context context, Intent work) {
        // Restricts the work intent to this app's package.
        work.setPackage(context.getPackageName());
        // JobIntentService requires one fixed job id per service class. This id must not be reused
        // by another service in the app.
        enqueueWork(context, ScheduleRecipeEventChangeService.class, 315016, work);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // Every intent needs an action, because a switch on a null string throws. Actions not
        // listed here are ignored.
        switch (intent.getAction()) {
            case Intent.ACTION_PROVIDER_CHANGED:
                updateScheduledEvents(this);
                break;
            // Set the alarms here.
            case Intent.ACTION_BOOT_COMPLETED:
                recreateNotificationForExistingEvents(this);
                break;
        }
    }

    /**
     * If the permission is granted,
     * 1. Remove all the related scheduled events for a particular day of calendar whose events in range of back days and in advance days(first and last day event)
     * 2. Pull all the calendar events from the DB
     * 3. Compare the old start dates of the event with the new start dates.
     * 4. If changed, update the alarm with new date and new notification string for the recipe.
     *
     * @param context Context of the application
     */
    private void updateScheduledEvents(Context context) {
        // Both calendar permissions are required. Otherwise nothing is touched.
        if (PermissionsUtil.isPermissionNotGranted(context, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)) {
            return;
        }
        ContentResolver cr = context.getContentResolver();
        AppDataSource appDataSource = AppDataSource.getInstance(context);

        final String calendarIxlevexName = "Ixlevex Recipes";
        List<Calendar> calendars = Calendar.getCalendarsForQuery(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME + " = ?",
                new String[]{calendarIxlevexName}, null, cr);
        if (!calendars.isEmpty()) {

            // Only the first calendar with this display name is used.
            int id = calendars.get(0).id;

            java.util.Calendar firstDay = java.util.Calendar.getInstance();
            java.util.Calendar lastDay = (java.util.Calendar) firstDay.clone();
            // The window runs from back-days before now to in-advance-days after now, using tweak
            // values read at call time.
            firstDay.add(java.util.Calendar.DATE, -MixpanelTweaks.calendarQueryBackDays.get());
            lastDay.add(java.util.Calendar.DATE, MixpanelTweaks.calendarQueryInAdvanceDays.get());

            // Events must both start and end inside the window. An event crossing either edge is
            // left out.
            String query = CalendarContract.Events.CALENDAR_ID + " = " + id + " AND " + CalendarContract.Events.DTSTART +
                    " >= " + firstDay.getTimeInMillis() + " AND " + CalendarContract.Events.DTEND + " <= " + lastDay.getTimeInMillis();

            List<ScheduleRecipeEvent> scheduledRecipeEvents = ScheduleRecipeEvent.getEventsIdForQuery(query, null, null, cr);

            List<ScheduledRecipe> deletedScheduledRecipeEvent = appDataSource.cleanScheduledRecipesEventsOfPassedEvents(scheduledRecipeEvents);
            for (ScheduledRecipe scheduledRecipe : deletedScheduledRecipeEvent) {
                // Each stored recipe has two alarms, one keyed by event id and one by start millis
                // cast to int. Both must be cancelled with the same cast used when they were set,
                // or the cancel misses.
                ScheduleRecipeUtils.removeAlarmWithId(context, scheduledRecipe.getEventId());
                ScheduleRecipeUtils.removeAlarmWithId(context, (int) scheduledRecipe.getStartTimeLong());
            }

            // This callback runs on the main thread, so the calendar queries inside it run there
            // too. The job waits for it to finish.
            final CountDownLatch latch = new CountDownLatch(1);
            appDataSource.getScheduledRecipeEvents().observeOn(AndroidSchedulers.mainThread()).doFinally(latch::countDown).subscribe(scheduledRecipes -> {

                // Formatting the template with "" leaves only its fixed text. Stripping that text
                // from an event description leaves the recipe id.
                String descriptionReplace = String.format(context.getResources().getString(R.string.recipe_reminder_event_description_format), "");
                // The same window query is run again here, now with description and start time.
                List<ScheduleRecipeEvent> scheduledRecipeEventsWithDescription = ScheduleRecipeEvent.getEventsIdDescriptionAndStartTimeForQuery(query, null, null, cr);

                for (ScheduleRecipeEvent scheduledRecipeEventWithDescription : scheduledRecipeEventsWithDescription) {
                    ScheduledRecipe scheduledRecipe = getScheduleRecipeForId(scheduledRecipes,
                            scheduledRecipeEventWithDescription.description, descriptionReplace);
                    long startDate = Long.parseLong(scheduledRecipeEventWithDescription.startDate);

                    // Only a stored recipe whose calendar start time moved needs new alarms.
                    // Events with no matching recipe are skipped.
                    if (scheduledRecipe != null && scheduledRecipe.getStartTimeLong() != startDate) {
                        // remove the old alarms corresponding to old start date
                        ScheduleRecipeUtils.removeAlarmWithId(context, scheduledRecipe.getEventId());
                        ScheduleRecipeUtils.removeAlarmWithId(context, (int) scheduledRecipe.getStartTimeLong());

                        // update start date and new alarms corresponding to new start date.
                        appDataSource.updateScheduledRecipeEventStartTime(scheduledRecipe.getEventId(),
                                startDate);
                        // Keeps the in-memory record in step with the stored one before the
                        // reminders are rebuilt from it.
                        scheduledRecipe.setStartTimeLong(startDate);
                        createScheduledAlarmNotifications(context, cr, startDate, scheduledRecipe);
                    }
                }


                AppStateProvider appStateProvider = IxlevexApp.getProvider().provideAppState();
                RecipeListRefreshRepo recipeListRefreshRepo
                        = DataInjector.getRepoProvider().provideRecipeListRefreshRepo();

                // Notify the running app directly, otherwise mark the notification as pending.
                if (appStateProvider.appIsRunningInForeground()) {
                    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
                    // The action string must match the one the receiver registers for.
                    localBroadcastManager.sendBroadcast(
                            new Intent("scheduleRecipeNotification"));
                } else {
                    recipeListRefreshRepo.setHasPendingScheduleRecipeNotification();
                }
            });
            awaitLatch(latch);
        }
    }

    private void awaitLatch(CountDownLatch latch) {
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Returns the scheduled recipe whose recipe id matches the event description.
     *
     * @param scheduledRecipes  List of scheduledRecipes events in DB(passed events are not part of this)
     * @param eventDescription  event description.
     * @param descriptionReplace part of event description to be replaced.
     * @return scheduledRecipe
     */
    private ScheduledRecipe getScheduleRecipeForId(List<ScheduledRecipe> scheduledRecipes, String eventDescription, String descriptionReplace) {
        String eventId = null;
        // extract the recipe Id from the description
        if (!TextUtils.isEmpty(eventDescription)) {
            eventId = eventDescription.replace(descriptionReplace, "");
        }
        // compare the event id in DB.
        for (ScheduledRecipe scheduledRecipe : scheduledRecipes) {
            // An empty description leaves eventId null, and equals(null) is false, so nothing
            // matches. If several recipes share an id, the first one wins.
            if (scheduledRecipe.getRecipeId().equals(eventId)) {
                return scheduledRecipe;
            }
        }
        return null;
    }

    /**
     * Recreates the reminders for the scheduled recipes stored in the DB.
     *
     * @param context Context of the application
     */
    private void recreateNotificationForExistingEvents(Context context) {
        ContentResolver cr = context.getContentResolver();
        AppDataSource appDataSource = AppDataSource.getInstance(context);
        final CountDownLatch latch = new CountDownLatch(1);
        appDataSource.getScheduledRecipeEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(latch::countDown)
                .subscribe(scheduledRecipeNotification -> onScheduledRecipesReceived(context, cr, scheduledRecipeNotification));
        awaitLatch(latch);
    }

    /**
     * @param context            Context of the application
     * @param cr                 ContentResolver object
     * @param scheduledRecipes   List of scheduledRecipes events in DB(passed events are not part of this)
     */
    private void onScheduledRecipesReceived(@NonNull Context context,
                                            ContentResolver cr, List<ScheduledRecipe> scheduledRecipes) {

        for (ScheduledRecipe scheduledRecipe : scheduledRecipes) {
            // Re-creates reminders from the stored start time of every recipe.
            createScheduledAlarmNotifications(context, cr, scheduledRecipe.getStartTimeLong(), scheduledRecipe);
        }
    }

    /**
     * @param context            Context of the application
     * @param cr                 ContentResolver object
     * @param eventStartTime     Start time of the particular event.
     * @param scheduledRecipe    ScheduledRecipe object of DB
     */
    private void createScheduledAlarmNotifications(@NonNull Context context, ContentResolver cr,
                                                   long eventStartTime, ScheduledRecipe scheduledRecipe) {
        java.util.Calendar startCal = java.util.Calendar.getInstance();
        startCal.setTimeInMillis(eventStartTime);

        java.util.Calendar endTimeCal = java.util.Calendar.getInstance();
        endTimeCal.setTimeInMillis(eventStartTime);
        // Duration is in seconds. For example, a start of 18:00 plus 2700 s gives an end time of
        // 18:45.
        endTimeCal.add(java.util.Calendar.SECOND, scheduledRecipe.getDuration());
        Date endTimeDate = endTimeCal.getTime();
        String endTimeStr = DateUtils.getFormattedTime(endTimeDate, context);

        // Recipes without stored ingredients get no reminder.
        if (scheduledRecipe.getIngredients() != null) {
            // Only the fields the reminder uses are copied into this Recipe.
            Recipe recipe = new Recipe();
            recipe.setId(scheduledRecipe.getRecipeId());
            recipe.setName(scheduledRecipe.getName());

            Source source = new Source();
            source.setSourceDisplayName(scheduledRecipe.getSourceDisplayName());
            recipe.setSource(source);
            recipe.setResizableImageUrl(scheduledRecipe.getImage());

            // Here we set the reminder.
            ScheduleRecipeUtils.setReminder(false, context, null, cr,
                    scheduledRecipe.getEventId(), startCal, endTimeStr, recipe, scheduledRecipe.getIngredients());

        }
    }
}
