/*
 * Schedules a recipe as an event in a dedicated local calendar, mirrors it in the app database and
 * arranges reminders for it. saveEventToCalendar finds or creates that calendar, then
 * createEventWithName inserts or updates the event and the local row and calls setReminder.
 * setReminder either sets AlarmManager alarms aimed at ScheduleRecipeNotificationPublisher through
 * the two setNotificationReminder methods or, when notifications are off, adds a calendar
 * reminder. Called with createIfNotExists true, those two methods instead build a rich
 * notification that Glide's NotificationTarget shows once the recipe image loads. The static
 * requestCode counter is shared by every notification PendingIntent built here, while alarm
 * PendingIntents are keyed by event id or by the truncated start millis, and removeEventWithId
 * needs both values to cancel them.
 */
package com.ixlevex.android.util.schedulerecipe;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.NotificationTarget;
import com.ixlevex.android.R;
import com.ixlevex.android.analytics.MixpanelAnalyticsHelper;
import com.ixlevex.android.data.HelpBubbleRepo;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.featureaccess.model.AccessLevel;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.deeplinking.DeepLinkHelper;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.AnalyticsConstants.NotificationAction;
import com.ixlevex.android.tracking.AnalyticsConstants.NotificationType;
import com.ixlevex.android.tracking.AnalyticsConstants.ScheduleType;
import com.ixlevex.android.tracking.AnalyticsConstants.ViewType;
import com.ixlevex.android.tracking.abtesting.MixpanelTweaks;
import com.ixlevex.android.util.DateUtils;
import com.ixlevex.android.util.ImageUtils;
import com.ixlevex.android.util.NotificationUtils;
import com.ixlevex.android.util.TimeUtil;
import com.ixlevex.android.util.schedulerecipe.model.Calendar;
import com.ixlevex.android.util.schedulerecipe.model.ScheduleRecipeEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Utility class for schedule recipe features.
 */

public class ScheduleRecipeUtils {

    public static final String MAKE_RECIPE_NOTIFICATION_TAG = "make_recipe_notification";
    /**
     * Minutes before the event start for the calendar alert that setReminder inserts only when
     * notifications are disabled and the event is new.
     */
    private static final int REMINDER_MINUTES_DEFAULT = 10;
    // Each pending intent of a notification gets its own request code, so FLAG_CANCEL_CURRENT never cancels another's.
    private static int requestCode = (int) System.currentTimeMillis();

    public enum State {
        SETUP,
        EDIT,
        REVIEW
    }

    /**
     * Saves a new event to the calendar.
     *
     * @param context Activity context.
     * @param recipe Recipe to schedule.
     * @param ingredients Processed ingredients.
     * @param scheduledTime Selected {@link Recipe} date/time.
     * @param eventIdOld Existing eventId to update, or -1 for a new event.
     * @return Returns true if successfully saved.
     */
    public static boolean saveEventToCalendar(Context context, @NonNull Recipe recipe, ArrayList<String> ingredients,
                                              Date scheduledTime, int eventIdOld, AnalyticsConstants.ViewType analyticsActiveViewType) {
        final ContentResolver cr = context.getContentResolver();
        // get calendar id to insert the event.
        List<Calendar> calendarItems = Calendar.getCalendarsForQuery("calendar_displayName = ?", new String[]{"Ixlevex Recipes"}, null, cr);
        // An empty lookup creates the calendar, so later calls find it by the same display name.
        // With several matches the first row's id is used, and the long row id of a new calendar
        // is narrowed to int.
        int calendarId = (calendarItems.isEmpty() ? (int) createCalendarWithName(cr, "Ixlevex", "Ixlevex Recipes") : calendarItems.get(0).id.intValue());

        // Create event and reminder
        return createEventWithName(context, cr, "Ixlevex", calendarId, recipe, ingredients, scheduledTime, eventIdOld, analyticsActiveViewType);
    }

    /**
     * Adds caller_is_syncadapter=true plus the account name and type to a provider uri. The
     * calendar provider only lets sync adapters insert calendars, so every calendar, event and
     * reminder write in this class goes through this helper with the local account type.
     */
    private static Uri asSyncAdapter(Uri uri, String account, String accountType) {
        return uri.buildUpon().appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true").appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, account).appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, accountType).build();
    }

