/*
 * Background job that schedules recipe notifications from stored notification events. Work arrives
 * through enqueueWork, and onHandleWork dispatches on the intent action. The create action reads
 * events with getNotificationRecipeEvents(false), stamps each with a start time of now plus a
 * type-specific delay, saves it and schedules it. Boot completion reads
 * getNotificationRecipeEvents(true) and reschedules each event at its stored start time. Both
 * paths deliver results on the main thread and block the job thread on a CountDownLatch until the
 * stream ends, so the job does not finish before scheduling does.
 */
package com.ixlevex.android.util.notification;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.FixedJobIntentService;

import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.feature.recipe.remote.model.Source;
import com.ixlevex.android.model.NotificationRecipe;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.abtesting.MixpanelTweaks;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class NotificationRecipeEventChangeService extends FixedJobIntentService {

    public static final String ACTION_CREATE_NOTIFICATION_RECIPES =
            "com.ixlevex.android.NotificationRecipeEventChangeService.action.CREATE_NOTIFICATION_RECIPES";

    /**
     * Pins the intent to this app's package and queues it under one fixed job id that every call
     * shares.
     */
    public static void enqueueWork(Context context, Intent intent) {
        intent.setPackage(context.getPackageName());
        enqueueWork(context, NotificationRecipeEventChangeService.class, 109115, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        final String action = intent.getAction();
        // Intents without an action are dropped; any other unrecognised action falls through the
        // switch and does nothing.
        if (TextUtils.isEmpty(action)) {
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

    private void updateNotificationEvents(Context context) {
        final AppDataSource db = AppDataSource.getInstance(context);
        final CountDownLatch latch = new CountDownLatch(1);
        // doFinally releases the latch on completion, error or disposal, so awaitLatch is not left
        // waiting after a failed query; onHandleWork runs off the main thread, so blocking there
        // does not stall delivery on the main thread.
        db.getNotificationRecipeEvents(false)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(latch::countDown)
                .subscribe(notificationRecipes -> onNotificationsReceived(context, db, notificationRecipes));
        awaitLatch(latch);
    }

    private void awaitLatch(CountDownLatch latch) {
        try {
            latch.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see the interruption; the method
            // then returns without waiting further.
            Thread.currentThread().interrupt();
        }
    }

    private void onNotificationsReceived(Context context, AppDataSource db, List<NotificationRecipe> notificationRecipes) {
        for (NotificationRecipe notificationRecipe : notificationRecipes) {
            AnalyticsConstants.NotificationType notificationType = AnalyticsConstants.NotificationType.getEnum(
                    notificationRecipe.getNotificationType());

            final Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());

            // Example: if hoursBeforeReviewNotif is 24, a MADE_REVIEW event gets now plus 24
            // hours; types not listed keep the current time unchanged.
            switch (notificationType) {
                case MADE_REVIEW:
                    calendar.add(Calendar.HOUR, MixpanelTweaks.hoursBeforeReviewNotif.get());
                    break;
                case MAKE_AGAIN:
                    calendar.add(Calendar.DAY_OF_YEAR, MixpanelTweaks.daysMakeAgainNotif.get());
                    break;
                case MAKE_YUMMED:
                case MAKE_POPULAR:
                    calendar.add(Calendar.DAY_OF_YEAR, MixpanelTweaks.daysMakeSomethingSoonNotif.get());
                    break;
            }

            final long beginTime = calendar.getTimeInMillis();

            // The new start time goes to storage and to the in-memory event before scheduling, so
            // a later boot reschedule reads the same time.
            db.updateNotiifcationRecipeEventStartTime(notificationRecipe.getId(), beginTime);
            notificationRecipe.setStartTimeLong(beginTime);

            createScheduledAlarmNotifications(context, beginTime, notificationRecipe);
        }
    }

    private void recreateNotificationForExistingEvents(Context context) {
        AppDataSource db = AppDataSource.getInstance(context);
        final CountDownLatch latch = new CountDownLatch(1);
        db.getNotificationRecipeEvents(true)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(latch::countDown)
                .subscribe(notificationRecipeEvents -> {
                    for (NotificationRecipe notificationRecipe : notificationRecipeEvents) {
                        // Uses the saved start time rather than recomputing it, so each alarm
                        // keeps its original moment.
                        createScheduledAlarmNotifications(context, notificationRecipe.getStartTimeLong(), notificationRecipe);
                    }
                });
        awaitLatch(latch);
    }

    private void createScheduledAlarmNotifications(Context context, long beginTime, NotificationRecipe notificationRecipeEvent) {
        // Rebuilds a minimal Recipe holding only the id, name, source display name and image that
        // the stored event carries.
        final Recipe recipe = new Recipe();
        recipe.setId(notificationRecipeEvent.getRecipeId());
        recipe.setName(notificationRecipeEvent.getName());
        final Source source = new Source();
        source.setSourceDisplayName(notificationRecipeEvent.getSourceDisplayName());
        recipe.setSource(source);
        recipe.setResizableImageUrl(notificationRecipeEvent.getImage());

        // The final false differs from the publisher, which passes true when it posts a
        // notification.
        NotificationRecipeUtils.setNotificationRecipe(context,
                beginTime,
                notificationRecipeEvent.getNotificationType(),
                notificationRecipeEvent.getId(),
                recipe,
                false);
    }
}
