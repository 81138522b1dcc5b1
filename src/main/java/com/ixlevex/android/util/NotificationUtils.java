/*
 * Sets up the app's notification channels and groups, maps push sound types to those channels,
 * builds notifications for scheduled recipes and guided-recipe timers, and reports whether
 * notifications are enabled. On API 26 and later, createChannels must have run before a builder
 * here posts to one of its channel ids. Timer alarms are keyed by the hash of the timer id:
 * setAlarmForGuidedRecipeTimer registers a broadcast PendingIntent with that request code, and
 * removeAlarmForGuidedRecipeTimer rebuilds a matching one to cancel it. The scheduled-recipe
 * builder and getNotificationsState both read the in-app notification setting from the account
 * repository.
 */
package com.ixlevex.android.util;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.ixlevex.android.R;
import com.ixlevex.android.activities.MakeModeActivity;
import com.ixlevex.android.activities.RecipeActivity;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.makemode.model.Timer;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.deeplinking.DeepLinkHelper;
import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData;
import com.ixlevex.android.service.JobIntentServiceStartReceiver;

public class NotificationUtils {
    /**
     * Two channel groups are created, push notifications and thermometer; each channel below names
     * one of them or none.
     */
    private static final String GROUP_ID_PUSH_NOTIFICATIONS = "com.ixlevex.android.GROUP_PUSH_NOTIFICATION";
    private static final String GROUP_NAME_PUSH_NOTIFICATIONS = "Push Notifications";
    public static final String GROUP_ID_THERMOMETER = "com.ixlevex.android.GROUP_THERMOMETER";
    public static final String GROUP_NAME_THERMOMETER = "Smart Thermometer";


    /**
     * Extra key put on the Make Mode intent, with the value PushNotification, to mark where the
     * launch came from.
     */
    public static final String NOTIFICATION_ACTION_SOURCE = "ActionSource";

    /**
     * The four PN channels differ only in their sound; getChannelIdForPN chooses among them by
     * sound type.
     */
    private static final String CHANNEL_ID_PN_NO_SOUND = "com.ixlevex.android.PN_NO_SOUND";
    private static final String CHANNEL_NAME_PN_NO_SOUND = "No sound";

    private static final String CHANNEL_ID_PN_DEFAULT = "com.ixlevex.android.PN_DEFAULT";
    private static final String CHANNEL_NAME_PN_DEFAULT = "Default";

    private static final String CHANNEL_ID_PN_DINNER_BELL = "com.ixlevex.android.PN_DINNER_BELL";
    private static final String CHANNEL_NAME_PN_DINNER_BELL = "Dinner Bell";

    private static final String CHANNEL_ID_PN_MODERN_ALERT = "com.ixlevex.android.PN_MODERN_ALERT";
    private static final String CHANNEL_NAME_PN_MODERN_ALERT = "Modern Alert";

    /**
     * Used by the scheduled-recipe builder; it plays low_priority_and_scheduled like the Dinner
     * Bell channel but belongs to no group.
     */
    private static final String CHANNEL_ID_SCHEDULED_NOTIFICATION =
            "com.ixlevex.android.SCHEDULED_NOTIFICATION";
    private static final String CHANNEL_NAME_SCHEDULED_NOTIFICATION =
            "Scheduled Notifications";

    /**
     * The service channel is created at low importance with the default sound, and the cooking
     * alerts channel at high importance and silent.
     */
    public static final String CHANNEL_ID_THERMOMETER_SERVICE = "notification_channel_id_thermometer_service";
    public static final String CHANNEL_ID_THERMOMETER_COOKING_ALERTS = "notification_channel_id_thermometer_cooking_alerts";
    private static final String CHANNEL_NAME_THERMOMETER_COOKING_ALERTS = "Cooking Alerts";

    // these channel ids are no longer used
    // we just delete them in createChannels
    private static final String OLD_CHANNEL_ID_PUSH_NOTIFICATIONS =
            "com.ixlevex.android.PUSH_NOTIFICATION";
    private static final String OLD_CHANNEL_ID_SCHEDULE_NOTIFICATION =
            "com.ixlevex.android.SCHEDULED_RECIPE_NOTIFICATION";

