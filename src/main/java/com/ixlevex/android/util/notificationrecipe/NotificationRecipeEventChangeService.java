/*
 * Schedules reminder notifications for stored recipe notification events from work queued on this
 * job service. Each queued intent carries an action. The create action gives every event fetched
 * with a false flag a new start time: now plus a delay chosen by its notification type. It saves
 * that time and then schedules the event. The boot-completed action reschedules events fetched
 * with a true flag at their stored start times. Both paths rebuild a minimal Recipe from the
 * stored row and pass it to NotificationRecipeUtils.setNotificationRecipe, and their data source
 * reads block until the result arrives.
 */
package com.ixlevex.android.util.notificationrecipe;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.FixedJobIntentService;

import com.ixlevex.android.data.feature.recipe.remote.model.Source;
import com.ixlevex.android.model.NotificationRecipe;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.abtesting.MixpanelTweaks;

import java.util.Calendar;
import java.util.List;

public class NotificationRecipeEventChangeService extends FixedJobIntentService {

    public static final String ACTION_CREATE_NOTIFICATION_RECIPES = "com.ixlevex.android.NotificationRecipeEventChangeService.action.CREATE_NOTIFICATION_RECIPES";

    /**
     * Pins the intent to this app's package, then queues it under the job id 109115, the same id
     * for every caller of this service.
     */
    public static void enqueueWork(Context context, Intent work) {
        work.setPackage(context.getPackageName());
        enqueueWork(context, NotificationRecipeEventChangeService.class, 109115, work);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        final String action = intent.getAction();
        // An intent with no action, or with an action other than the two handled below, does
        // nothing.
        if(TextUtils.isEmpty(action)) {
            return;
        }

        switch (action) {
            case ACTION_CREATE_NOTIFICATION_RECIPES:
                updateNotificationEvents(this);
                break;
            case Intent.ACTION_BOOT_COMPLETED:
                recreateNotificationForExistingEvents(this);
                break;
        }
    }

    private void updateNotificationEvents(Context context){
        AppDataSource appDataSource = AppDataSource.getInstance(context);
        List<NotificationRecipe> notificationRecipes = appDataSource.getNotificationRecipeEvents(false).blockingGet();

        for(NotificationRecipe recipe : notificationRecipes){
            AnalyticsConstants.NotificationType r = AnalyticsConstants.NotificationType.getEnum(recipe.getNotificationType());
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // A type other than these four leaves the calendar at the current time, so that event
            // starts now. With a make-again tweak of 3, a run at noon on day 10 gives noon on day
            // 13. The review case adds hours, so a tweak of 2 turns noon into 14:00 the same day.
            switch (r){
                case MAKE_AGAIN:
                    int numDaysMakeAgain = MixpanelTweaks.daysMakeAgainNotif.get();
                    calendar.add(Calendar.DAY_OF_YEAR, numDaysMakeAgain);
                    break;
                case MAKE_POPULAR:
                case MAKE_YUMMED:
                    int numDaysMakePopular = MixpanelTweaks.daysMakeSomethingSoonNotif.get();
                    calendar.add(Calendar.DAY_OF_YEAR, numDaysMakePopular);
                    break;
                case MADE_REVIEW:
                    int numHoursLater = MixpanelTweaks.hoursBeforeReviewNotif.get();
                    calendar.add(Calendar.HOUR, numHoursLater);
                    break;
            }
            long startTimeInMillis = calendar.getTimeInMillis();
            // Persists the recomputed time so the stored row matches the time being scheduled.
            appDataSource.updateNotiifcationRecipeEventStartTime(recipe.getId(), startTimeInMillis);
            recipe.setStartTimeLong(startTimeInMillis);
            createScheduledAlarmNotifications(context, startTimeInMillis, recipe);
        }
    }

    private void recreateNotificationForExistingEvents(Context context) {
        AppDataSource appDataSource = AppDataSource.getInstance(context);
        // Passes true where the create path passes false, and reuses each stored start time
        // without recomputing it.
        List<NotificationRecipe> notificationRecipes = appDataSource.getNotificationRecipeEvents(true).blockingGet();
        for(NotificationRecipe recipe : notificationRecipes){
            createScheduledAlarmNotifications(context, recipe.getStartTimeLong(), recipe);
        }
    }

    /**
     * Only the recipe id, name, source display name and image are copied into the Recipe. The
     * event id, its type string and the start time go as separate arguments, with false as the
     * final flag.
     */
    private void createScheduledAlarmNotifications(Context context, long startTime, NotificationRecipe recipe){
        Recipe r = new Recipe();
        r.setId(recipe.getRecipeId());
        r.setName(recipe.getName());
        Source s= new Source();
        s.setSourceDisplayName(recipe.getSourceDisplayName());
        r.setSource(s);
        r.setResizableImageUrl(recipe.getImage());

        NotificationRecipeUtils.setNotificationRecipe(context, startTime, recipe.getNotificationType(), recipe.getId(), r, false);
    }
}