    /**
     * Create a Ixlevex specific calendar to not pollute user calendars.
     *
     * @param account   Account to associate with calendar in system settings.
     * @param inputName Display name.
     * @return Returns calendar row ID.
     */
    public static long createCalendarWithName(ContentResolver cr, String account, @NonNull String inputName) {
        // The sync-adapter uri is required here because inserting into the Calendars table as a
        // normal caller is rejected by the provider.
        Uri calUri = asSyncAdapter(Uri.parse(CalendarContract.Calendars.CONTENT_URI.toString()), account, CalendarContract.ACCOUNT_TYPE_LOCAL);
        ContentValues cv = new ContentValues();
        cv.put(CalendarContract.Calendars.ACCOUNT_NAME, account);
        cv.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        cv.put(CalendarContract.Calendars.NAME, inputName);
        cv.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, inputName);
        cv.put(CalendarContract.Calendars.CALENDAR_COLOR, 14704670);
        // Owner access makes the app the calendar's owner, so it can insert, update and delete
        // events and reminders in it.
        cv.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.CalendarEntity.CAL_ACCESS_OWNER);
        cv.put(CalendarContract.Calendars.OWNER_ACCOUNT, account);
        cv.put(CalendarContract.Calendars.VISIBLE, 1);
        cv.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        cv.put(CalendarContract.Calendars.CAN_PARTIALLY_UPDATE, 1);
        // The provider returns the new row's uri, and the calendar id is its last path segment,
        // parsed as a long.
        Uri newCalendarUri = cr.insert(calUri, cv);
        return Long.parseLong(newCalendarUri.getLastPathSegment());
    }

    /**
     * Save or update an event to calendar provider and set its reminders.
     *
     * @param context       Activity context.
     * @param recipe        Recipe that will be scheduled.
     * @param ingredients   Processed ingredients.
     * @param scheduledTime Selected {@link Recipe} date/time.
     * @param eventIdOld    Existing event id to update, or -1 for a new event.
     * @return Returns true if the event was saved.
     */
    public static boolean createEventWithName(Context context, final ContentResolver cr, String account,
                                              int calendarId, Recipe recipe, ArrayList<String> ingredients, Date scheduledTime, int eventIdOld, AnalyticsConstants.ViewType analyticsActiveViewType) {
        // The title is built from the recipe name and the description from the recipe id, each
        // inserted into a string resource format.
        String eventTitle = String.format(context.getResources().getString(R.string.recipe_reminder_event_title_format), recipe.getName());
        String eventDescription = String.format(context.getResources().getString(R.string.recipe_reminder_event_description_format), recipe.getId());
        // get the recipe duration
        final int recipeDurationInSeconds = recipe.getDirectionTimeInSecondsForSchedule();
        Uri eventUri = asSyncAdapter(CalendarContract.Events.CONTENT_URI, account, CalendarContract.ACCOUNT_TYPE_LOCAL);

        // The event runs from scheduledTime minus the recipe duration up to scheduledTime. For
        // example, an 18:00 scheduledTime with a duration of 3600 seconds gives an event from
        // 17:00 to 18:00, and reminders are computed from the 17:00 start.
        java.util.Calendar beginTime = java.util.Calendar.getInstance();
        beginTime.setTime(scheduledTime);
        beginTime.add(java.util.Calendar.SECOND, -recipeDurationInSeconds);
        long startMillis = beginTime.getTimeInMillis();
        java.util.Calendar endTime = java.util.Calendar.getInstance();
        endTime.setTime(scheduledTime);
        // The end is the scheduled time itself, and formattedTime, built from it below, is the
        // text the cook notification shows as the finish time.
        long endMillis = endTime.getTimeInMillis();
        ContentValues values = new ContentValues();

        values.put(CalendarContract.Events.TITLE, eventTitle);
        values.put(CalendarContract.Events.DESCRIPTION, eventDescription);
        values.put(CalendarContract.Events.DTSTART, startMillis);
        values.put(CalendarContract.Events.DTEND, endMillis);
        values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        // The provider requires a time zone for timed events, so the zone of the default Calendar
        // instance is stored alongside the millisecond bounds.
        values.put(CalendarContract.Events.EVENT_TIMEZONE, beginTime.getTimeZone().getID());
        String formattedTime = DateUtils.getFormattedTime(endTime.getTime(), context);
        boolean success = true;
        // eventId stays -1 if the insert fails, and that -1 is then stored on the recipe, which
        // openCalendarEventId treats as "not scheduled".
        int eventId = eventIdOld;
        // Insert or update new event
        if (eventIdOld == -1) {
            // Actually insert new event
            Uri uri = cr.insert(eventUri, values);
            if (uri != null) {
                // The new event's row id is the last path segment of the returned uri, and it
                // becomes both the local db key and the ingredients alarm request code.
                eventId = Integer.parseInt(uri.getLastPathSegment());
                // The emptiness check runs before this event's local insert below, so the calendar
                // restore happens only when the app table had no rows before this recipe was
                // scheduled.
                boolean isTableEmpty = AppDataSource.getInstance(context).isScheduledRecipesTableEmpty();

                // Carry over old mealPlanner events (in calendar) when user has none in app yet.
                if (isTableEmpty) {
                    // The restore reads events of this same calendar within a time window around
                    // now, which can include the event inserted just above.
                    restoreOldScheduledRecipesFromCalendar(context, cr, calendarId);
                }
                // insert in the local db
                AppDataSource.getInstance(context).insertOrUpdateScheduledRecipeEvent(true, eventId, recipe.getId(), recipe.getName(), recipe.getSource().getSourceDisplayName(),
                        ingredients, recipe.getResizableImageUrl(), startMillis, recipeDurationInSeconds);
                // shouldInsert is true here, so if notifications are disabled a calendar alert is
                // added for the new event.
                setReminder(true, context, analyticsActiveViewType, cr, eventId, beginTime, formattedTime, recipe, ingredients);
            } else {
                // With a null uri no local row or reminder is created, and the method returns
                // false.
                success = false;
            }
        } else { // Alter an existing event
            // Matches the event by both id and calendar id, so an id belonging to another calendar
            // updates nothing and success becomes false.
            long updated = cr.update(eventUri, values, CalendarContract.Events._ID + " = " + eventIdOld + " AND " + CalendarContract.Events.CALENDAR_ID + " = " + calendarId, null);
            success = updated > 0;
            // The local row and reminders are rewritten even when the provider updated zero rows;
            // only the return value reflects the provider result.
            AppDataSource.getInstance(context).insertOrUpdateScheduledRecipeEvent(false, eventIdOld, recipe.getId(), recipe.getName(), recipe.getSource().getSourceDisplayName(),
                    ingredients, recipe.getResizableImageUrl(), startMillis, recipeDurationInSeconds);
            // shouldInsert is false, so with notifications off no second calendar alert is added
            // to an event that may already have one.
            setReminder(false, context, analyticsActiveViewType, cr, eventIdOld, beginTime, formattedTime, recipe, ingredients);
        }
        // The recipe keeps the event start (scheduled time minus duration), not the scheduled
        // finish time passed in.
        recipe.setScheduleDate(beginTime.getTime());
        // save the event ID as reminder id for the corresponding event
        recipe.setEventId(eventId);
        return success;
    }

    // Schedules notification reminders when notifications are enabled, otherwise a calendar reminder for new events.
    public static void setReminder(boolean shouldInsert, Context context, AnalyticsConstants.ViewType analyticsActiveViewType, final ContentResolver cr, long eventId, java.util.Calendar beginTime, String formattedTime, Recipe recipe, ArrayList<String> ingredients) {
        // Without meal planner user access no reminder of any kind is set, including the calendar
        // fallback.
        if (DataInjector.getRepoProvider().provideFeatureRepo().getFeaturesAccessModel().getMealPlanner() != AccessLevel.ON_USER_ACCESS) return;
        // Use notification when available otherwise fall back to calendar
        boolean areNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();

        // When notifications are on, an ingredients alarm may be set and a cook alarm is always
        // set. When they are off, only new events get a calendar alert.
        if (areNotificationsEnabled) {
            // Schedule a notification to get ingredients before the recipe start
            int interval = MixpanelTweaks.beforeIngredientsNotifMinutes.get();
            // Don't deliver notification for "get ingredients" if cook notification interval is too close
            if (Math.abs(interval - MixpanelTweaks.beforeCookAlarmInterval.get()) >= MixpanelTweaks.minMinutesIngredientsCookNotifs.get()) {
                // The ingredients reminder is skipped when the two intervals are too close. For
                // example, with ingredients 60, cook 15 and a minimum of 30, |60 - 15| = 45 >= 30,
                // so it is scheduled; with ingredients 30 the gap is 15 and it is skipped.
                interval = -interval;
                // The returned flag is also passed on to pick the "today" or "tomorrow" wording in
                // the ingredients notification.
                boolean isDateToday = DateUtils.isDateToday(beginTime, interval);
                final java.util.Calendar currentTime = java.util.Calendar.getInstance();
                java.util.Calendar alarmTime = (java.util.Calendar) beginTime.clone();
                // Setting SECOND (not adding) on a lenient Calendar replaces the seconds field and
                // rolls over. For example, a start of 17:00:20 with interval -60 becomes 17:00
                // plus -3600 seconds = 16:00:00, so any seconds of the start are dropped.
                alarmTime.set(java.util.Calendar.SECOND, interval * 60);
                // Don't deliver notification if time slot has passed
                if (!isDateToday || (!alarmTime.before(currentTime) || alarmTime.after(currentTime))) {
                    // The condition passes when the date is not today or the alarm time is not
                    // before now, since "not before or after" reduces to "not before". Only a
                    // same-day alarm already in the past is dropped.
                    setNotificationReminderGetIngredients(context, analyticsActiveViewType, (int) eventId, alarmTime, isDateToday, recipe, ingredients, false);
                }
            }
            // The cook alarm is offset by beforeCookAlarmInterval minutes. With 15, an
            // 18:00 start gives 17:45.
            int seconds = -MixpanelTweaks.beforeCookAlarmInterval.get();
            java.util.Calendar alarmTime = (java.util.Calendar) beginTime.clone();
            // Same lenient SECOND trick as above, applied with the cook interval to a fresh clone
            // of the start time.
            alarmTime.set(java.util.Calendar.SECOND, seconds * 60);
            // The cook alarm's request code is the start time in millis narrowed to int, which
            // keeps it apart from the ingredients alarm keyed by event id. removeEventWithId must
            // receive this same value to cancel it.
            setNotificationReminderMakeRecipe(context, analyticsActiveViewType, (int) beginTime.getTimeInMillis(), alarmTime, formattedTime, recipe, ingredients, false);
        } else if (shouldInsert) {
            // The returned reminder uri is not needed, since the alert lives entirely in the
            // calendar provider.
            setCalendarReminder(cr, "Ixlevex", eventId, REMINDER_MINUTES_DEFAULT);
        }
    }

    /**
     * Works in two modes. With createIfNotExists false it sets an alarm whose broadcast carries
     * all recipe data in extras; with true it builds and shows the rich notification from that
     * data. beginTime here is the alarm moment, not the event start.
     */
    protected static void setNotificationReminderGetIngredients(Context context, AnalyticsConstants.ViewType viewType, int eventId, java.util.Calendar beginTime, boolean isDateToday, Recipe recipe, ArrayList<String> ingredients, boolean createIfNotExists) {
        if (DataInjector.getRepoProvider().provideFeatureRepo().getFeaturesAccessModel().getMealPlanner() != AccessLevel.ON_USER_ACCESS) return;
        HelpBubbleRepo repo = DataInjector.getRepoProvider().provideHelpBubbleRepo();
        // The scheduled counter and analytics event are recorded on every call that passes the
        // access check, in both modes, so building the notification counts too.
        repo.incrementCountForSchedule("notificationScheduledCount");
        MixpanelAnalyticsHelper.trackRichNotification(recipe, viewType, AnalyticsConstants.EventType.EventRichNotificationScheduled, NotificationType.COOK_INGREDIENTS);

        String id = recipe.getId();
        String name = recipe.getName();
        String sourceDisplayName = recipe.getSource().getSourceDisplayName();
        String resizableImageUrl = recipe.getResizableImageUrl();

        if (createIfNotExists) {
            // Tag plus the fixed id -1 identifies the shown notification, so a later ingredients
            // notification for the same recipe id replaces the earlier one.
            String notificationTag =  id + "_" + NotificationType.COOK_INGREDIENTS.toString();
            String title = context.getString(R.string.scheduled_recipes_get_ingredients_notification_title);
            String when = context.getString(isDateToday ? R.string.scheduled_recipes_today : R.string.scheduled_recipes_tomorrow);
            String description = String.format(context.getResources().getString(R.string.scheduled_recipes_get_ingredients_notification_description), name, when);

            RemoteViews remoteViewsSmall = new RemoteViews(context.getPackageName(), R.layout.scheduled_recipe_small_notification);
            RemoteViews remoteViewsBig = new RemoteViews(context.getPackageName(), R.layout.scheduled_recipe_big_notification);
            remoteViewsSmall.setTextViewText(R.id.title, title);
            remoteViewsSmall.setTextViewText(R.id.description, description);
            remoteViewsBig.setTextViewText(R.id.title, name);
            remoteViewsBig.setTextViewText(R.id.description, context.getString(R.string.scheduled_recipes_get_ingredients_notification_big_description));
            // Up to three ingredients fill fixed rows; a null or empty list leaves all rows and
            // the "more" text untouched.
            if (ingredients != null && !ingredients.isEmpty()) {
                remoteViewsBig.setTextViewText(R.id.first_ingredient, ingredients.get(0));
                if (ingredients.size() > 1) {
                    remoteViewsBig.setTextViewText(R.id.second_ingredient, ingredients.get(1));
                }
                if (ingredients.size() > 2) {
                    remoteViewsBig.setTextViewText(R.id.third_ingredient, ingredients.get(2));
                }
                // Show number of hidden ingredients beyond first three
                if (ingredients.size() > 3) {
                    // The "more" label counts what the three rows cannot show. For example, 5
                    // ingredients show the first three and the label formats the number 2.
                    remoteViewsBig.setTextViewText(R.id.more_text_view, String.format(context.getResources().getString(R.string.scheduled_recipes_ingredients_notification_more), ingredients.size() - 3));
                    remoteViewsBig.setViewVisibility(R.id.more_text_view, View.VISIBLE);
                }
            }
            remoteViewsBig.setTextViewText(R.id.first_button, context.getString(R.string.scheduled_recipes_make_recipe_notification_view));
            remoteViewsBig.setTextViewText(R.id.second_button, context.getString(R.string.scheduled_recipes_get_ingredients_notification_shopping_list));
            remoteViewsBig.setTextViewText(R.id.third_button, context.getString(R.string.scheduled_recipes_make_recipe_notification_reschedule));

            // The launch intent opens the app's entry activity, and the extras below tell it which
            // notification and action started it and which recipe deep link to open.
            Intent rootIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            rootIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            rootIntent.putExtra("from", "YOUR_SENDER_ID-RichPushNotification");
            rootIntent.putExtra("Notification Type", NotificationType.COOK_INGREDIENTS);
            rootIntent.putExtra("URL", DeepLinkHelper.replaceDeeplinkURI(DeepLinkHelper.getRecipeDetailsDeepLinkUrl(id)));
            // Default action
            Bundle extraParams = new Bundle();
            extraParams.putSerializable("ExtraParamsAction", NotificationAction.DEFAULT);
            rootIntent.putExtra("ExtraParams", extraParams);
            // The same Intent and Bundle are reused. Each action value is written just before its
            // PendingIntent is created, and each takes the next request code.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode++, rootIntent, PendingIntent.FLAG_CANCEL_CURRENT);

            // View action
            extraParams.putSerializable("ExtraParamsAction", NotificationAction.VIEW);
            rootIntent.putExtra("ExtraParams", extraParams);
            PendingIntent viewIntent = PendingIntent.getActivity(context, requestCode++, rootIntent, PendingIntent.FLAG_CANCEL_CURRENT);

            // Add to shopping list action
            extraParams.putSerializable("ExtraParamsAction", NotificationAction.ADD_TO_SHOPPING_LIST);
            rootIntent.putExtra("ExtraParams", extraParams);
            PendingIntent addToShoppingListIntent = PendingIntent.getActivity(context, requestCode++, rootIntent, PendingIntent.FLAG_CANCEL_CURRENT);

            // Reschedule action
            extraParams.putSerializable("ExtraParamsAction", NotificationAction.RESCHEDULE);
            rootIntent.putExtra("ExtraParams", extraParams);
            PendingIntent rescheduleIntent = PendingIntent.getActivity(context, requestCode++, rootIntent, PendingIntent.FLAG_CANCEL_CURRENT);

            // Every PendingIntent above is created before this builder, but if it returns null
            // nothing is shown and the viewed counter is not incremented.
            NotificationCompat.Builder mBuilder = NotificationUtils.generateNotificationBuilderForScheduledRecipes(context, title, description, remoteViewsSmall, remoteViewsBig);
            if (mBuilder != null) {
                mBuilder.setContentIntent(pendingIntent);
                remoteViewsBig.setOnClickPendingIntent(R.id.first_button, viewIntent);
                remoteViewsBig.setOnClickPendingIntent(R.id.second_button, addToShoppingListIntent);
                remoteViewsBig.setOnClickPendingIntent(R.id.third_button, rescheduleIntent);
                String recipeImageUrl = ImageUtils.getImageUrlBasedOnSize(resizableImageUrl, 200);
                // build() runs after the content intent and the three button click intents are
                // attached, so the notification holds all of them. NotificationTarget posts it
                // with tag and id -1 when the bitmap is delivered.
                NotificationTarget notificationTarget = new NotificationTarget(context,
                        R.id.recipe_image,
                        remoteViewsBig,
                        mBuilder.build(),
                        -1,
                        notificationTag);
                // The image is requested at width 200, and on a load error the default dinners
                // drawable is shown instead, so the notification is still posted.
                Glide.with(context.getApplicationContext())
                        .asBitmap()
                        .load(recipeImageUrl)
                        .error(Glide.with(context.getApplicationContext()).asBitmap().load(R.drawable.collections_default_dinners))
                        .into(notificationTarget);

                // The viewed counter and event are recorded as soon as the load is started, not
                // when Glide actually shows the notification.
                repo.incrementCountForSchedule("notificationViewedCount");
                MixpanelAnalyticsHelper.trackRichNotification(recipe, ViewType.NOTIFICATION_CENTER, AnalyticsConstants.EventType.EventRichNotificationViewed, NotificationType.COOK_INGREDIENTS);
            }
        } else {
            // The extras carry everything the publisher needs, so the notification can be rebuilt
            // when the alarm fires without looking the recipe up again.
            Intent intent = new Intent(context, ScheduleRecipeNotificationPublisher.class);
            intent.putExtra("notification-type", NotificationType.COOK_INGREDIENTS.toString());
            intent.putExtra("notification-event-id", eventId);
            intent.putExtra("notification-is-date-today", isDateToday);
            intent.putExtra("notification-recipe-id", id);
            intent.putExtra("notification-recipe-name", name);
            intent.putExtra("notification-recipe-source-display-name", sourceDisplayName);
            intent.putExtra("notification-recipe-ingredients", ingredients);
            intent.putExtra("notification-recipe-image", resizableImageUrl);
            // The request code is the event id and FLAG_UPDATE_CURRENT replaces the extras of an
            // existing match, so rescheduling the same event updates its alarm instead of adding a
            // second one.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, eventId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // AlarmManager.set replaces any alarm holding an equal PendingIntent. It is inexact on
            // newer platforms, so delivery may be slightly delayed.
            alarmManager.set(AlarmManager.RTC_WAKEUP, beginTime.getTimeInMillis(), pendingIntent);
        }
    }

    /**
     * Mirrors the ingredients method for the cook reminder. It uses the start-cooking type, passes
     * formattedTime as the finish time, and drops the shopping list button.
     */
    static void setNotificationReminderMakeRecipe(Context context, AnalyticsConstants.ViewType analyticsActiveViewType, int eventId, java.util.Calendar beginTime, String formattedTime, Recipe recipe, ArrayList<String> ingredients, boolean createIfNotExists) {
        if (DataInjector.getRepoProvider().provideFeatureRepo().getFeaturesAccessModel().getMealPlanner() != AccessLevel.ON_USER_ACCESS) return;
        HelpBubbleRepo repo = DataInjector.getRepoProvider().provideHelpBubbleRepo();
        repo.incrementCountForSchedule("notificationScheduledCount");
        MixpanelAnalyticsHelper.trackRichNotification(recipe, analyticsActiveViewType, AnalyticsConstants.EventType.EventRichNotificationScheduled, NotificationType.COOK_START_COOKING);

        String id = recipe.getId();
        String name = recipe.getName();
        String sourceDisplayName = recipe.getSource().getSourceDisplayName();
        String resizableImageUrl = recipe.getResizableImageUrl();

        if (createIfNotExists) {
            String notificationTag = id + "_" + NotificationType.COOK_START_COOKING.toString();
            String title = context.getString(R.string.scheduled_recipes_make_recipe_notification_title);
            String description = String.format(context.getResources().getString(R.string.scheduled_recipes_make_recipe_notification_description), name, formattedTime);

            RemoteViews remoteViewsSmall = new RemoteViews(context.getPackageName(), R.layout.scheduled_recipe_small_notification);
            RemoteViews remoteViewsBig = new RemoteViews(context.getPackageName(), R.layout.scheduled_recipe_big_notification);
            remoteViewsSmall.setTextViewText(R.id.title, title);
            remoteViewsSmall.setTextViewText(R.id.description, description);
            remoteViewsBig.setTextViewText(R.id.title, name);
            remoteViewsBig.setTextViewText(R.id.description, context.getString(R.string.scheduled_recipes_make_recipe_notification_big_description));
            // Hide the "Add to shopping list" button
            remoteViewsBig.setViewVisibility(R.id.second_button, View.GONE);
            // Change third button background to fill up the space left by second button.
            remoteViewsBig.setInt(R.id.third_button, "setBackgroundResource", R.drawable.alert_button_odd);
            // With the second button hidden, the weight sum is reduced so the remaining buttons
            // stretch over the freed space.
            remoteViewsBig.setFloat(R.id.buttons_layout, "setWeightSum", 0.6f);


            if (ingredients != null && !ingredients.isEmpty()) {
                remoteViewsBig.setTextViewText(R.id.first_ingredient, ingredients.get(0));
                if (ingredients.size() > 1) {
                    remoteViewsBig.setTextViewText(R.id.second_ingredient, ingredients.get(1));
                }
                if (ingredients.size() > 2) {
                    remoteViewsBig.setTextViewText(R.id.third_ingredient, ingredients.get(2));
                }
                // Show number of hidden ingredients beyond first three
                if (ingredients.size() > 3) {
                    remoteViewsBig.setTextViewText(R.id.more_text_view, String.format(context.getResources().getString(R.string.scheduled_recipes_ingredients_notification_more), ingredients.size() - 3));
                    remoteViewsBig.setViewVisibility(R.id.more_text_view, View.VISIBLE);
                }
            }
            remoteViewsBig.setTextViewText(R.id.first_button, context.getString(R.string.scheduled_recipes_make_recipe_notification_view));
            remoteViewsBig.setTextViewText(R.id.third_button, context.getString(R.string.scheduled_recipes_make_recipe_notification_reschedule));

            Intent rootIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            rootIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            rootIntent.putExtra("from", "YOUR_SENDER_ID-RichPushNotification");
            // The notification type extra lets the launched activity tell this cook notification
            // apart from the ingredients one, which uses the same launch intent.
            rootIntent.putExtra("Notification Type", NotificationType.COOK_START_COOKING);
            rootIntent.putExtra("URL", DeepLinkHelper.replaceDeeplinkURI(DeepLinkHelper.getRecipeDetailsDeepLinkUrl(id)));
            // Default action
            Bundle extraParams = new Bundle();
            extraParams.putSerializable("ExtraParamsAction", NotificationAction.DEFAULT);
            rootIntent.putExtra("ExtraParams", extraParams);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode++, rootIntent, PendingIntent.FLAG_CANCEL_CURRENT);

            // View action
            extraParams.putSerializable("ExtraParamsAction", NotificationAction.VIEW);
            rootIntent.putExtra("ExtraParams", extraParams);
            PendingIntent viewIntent = PendingIntent.getActivity(context, requestCode++, rootIntent, PendingIntent.FLAG_CANCEL_CURRENT);

            // Reschedule action
            extraParams.putSerializable("ExtraParamsAction", NotificationAction.RESCHEDULE);
            rootIntent.putExtra("ExtraParams", extraParams);
            PendingIntent rescheduleIntent = PendingIntent.getActivity(context, requestCode++, rootIntent, PendingIntent.FLAG_CANCEL_CURRENT);

            NotificationCompat.Builder mBuilder = NotificationUtils.generateNotificationBuilderForScheduledRecipes(context, title, description, remoteViewsSmall, remoteViewsBig);
            // As in the ingredients method, the content intent and button clicks are set before
            // build() so the posted notification carries them.
            if (mBuilder != null) {
                mBuilder.setContentIntent(pendingIntent);
                remoteViewsBig.setOnClickPendingIntent(R.id.first_button, viewIntent);
                remoteViewsBig.setOnClickPendingIntent(R.id.third_button, rescheduleIntent);
                String recipeImageUrl = ImageUtils.getImageUrlBasedOnSize(resizableImageUrl, 200);
                NotificationTarget notificationTarget = new NotificationTarget(context,
                        R.id.recipe_image,
                        remoteViewsBig,
                        mBuilder.build(),
                        -1,
                        notificationTag);
                Glide.with(context.getApplicationContext())
                        .asBitmap()
                        .load(recipeImageUrl)
                        .error(Glide.with(context.getApplicationContext()).asBitmap().load(R.drawable.collections_default_dinners))
                        .into(notificationTarget);

                repo.incrementCountForSchedule("notificationViewedCount");
                MixpanelAnalyticsHelper.trackRichNotification(recipe, AnalyticsConstants.ViewType.NOTIFICATION_CENTER, AnalyticsConstants.EventType.EventRichNotificationViewed, NotificationType.COOK_START_COOKING);
            }
        } else {
            Intent intent = new Intent(context, ScheduleRecipeNotificationPublisher.class);
            intent.putExtra("notification-type", NotificationType.COOK_START_COOKING.toString());
            intent.putExtra("notification-event-id", eventId);
            // The cook broadcast carries the formatted finish time instead of the today flag,
            // since its description shows the time the recipe will be ready.
            intent.putExtra("notification-end-time", formattedTime);
            intent.putExtra("notification-recipe-id", id);
            intent.putExtra("notification-recipe-name", name);
            intent.putExtra("notification-recipe-source-display-name", sourceDisplayName);
            intent.putExtra("notification-recipe-ingredients", ingredients);
            intent.putExtra("notification-recipe-image", resizableImageUrl);
            // Here eventId is the truncated start millis passed by setReminder, distinct from the
            // event id used by the ingredients alarm.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, eventId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // Replaces any earlier cook alarm with the same request code, so rescheduling to the
            // same start time does not duplicate it.
            alarmManager.set(AlarmManager.RTC_WAKEUP, beginTime.getTimeInMillis(), pendingIntent);
        }
    }

    /**
     * Set reminder before start of event.
     *
     * @param cr            Activity content resolver.
     * @param account       Account to associate Calendar in system settings.
     * @param eventId       Event Id associated with said reminder.
     * @param minutesBefore How many minutes before event.
     * @return Returns new reminder uri.
     */
    private static Uri setCalendarReminder(final ContentResolver cr, @NonNull String account, long eventId, int minutesBefore) {
        Uri uri = asSyncAdapter(Uri.parse(CalendarContract.Reminders.CONTENT_URI.toString()), account, CalendarContract.ACCOUNT_TYPE_LOCAL);
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Reminders.MINUTES, minutesBefore);
        values.put(CalendarContract.Reminders.EVENT_ID, eventId);
        // METHOD_ALERT asks the calendar to show its own alert minutesBefore the event start.
        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        return cr.insert(uri, values);

    }

    /**
     * Deletes the calendar with the given display name.
     *
     * @param cr          Content resolver.
     * @param accountName Account to associate with calendar in system settings.
     * @param name        Display name.
     */
    public static void deleteCalendarWithName(final ContentResolver cr, String accountName, @NonNull String name) {

        // Deletes every calendar in this account whose display name equals name, through the
        // sync-adapter uri like the insert in createCalendarWithName.
        Uri uri = asSyncAdapter(Uri.parse(CalendarContract.Calendars.CONTENT_URI.toString()), accountName, CalendarContract.ACCOUNT_TYPE_LOCAL);
        cr.delete(uri, CalendarContract.Calendars.CALENDAR_DISPLAY_NAME + " = ? ", new String[]{name});
    }


    /**
     * Returns the scheduled time for the recipe.
     *
     * @param context Activity context.
     * @param recipeDurationInSeconds Duration in seconds.
     */
    public static String mapRecipeScheduleTime(Context context, int recipeDurationInSeconds) {
        // Now and the suggested slot are compared as yyyyMMdd stamps in the default locale and
        // zone, so only the calendar day matters, not the hour.
        long currentTime = java.util.Calendar.getInstance().getTimeInMillis();
        // The suggested slot is now plus the recipe duration, passed through
        // TimeUtil.roundToNextWholeHour.
        Date roundedDate = roundCurrentTimeByDuration(recipeDurationInSeconds);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        String currentDateStamp = sdf.format(new Date(currentTime));
        String date = sdf.format(roundedDate);

        String cookQuesDateText;

        // For example, if the rounded slot falls after midnight, the day stamps differ and the
        // short date-time text is used instead of the "today" text.
        if (currentDateStamp.equals(date)) {
            // same date
            String time = DateUtils.getFormattedTime(roundedDate, context);
            cookQuesDateText = String.format(context.getString(R.string.recipe_schedule_today), time);

        } else {
            cookQuesDateText = DateUtils.getFormattedShortDateTime(roundedDate, context);
        }
        return cookQuesDateText;
    }

    /**
     * Rounds current time by recipe duration and to next full hour.
     *
     * @param recipeDurationInSeconds Recipe duration time.
     * @return {@link Date}
     */
    public static Date roundCurrentTimeByDuration(int recipeDurationInSeconds) {
        // Adding the duration before rounding keeps a recipe that starts now able to finish by the
        // returned time.
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.add(java.util.Calendar.SECOND, recipeDurationInSeconds);
        return TimeUtil.roundToNextWholeHour(calendar.getTime());
    }

    /**
     * Returns the scheduled time for the recipe.
     *
     * @param context    Activity context.
     * @param setTime Time that is set as reminder.
     */
    public static String mapRecipeScheduleTime(Context context, Date setTime) {
        // The same Calendar instance is reused, first for today's stamp and then, shifted by one
        // day, for tomorrow's stamp.
        java.util.Calendar calendar = java.util.Calendar.getInstance();

        Date currentDate = calendar.getTime();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        String currentDateStamp = sdf.format(currentDate);
        String date = sdf.format(setTime);

        String cookQuesDateText;

        // Only the day is compared, so a time earlier today still gets the "today" wording.
        if (currentDateStamp.equals(date)) {
            // same date
            String time = DateUtils.getFormattedTime(setTime, context);
            cookQuesDateText = String.format(context.getString(R.string.recipe_schedule_today), time);

        } else {
            // compare the full date of tomorrow so month and year changes are handled
            calendar.add(java.util.Calendar.DAY_OF_MONTH, 1);

            // Adding a day before formatting lets the calendar roll over month and year. For
            // example, on the last day of a month, tomorrow's stamp correctly becomes the first of
            // the next month.
            if (sdf.format(calendar.getTime()).equals(date)) {
                String time = DateUtils.getFormattedTime(setTime, context);
                cookQuesDateText = String.format(context.getString(R.string.recipe_schedule_tomorrow), time);
            } else {
                // Any other day, past or further ahead, gets the short date-time text.
                cookQuesDateText = DateUtils.getFormattedShortDateTime(setTime, context);
            }
        }
        return cookQuesDateText;
    }

    /**
     * Copies the scheduled recipe events found in the calendar into the local database.
     */
    private static void restoreOldScheduledRecipesFromCalendar(Context context, ContentResolver cr, int calendarId) {
        java.util.Calendar startTime = java.util.Calendar.getInstance();
        java.util.Calendar endTime = (java.util.Calendar) startTime.clone();
        // The window runs from calendarQueryBackDays before now to calendarQueryInAdvanceDays
        // after now, both tweak values.
        startTime.add(java.util.Calendar.DAY_OF_MONTH, -MixpanelTweaks.calendarQueryBackDays.get());
        endTime.add(java.util.Calendar.DAY_OF_MONTH, MixpanelTweaks.calendarQueryInAdvanceDays.get());

        // An event is copied only if it lies wholly inside the window: its start must be at or
        // after the window start and its end at or before the window end, so events crossing
        // either edge are left out.
        List<ScheduleRecipeEvent> list = ScheduleRecipeEvent.getEventsForQuery(
                CalendarContract.Events.CALENDAR_ID + " = " + calendarId +
                        " AND " + CalendarContract.Events.DTSTART + " >= " + startTime.getTimeInMillis() +
                        " AND " + CalendarContract.Events.DTEND + " <= " + endTime.getTimeInMillis(), null, null, cr);
        // The matched events are handed to the data source in one call to seed the empty local
        // table.
        AppDataSource.getInstance(context).firstSyncScheduledRecipeEvents(list);
    }


    /**
     * requestCode must be the start-time-based request code of the cook alarm, since the
     * ingredients alarm is keyed by eventId and both are cancelled here.
     */
    public static boolean removeEventWithId(Context context, int eventId, int requestCode) {
        final ContentResolver cr = context.getContentResolver();
        Uri uri = asSyncAdapter(CalendarContract.Events.CONTENT_URI, "Ixlevex", CalendarContract.ACCOUNT_TYPE_LOCAL);
        Uri deleteUri = ContentUris.withAppendedId(uri, eventId);
        // Deletes through the sync-adapter uri so the row is removed straight away rather than
        // only marked for sync.
        long deleted = cr.delete(deleteUri, null, null);
        // The local row and both alarms are removed even when the provider deleted nothing; only
        // the return value reports the provider result.
        AppDataSource.getInstance(context).removeScheduleRecipeEvent(eventId);
        // Cancel the pending notification alarms of the removed event.
        removeAlarmWithId(context, eventId);
        removeAlarmWithId(context, requestCode);
        return deleted > 0;
    }

    /**
     * The parameter is any broadcast request code used by the setNotificationReminder methods,
     * whether the event id or the truncated start millis.
     */
    public static void removeAlarmWithId(Context context, int eventId) {
        Intent intent = new Intent(context, ScheduleRecipeNotificationPublisher.class);
        // PendingIntent matching ignores extras, so an intent with only the same component and
        // request code finds the scheduled alarm's PendingIntent. If none exists, this call
        // creates one, and cancelling it does nothing.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, eventId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // This cancels only the alarm; notifications already shown are not touched.
        alarmManager.cancel(pendingIntent);
    }

    /**
     * Opens the recipe's event in the system calendar through a view intent on the plain events
     * uri, after tracking the open.
     */
    public static void openCalendarEventId(Context context, Recipe recipe, ScheduleType scheduleType, ViewType viewType) {
        // -1 is the eventId createEventWithName stores when the insert failed or the recipe was
        // never scheduled. In that case only a toast is shown and nothing is tracked.
        if (recipe.getEventId() == -1L) {
            // this value should be set with call of saveEventToCalendar(...)
            Toast.makeText(context, context.getString(R.string.recipe_schedule_invalid_event_id), Toast.LENGTH_SHORT).show();
            return;
        }
        MixpanelAnalyticsHelper.trackScheduleRecipe(AnalyticsConstants.EventType.EventScheduleCalendarOpened,
                recipe,
                viewType,
                scheduleType.toString(),
                null,
                recipe.getScheduleDate(),
                recipe.getDirectionTimeInSecondsForSchedule(),
                true,
                null,
                null,
                ScheduleType.RECIPE.toString());
        // The event uri is built from the public events content uri, not the sync-adapter one,
        // since it is handed to another app to display.
        Uri uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, recipe.getEventId());
        Intent intent = new Intent(Intent.ACTION_VIEW).setData(uri);
        context.startActivity(intent);
    }
}