    /**
     * Can be called repeatedly, because creating a channel or group with an existing id does not
     * duplicate it. Android keeps a channel's importance and sound from its first creation or the
     * user's changes, so editing those arguments here does not alter channels already on a device.
     * Below API 26, NotificationManagerCompat ignores these channel calls.
     */
    public static void createChannels(Context mContext) {
        // create android channels
        NotificationManagerCompat mManager = NotificationManagerCompat.from(mContext);
        String uriBase = "android.resource://" + mContext.getPackageName() + "/raw/";

        // Deleting an id that does not exist has no effect, so these calls can run every time.
        mManager.deleteNotificationChannel(OLD_CHANNEL_ID_PUSH_NOTIFICATIONS);
        mManager.deleteNotificationChannel(OLD_CHANNEL_ID_SCHEDULE_NOTIFICATION);

        createGroup(mManager, GROUP_ID_PUSH_NOTIFICATIONS, GROUP_NAME_PUSH_NOTIFICATIONS);

        createChannel(mManager, NotificationManager.IMPORTANCE_DEFAULT, null, CHANNEL_ID_PN_NO_SOUND,
                CHANNEL_NAME_PN_NO_SOUND, GROUP_ID_PUSH_NOTIFICATIONS);

        createChannel(mManager,
                NotificationManager.IMPORTANCE_DEFAULT,
                "default",
                CHANNEL_ID_PN_DEFAULT,
                CHANNEL_NAME_PN_DEFAULT, GROUP_ID_PUSH_NOTIFICATIONS);

        createChannel(mManager, NotificationManager.IMPORTANCE_DEFAULT,
                uriBase + "low_priority_and_scheduled",
                CHANNEL_ID_PN_DINNER_BELL,
                CHANNEL_NAME_PN_DINNER_BELL, GROUP_ID_PUSH_NOTIFICATIONS);

        createChannel(mManager, NotificationManager.IMPORTANCE_DEFAULT,
                uriBase + "make_mode_alert",
                CHANNEL_ID_PN_MODERN_ALERT,
                CHANNEL_NAME_PN_MODERN_ALERT, GROUP_ID_PUSH_NOTIFICATIONS);

        // this channel does not have a group id
        createChannel(mManager, NotificationManager.IMPORTANCE_DEFAULT,
                uriBase + "low_priority_and_scheduled",
                CHANNEL_ID_SCHEDULED_NOTIFICATION,
                CHANNEL_NAME_SCHEDULED_NOTIFICATION,null);

        createGroup(mManager, GROUP_ID_THERMOMETER, GROUP_NAME_THERMOMETER);

        // The group name doubles as the channel name, so users see this channel listed as Smart
        // Thermometer.
        createChannel(mManager, NotificationManager.IMPORTANCE_LOW, "default", CHANNEL_ID_THERMOMETER_SERVICE,
                GROUP_NAME_THERMOMETER, GROUP_ID_THERMOMETER);

        // High importance lets cooking alerts appear as heads-up notifications, while the null uri
        // keeps them silent.
        createChannel(mManager, NotificationManager.IMPORTANCE_HIGH, null, CHANNEL_ID_THERMOMETER_COOKING_ALERTS,
                CHANNEL_NAME_THERMOMETER_COOKING_ALERTS, GROUP_ID_THERMOMETER);
    }

    private static void createGroup(NotificationManagerCompat mManager, String id, String name) {
        mManager.createNotificationChannelGroup(
                new NotificationChannelGroup(id, name)
        );
    }

    /**
     * Builds one channel with lights, vibration, a yellow light colour and public lock-screen
     * visibility, then registers it. The uri argument chooses the sound as described inside, and a
     * null groupId leaves the channel ungrouped.
     */
    private static void createChannel(NotificationManagerCompat mManager,
            int importance,
            String uri,
            String id,
            String name,
            String groupId) {
        NotificationChannel mChannel =
                new NotificationChannel(id, name, importance);
        mChannel.enableLights(true);
        mChannel.enableVibration(true);
        /*
         * if `uri` is `default`: if left blank, it sets to the system default.
         *  else: it sets to the custom sound.
         * if `uri` is not `default` but not null: it sets to the custom sound.
         * if `uri` is null: it sets to silent.
         */
        if (uri == null) {
            mChannel.setSound(null, null);
        } else if (!uri.equals("default")) {
            // play channel alerts on the notification stream.
            AudioAttributes channelSound = new AudioAttributes.Builder()
                    .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                    .build();
            mChannel.setSound(Uri.parse(uri), channelSound);
        }

        // createChannels creates each group before the channels that name it.
        if (groupId != null) mChannel.setGroup(groupId);

        mChannel.setLightColor(Color.YELLOW);
        mChannel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        mManager.createNotificationChannel(mChannel);
    }

    /**
     * The keys are the same raw sound names that createChannels gives the PN channels, so a push's
     * sound type lands on the channel that plays that file; e.g. make_mode_alert returns the
     * Modern Alert id. Null and any unknown value fall back to the silent channel.
     */
    public static String getChannelIdForPN(String pnSoundType) {
        if (pnSoundType == null) return CHANNEL_ID_PN_NO_SOUND;
        switch (pnSoundType) {
            case "low_priority_and_scheduled":
                return CHANNEL_ID_PN_DINNER_BELL;
            case "make_mode_alert":
                return CHANNEL_ID_PN_MODERN_ALERT;
            case "default":
                return CHANNEL_ID_PN_DEFAULT;
            default:
                return CHANNEL_ID_PN_NO_SOUND;
        }
    }

    /**
     * Returns null when isIxlevexNotificationsEnabled is false, so callers must check. On API 26
     * and later the channel's sound is used and the builder's setSound is ignored.
     */
    public static NotificationCompat.Builder generateNotificationBuilderForScheduledRecipes(
            Context context,
            String contentTitle,
            String contentText,
            RemoteViews smallRemoteView,
            RemoteViews bigRemoteView) {
        // Checked first, so nothing is built when notifications are off in the app; the
        // device-level switch is not consulted here.
        if (!DataInjector.getRepoProvider().provideAccountRepo().isIxlevexNotificationsEnabled()) {
            return null;
        }
        Resources resources = context.getResources();

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, CHANNEL_ID_SCHEDULED_NOTIFICATION);
        // DecoratedCustomViewStyle keeps the system header and icon around the two RemoteViews;
        // the small view is the collapsed layout and the big view the expanded one.
        builder
                .setSmallIcon(R.drawable.ixlevex_notification)
                .setColor(resources.getColor(R.color.orange))
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setTicker(contentTitle)
                .setSound(Uri.parse("android.resource://" + context.getPackageName() + "/raw/low_priority_and_scheduled"))
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(smallRemoteView)
                .setCustomBigContentView(bigRemoteView)
                .setAutoCancel(true);

        return builder;
    }

    // Make Mode timer specific method.
    public static void setAlarmForGuidedRecipeTimer(Context context, boolean isMakeModeConnectedRecipe, Recipe recipe, Timer completedTimer,
            long alarmTimeInMillis) {

        // Builds the completion notification now, packs it with the timer into a broadcast to
        // JobIntentServiceStartReceiver, and schedules that broadcast for alarmTimeInMillis.
        // Because the alarm uses RTC_WAKEUP, this is a wall-clock time in milliseconds since the
        // epoch.
        NotificationCompat.Builder builder = null;
        Notification notification = null;

        // On API 26 and later this channel's make_mode_alert sound plays; the setSound below
        // applies to older versions.
        builder = new NotificationCompat.Builder(context, NotificationUtils.CHANNEL_ID_PN_MODERN_ALERT);
        // The setAutoCancel(false) set here is replaced by the later setAutoCancel(true), since
        // the last call wins.
        builder
                .setSmallIcon(R.drawable.ixlevex_notification)
                .setColor(context.getResources().getColor(R.color.orange))
                .setContentTitle(completedTimer.getTimerName())
                .setContentText(completedTimer.getFinishMessage())
                .setSound(Uri.parse("android.resource://" + context.getPackageName() + "/raw/make_mode_alert"))
                .setAutoCancel(false);

        final String id = completedTimer.getTimerId();
        // The same timer id always yields the same code, so FLAG_UPDATE_CURRENT replaces an
        // earlier alarm for that timer, and removeAlarmForGuidedRecipeTimer can find it.
        final int requestCode = id.hashCode();

        PackageManager packageManager = context.getPackageManager();

        Intent mIntent = new Intent(context, MakeModeActivity.class);

        // The recipe's toString output is passed as the recipe JSON, both to Make Mode and to the
        // recipe page intent.
        String recipeJson = recipe.toString();
        mIntent.putExtra(NOTIFICATION_ACTION_SOURCE, "PushNotification");
        mIntent.putExtra("URL", DeepLinkHelper.getMakeModeDeepLinkUrl());
        mIntent.putExtra("param_recipe", recipeJson);

        // Intent to open the recipe page when going back from MakeModeActivity
        RecipeDetailsIntentData intentData = new RecipeDetailsIntentData.Builder()
                .setRecipeJson(recipeJson)
                .setRecipeId(recipe.getId())
                .setLocalContentId(recipe.getLocalContentId())
                .setLocalSourceArea(recipe.getLocalSourceArea())
                .setRecipeType(recipe.getItemType())
                .setSkipFirstRun(true)
                .create();
        final Intent recipePageIntent = RecipeActivity.buildRecipeActivityLaunchIntent(context, intentData);

        final TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        // The recipe page and its declared parents form the back stack under Make Mode, which is
        // added last and so opens on top.
        taskStackBuilder.addNextIntentWithParentStack(recipePageIntent);
        taskStackBuilder.addNextIntent(mIntent);

        // FLAG_UPDATE_CURRENT refreshes the extras of an existing pending intent with this request
        // code, so the newest recipe data is used.
        PendingIntent contentIntent = taskStackBuilder.getPendingIntent(requestCode, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contentIntent);

        builder.setAutoCancel(true);

        // Built before scheduling, so the notification's content is fixed at the moment the alarm
        // is set.
        notification = builder.build();
        // Sending notification data to BroadCast Receiver : Which then sends data to the JobIntentService

        Intent jobScheduler = new Intent(context, JobIntentServiceStartReceiver.class);     // Intent To Start JobIntentService
        jobScheduler.putExtra("jobToStart", "com.ixlevex.android.service.extra.GUIDED_RECIPE_TIME_IS_UP");
        jobScheduler.putExtra("guided_recipe_id", recipe.getId());
        // Notification is Parcelable, so it can travel in the intent extras to the receiver.
        jobScheduler.putExtra("guided_recipe_notification", notification);
        jobScheduler.putExtra("guided_recipe_is_connected", isMakeModeConnectedRecipe);

        Bundle bundle = new Bundle();
        bundle.putParcelable("guided_recipe_timer", completedTimer);   // completedTimer is Parcelable
        jobScheduler.putExtra("guided_recipe_bundle", bundle);

        // This uses the same request code as the content intent, but as a broadcast rather than an
        // activity PendingIntent, so the two do not clash.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, requestCode, jobScheduler, PendingIntent.FLAG_UPDATE_CURRENT);
        YLog.debug("TIMER set : ", String.valueOf(requestCode));


        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // setExact fires at the given time rather than within a batched window, and RTC_WAKEUP
        // wakes the device if it is asleep.
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmTimeInMillis, alarmIntent);
    }

    public static void removeAlarmForGuidedRecipeTimer(Context context, String timerUniqueId) {

        Intent cancelScheduler = new Intent(context, JobIntentServiceStartReceiver.class);     // Intent To Start JobIntentService
        // PendingIntent matching ignores extras, so this bare intent to the same receiver, with
        // the timer id's hash, matches the one registered in setAlarmForGuidedRecipeTimer.
        // timerUniqueId must be the same id that was used there as the timer's id.
        final PendingIntent pendingIntent = PendingIntent.getBroadcast(context, timerUniqueId.hashCode(), cancelScheduler, PendingIntent.FLAG_UPDATE_CURRENT);
        YLog.debug("TIMER cancel : ", String.valueOf(timerUniqueId.hashCode()));

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }

    /**
     * Combines the device switch with the in-app setting: both on gives ENABLED, only the device
     * off gives DISABLED_DEVICE, only the app off gives DISABLED_APP, and both off gives DISABLED.
     */
    public static NotificationState getNotificationsState(Context context) {
        NotificationState state = NotificationState.ENABLED;
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            state = NotificationState.DISABLED_DEVICE;
        }
        if (!DataInjector.getRepoProvider().provideAccountRepo().isIxlevexNotificationsEnabled()) {
            state = state == NotificationState.DISABLED_DEVICE
                    ? NotificationState.DISABLED
                    : NotificationState.DISABLED_APP;
        }

        return state;
    }

    public enum NotificationState {
        ENABLED, DISABLED_APP, DISABLED_DEVICE, DISABLED
    }
}
