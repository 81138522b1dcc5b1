/*
 * Builds and schedules recipe follow-up notifications. setNotificationRecipe either posts one of
 * three notification styles at once, chosen from the type string, and then deletes the stored
 * event, or sets a wakeup alarm whose broadcast carries the recipe fields to
 * NotificationRecipePublisher for later posting. Each builder method assembles small and big
 * RemoteViews, attaches launch and button pending intents numbered from the shared requestCode
 * counter, and posts under a recipe-and-type tag. Glide fills in the image afterwards.
 * createNotificationRecipes only fires a broadcast to the boot receiver.
 */
package com.ixlevex.android.util.notificationrecipe;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.NotificationTarget;
import com.ixlevex.android.R;
import com.ixlevex.android.deeplinking.DeepLinkHelper;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.util.BootCompletedProviderChangedReceiver;
import com.ixlevex.android.util.ImageUtils;
import com.ixlevex.android.util.NotificationUtils;

/**
 * Static helpers only; requestCode is the one piece of shared state, and every builder call
 * advances it by four or five.
 */
public class NotificationRecipeUtils {

    // Each pending intent of a notification gets its own request code, so FLAG_CANCEL_CURRENT never cancels another's.
    private static int requestCode = (int) System.currentTimeMillis();

    /**
     * Returns true once at least notificationPushDelay whole minutes have passed since
     * rangeTimeOfSchedules (epoch millis). Integer division truncates, so 9 min 59 s counts as 9
     * and is still false for a delay of 10, while 10 min 0 s gives true. A timestamp in the future
     * gives zero or a negative count, so the result is false for any positive delay.
     */
    public static boolean checkIfTimeDifferenceIsValid(long rangeTimeOfSchedules, int notificationPushDelay) {
        return ((System.currentTimeMillis() - rangeTimeOfSchedules) / (1000*60)) >= notificationPushDelay;
    }

    /**
     * With ifMakeNotificationNow, the type string picks a builder and the stored event for
     * notificationId is then removed, even when the type matches no case and nothing is shown.
     * Otherwise notificationBeginTime, in wall-clock epoch millis, becomes an RTC_WAKEUP alarm
     * that broadcasts to NotificationRecipePublisher.
     */
    protected static void setNotificationRecipe(Context context,long notificationBeginTime,
                                                   String notificationType, int notificationId,
                                                   Recipe recipe, boolean ifMakeNotificationNow) {
        // All four fields are read up front because both branches pass them on as plain strings
        // rather than as the Recipe object.
        String recipeId = recipe.getId();
        String recipeName = recipe.getName();
        String recipeSourceDisplayName = recipe.getSource().getSourceDisplayName();
        String recipeResizableImageUrl = recipe.getResizableImageUrl();
        if (ifMakeNotificationNow) {
            // getEnum maps the stored type string to the enum. MAKE_YUMMED and MAKE_POPULAR share
            // one builder, which branches on the type again internally.
            switch (AnalyticsConstants.NotificationType.getEnum(notificationType)) {
                case MADE_REVIEW:
                    createNotificationMadeReview(context,
                            recipeId, recipeName, recipeSourceDisplayName, recipeResizableImageUrl);
                    break;
                case MAKE_AGAIN:
                    createNotificationMakeAgain(context,
                            recipeId, recipeName, recipeSourceDisplayName, recipeResizableImageUrl);
                    break;
                case MAKE_YUMMED:
                case MAKE_POPULAR:
                    createNotificationMakeInactive(context, AnalyticsConstants.NotificationType.getEnum(notificationType),
                            recipeId, recipeName, recipeSourceDisplayName, recipeResizableImageUrl);
                    break;
            }
            // Runs after the builder returns, so the event is deleted even when a builder returned
            // early because it got a null notification builder.
            AppDataSource.getInstance(context).removeNotificationRecipeEventAfterTrigger(notificationId);
        } else {
            Intent notificationIntent = new Intent(context, NotificationRecipePublisher.class);
            // The action travels as an ordinal int, so reordering NotificationPublisherActionType
            // would change the meaning of alarms that are already scheduled.
            notificationIntent.putExtra("notification-action", NotificationRecipePublisher.NotificationPublisherActionType.POST_NOTIFICATION.ordinal());
            notificationIntent.putExtra("notification-type", notificationType);
            notificationIntent.putExtra("notification-id", notificationId);
            notificationIntent.putExtra("notification-begin-time", notificationBeginTime);
            // These recipe key strings are the same ones the reminder broadcasts below use; keep
            // them identical in both places when renaming.
            notificationIntent.putExtra("notification-recipe-id", recipeId);
            notificationIntent.putExtra("notification-recipe-name", recipeName);
            notificationIntent.putExtra("notification-recipe-source-display-name", recipeSourceDisplayName);
            notificationIntent.putExtra("notification-recipe-image", recipeResizableImageUrl);

            // The request code is notificationId with FLAG_UPDATE_CURRENT. Scheduling the same id
            // again therefore yields an equal PendingIntent with refreshed extras. Because
            // AlarmManager.set replaces an alarm held by an equal PendingIntent, the existing
            // alarm is moved rather than a second one being added.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationId,
                    notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager  = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // RTC_WAKEUP wakes the device at that wall-clock time; a time already in the past
            // makes the alarm fire promptly.
            alarmManager.set(AlarmManager.RTC_WAKEUP, notificationBeginTime, pendingIntent);
        }
    }

    /**
     * Posts the MADE_REVIEW notification. Its title is formatted with the recipe name, a content
     * tap opens the add-review deep link, and its three buttons are rate it, remind later and
     * didn't make it yet. The other two builders follow the same step order.
     */
    private static void createNotificationMadeReview(Context context, String recipeId, String recipeName,
                                                   String recipeSourceDisplayName, String recipeResizableImageUrl) {
        // Fixed id -1, so the tag carries the identity. A second post for the same recipe and type
        // replaces the first, while different types for one recipe coexist.
        int id = -1;
        // For example, recipe id r1 gives the tag r1_ followed by the enum's string form.
        String notificationTag = recipeId+"_"+AnalyticsConstants.NotificationType.MADE_REVIEW;
        String notificationTitle = String.format(context.getString(R.string.notification_recipes_review_visited_recipe_title),
                recipeName);
        String notificationText = context.getResources().getString(R.string.notification_recipes_review_visited_recipe_description);
        // All three builders share the small layout; only the big layout differs.
        RemoteViews smallContentView = new RemoteViews(context.getPackageName(), R.layout.scheduled_recipe_small_notification);
        RemoteViews bigContentView = new RemoteViews(context.getPackageName(), R.layout.made_review_recipe_big_notification);

        smallContentView.setTextViewText(R.id.title, notificationTitle);
        smallContentView.setTextViewText(R.id.description, notificationText);
        // The big view shows just the recipe name as its title; the formatted title and text go to
        // the small view and the builder.
        bigContentView.setTextViewText(R.id.title, recipeName);

        //Content button intent
        Intent contentButtonIntent = context
                .getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // NEW_TASK is needed to start an activity from outside an activity context. CLEAR_TOP with
        // SINGLE_TOP reuses a running instance of the launch activity instead of stacking another.
        contentButtonIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        contentButtonIntent.putExtra("from","YOUR_SENDER_ID-RichPushNotification");
        contentButtonIntent.putExtra("Notification Type",AnalyticsConstants.NotificationType.MADE_REVIEW);
        // URL is the deep link handed to the launched app, here the add-review screen for this
        // recipe.
        contentButtonIntent.putExtra("URL", DeepLinkHelper.replaceDeeplinkURI(DeepLinkHelper.getAddRecipeReviewDeepLinkUrl(recipeId)));
        Bundle contentParams = new Bundle();
        contentParams.putString("ExtraParamsRecipeName", recipeName);
        contentParams.putString("ExtraParamsRecipeSourceName", recipeSourceDisplayName);
        contentParams.putString("ExtraParamsRecipeResizableImageUrl", recipeResizableImageUrl);
        // The action is stored here as the Serializable enum, unlike the broadcast intents below,
        // which carry ordinals.
        contentParams.putSerializable("ExtraParamsAction", AnalyticsConstants.NotificationAction.DEFAULT);
        contentButtonIntent.putExtra("ExtraParams", contentParams);
        // The pending intent captures the extras as they are now, so replacing ExtraParams on this
        // same intent afterwards leaves the content tap unchanged.
        PendingIntent contentPendingIntent = PendingIntent.getActivity(context, requestCode++, contentButtonIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        //Rate it button intent
        Bundle rateParams = new Bundle();
        rateParams.putString("ExtraParamsRecipeName", recipeName);
        rateParams.putString("ExtraParamsRecipeSourceName", recipeSourceDisplayName);
        rateParams.putString("ExtraParamsRecipeResizableImageUrl", recipeResizableImageUrl);
        rateParams.putSerializable("ExtraParamsAction", AnalyticsConstants.NotificationAction.RATE_IT);
        // Overwrites ExtraParams on the shared launch intent; only the action differs from
        // contentParams, RATE_IT instead of DEFAULT.
        contentButtonIntent.putExtra("ExtraParams", rateParams);
        PendingIntent rateItPendingIntent = PendingIntent.getActivity(context, requestCode++, contentButtonIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        //Remind later button intent
        Intent remindButtonIntent = new Intent(context, NotificationRecipePublisher.class);
        // Explicit broadcast to NotificationRecipePublisher, carrying the same recipe keys the
        // scheduled alarm intent uses.
        remindButtonIntent.putExtra("notification-recipe-id",recipeId);
        remindButtonIntent.putExtra("notification-recipe-name",recipeName);
        remindButtonIntent.putExtra("notification-recipe-source-display-name", recipeSourceDisplayName);
        remindButtonIntent.putExtra("notification-recipe-image", recipeResizableImageUrl);
        // The type is sent in its string form, matching the string notificationType that
        // setNotificationRecipe receives.
        remindButtonIntent.putExtra("notification-type", AnalyticsConstants.NotificationType.MADE_REVIEW.toString());
        remindButtonIntent.putExtra("notification-action", NotificationRecipePublisher.NotificationPublisherActionType.DO_ACTION.ordinal());
        // The button choice is an ordinal int. The didn't-make-it button reuses this intent with
        // only this extra replaced.
        remindButtonIntent.putExtra("ExtraParamsAction", AnalyticsConstants.NotificationAction.REMIND_ME_LATER.ordinal());

        PendingIntent remindPendingIntent = PendingIntent.getBroadcast(context, requestCode++, remindButtonIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        //Didn't make it yet button intent
        remindButtonIntent.putExtra("ExtraParamsAction", AnalyticsConstants.NotificationAction.DIDNT_MAKE_IT_YET.ordinal());
        // Created after the extra is changed and under a new request code, so remind later and
        // didn't make it yet stay two separate broadcasts.
        PendingIntent didntMakePendingIntent = PendingIntent.getBroadcast(context, requestCode++, remindButtonIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        // The builder receives the formatted title and text plus both custom views. A null result
        // ends the method without posting anything.
        NotificationCompat.Builder mBuilder = NotificationUtils.generateNotificationBuilderForScheduledRecipes(context, notificationTitle, notificationText, smallContentView, bigContentView);

        if (null == mBuilder) {
            return;
        }

        mBuilder.setContentIntent(contentPendingIntent);
        // Buttons are bound by view id in the big layout: first is rate it, second is remind
        // later, third is didn't make it yet.
        bigContentView.setOnClickPendingIntent(R.id.first_button, rateItPendingIntent);
        bigContentView.setOnClickPendingIntent(R.id.second_button, remindPendingIntent);
        bigContentView.setOnClickPendingIntent(R.id.third_button, didntMakePendingIntent);

        // The size-adjusted URL is used only for the image load; the extras above have already
        // captured the original URL.
        recipeResizableImageUrl = ImageUtils.getImageUrlBasedOnSize(recipeResizableImageUrl, 200);
        // The target gets the same tag and id as the notify call below, so when the bitmap arrives
        // it reposts that same notification with recipe_image filled in.
        NotificationTarget notificationTarget = new NotificationTarget(context, R.id.recipe_image,
                bigContentView, mBuilder.build(), id, notificationTag);

        // The load runs asynchronously with the application context, so it is not tied to an
        // activity lifecycle. If the URL load fails, the bundled default drawable is loaded into
        // the same target.
        Glide.with(context.getApplicationContext())
                .asBitmap()
                .load(recipeResizableImageUrl)
                .error(Glide.with(context.getApplicationContext())
                        .asBitmap()
                        .load(R.drawable.collections_default_dinners))
                .into(notificationTarget);
        NotificationManager notifManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Posts at once without the image; the Glide target later replaces this entry once a
        // bitmap, or the fallback, is ready.
        notifManager.notify(notificationTag, id,  mBuilder.build());
    }

    /**
     * Same flow as the MADE_REVIEW builder, with three differences. The description is formatted
     * with the recipe name, the content tap opens the recipe details deep link, and the buttons
     * are view, remind later and no thanks.
     */
    private static void createNotificationMakeAgain(Context context, String recipeId, String recipeName,
                                                   String recipeSourceDisplayName, String recipeResizableImageUrl) {
        int id = -1;
        // Differs from the MADE_REVIEW tag only by type, so both prompts for one recipe can be on
        // screen together.
        String notificationTag = recipeId+"_"+AnalyticsConstants.NotificationType.MAKE_AGAIN;
        String notificationTitle = context.getString(R.string.notification_recipes_review_make_again_title);
        String notificationText = String.format(context.getResources().getString(R.string.notification_recipes_review_make_again_description),
                recipeName);
        RemoteViews smallContentView = new RemoteViews(context.getPackageName(), R.layout.scheduled_recipe_small_notification);
        RemoteViews bigContentView = new RemoteViews(context.getPackageName(), R.layout.make_again_recipe_big_notification);

        smallContentView.setTextViewText(R.id.title, notificationTitle);
        smallContentView.setTextViewText(R.id.description, notificationText);

        bigContentView.setTextViewText(R.id.title, recipeName);

        //Content button intent
        Intent contentButtonIntent = context
                .getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        contentButtonIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        contentButtonIntent.putExtra("from","YOUR_SENDER_ID-RichPushNotification");
        contentButtonIntent.putExtra("Notification Type",AnalyticsConstants.NotificationType.MAKE_AGAIN);
        // Recipe details deep link; the VIEW button below shares it through the same launch
        // intent.
        contentButtonIntent.putExtra("URL", DeepLinkHelper.replaceDeeplinkURI(DeepLinkHelper.getRecipeDetailsDeepLinkUrl(recipeId)));
        Bundle contentParams = new Bundle();
        contentParams.putString("ExtraParamsRecipeName", recipeName);
        contentParams.putString("ExtraParamsRecipeSourceName", recipeSourceDisplayName);
        contentParams.putString("ExtraParamsRecipeResizableImageUrl", recipeResizableImageUrl);
        contentParams.putSerializable("ExtraParamsAction", AnalyticsConstants.NotificationAction.DEFAULT);
        contentButtonIntent.putExtra("ExtraParams", contentParams);
        PendingIntent contentPendingIntent = PendingIntent.getActivity(context, requestCode++, contentButtonIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        //View button intent
        Bundle viewParams = new Bundle();
        viewParams.putString("ExtraParamsRecipeName", recipeName);
        viewParams.putString("ExtraParamsRecipeSourceName", recipeSourceDisplayName);
        viewParams.putString("ExtraParamsRecipeResizableImageUrl", recipeResizableImageUrl);
        // VIEW differs from contentParams only in this action value.
        viewParams.putSerializable("ExtraParamsAction", AnalyticsConstants.NotificationAction.VIEW);
        contentButtonIntent.putExtra("ExtraParams", viewParams);
        PendingIntent viewPendingIntent = PendingIntent.getActivity(context, requestCode++, contentButtonIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        //Remind later button intent
        Intent remindButtonIntent = new Intent(context, NotificationRecipePublisher.class);
        remindButtonIntent.putExtra("notification-recipe-id",recipeId);
        remindButtonIntent.putExtra("notification-recipe-name",recipeName);
        remindButtonIntent.putExtra("notification-recipe-source-display-name", recipeSourceDisplayName);
        remindButtonIntent.putExtra("notification-recipe-image", recipeResizableImageUrl);
        remindButtonIntent.putExtra("notification-type", AnalyticsConstants.NotificationType.MAKE_AGAIN.toString());
        remindButtonIntent.putExtra("notification-action", NotificationRecipePublisher.NotificationPublisherActionType.DO_ACTION.ordinal());
        remindButtonIntent.putExtra("ExtraParamsAction", AnalyticsConstants.NotificationAction.REMIND_ME_LATER.ordinal());

        PendingIntent remindPendingIntent = PendingIntent.getBroadcast(context, requestCode++, remindButtonIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        //No thanks button intent
        remindButtonIntent.putExtra("ExtraParamsAction", AnalyticsConstants.NotificationAction.NO_THANKS.ordinal());
        // NO_THANKS reuses the reminder intent with only the action extra swapped and a fresh
        // request code.
        PendingIntent noThanksPendingIntent = PendingIntent.getBroadcast(context, requestCode++, remindButtonIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationCompat.Builder mBuilder = NotificationUtils.generateNotificationBuilderForScheduledRecipes(context, notificationTitle, notificationText, smallContentView, bigContentView);

        if (null == mBuilder) {
            return;
        }

        mBuilder.setContentIntent(contentPendingIntent);
        // First button is view, second is remind later, third is no thanks.
        bigContentView.setOnClickPendingIntent(R.id.first_button, viewPendingIntent);
        bigContentView.setOnClickPendingIntent(R.id.second_button, remindPendingIntent);
        bigContentView.setOnClickPendingIntent(R.id.third_button, noThanksPendingIntent);
        // Resized only for the Glide load, as in the other builders.
        recipeResizableImageUrl = ImageUtils.getImageUrlBasedOnSize(recipeResizableImageUrl, 200);
        NotificationTarget notificationTarget = new NotificationTarget(context, R.id.recipe_image,
                bigContentView, mBuilder.build(), id, notificationTag);

        Glide.with(context.getApplicationContext())
                .asBitmap()
                .load(recipeResizableImageUrl)
                .error(Glide.with(context.getApplicationContext())
                        .asBitmap()
                        .load(R.drawable.collections_default_dinners))
                .into(notificationTarget);
        NotificationManager notifManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notifManager.notify(notificationTag, id,  mBuilder.build());
    }

    /**
     * Handles MAKE_POPULAR and MAKE_YUMMED with the make-again big layout cut down to two buttons.
     * Texts are picked by type, and the default branch also takes any other type passed in, which
     * then renders the yum texts.
     */
    private static void createNotificationMakeInactive(Context context, AnalyticsConstants.NotificationType notificationType, String recipeId, String recipeName,
                                                      String recipeSourceDisplayName, String recipeResizableImageUrl) {
        int id = -1;
        // Built from the passed type, so the popular and yummed prompts for one recipe are
        // distinct notifications.
        String notificationTag = recipeId+"_"+notificationType;
        // These empty defaults are always overwritten, because the switch below has a default
        // branch.
        String notificationTitle = "";
        String notificationBigTitle = "";
        String notificationText = "";
        switch (notificationType) {
            case MAKE_POPULAR:
                notificationTitle = context.getString(R.string.notification_recipes_review_make_inactive_popular_title);
                notificationBigTitle = context.getString(R.string.notification_recipes_review_make_inactive_popular_big_title);
                // Popular puts the recipe name into the description; yummed puts it into the title
                // instead.
                notificationText = String.format(context.getResources().getString(R.string.notification_recipes_review_make_inactive_popular_description),
                        recipeName);
                break;
            case MAKE_YUMMED:
            default:
                notificationTitle = String.format(context.getResources().getString(R.string.notification_recipes_review_make_inactive_yum_title),
                        recipeName);
                notificationBigTitle = context.getString(R.string.notification_recipes_review_make_inactive_yum_big_title);
                notificationText = context.getString(R.string.notification_recipes_review_make_inactive_yum_description);
                break;
        }
        RemoteViews smallContentView = new RemoteViews(context.getPackageName(), R.layout.scheduled_recipe_small_notification);
        RemoteViews bigContentView = new RemoteViews(context.getPackageName(), R.layout.make_again_recipe_big_notification);

        smallContentView.setTextViewText(R.id.title, notificationTitle);
        smallContentView.setTextViewText(R.id.description, notificationText);

        bigContentView.setTextViewText(R.id.title, recipeName);
        // Only this builder fills description_1 and description_2 in the big view, using the
        // type-specific texts.
        bigContentView.setTextViewText(R.id.description_1, notificationBigTitle);
        bigContentView.setTextViewText(R.id.description_2, notificationText);
        // Only two buttons here: hide the middle one and restyle the remaining layout
        bigContentView.setViewVisibility(R.id.second_button, View.GONE);
        bigContentView.setInt(R.id.third_button, "setBackgroundResource", R.drawable.alert_button_odd);
        bigContentView.setFloat(R.id.buttons_layout, "setWeightSum", 0.6f);

        //Content button intent
        Intent contentButtonIntent = context
                .getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        contentButtonIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        contentButtonIntent.putExtra("from","YOUR_SENDER_ID-RichPushNotification");
        // The type here is the enum passed in, stored as a Serializable extra.
        contentButtonIntent.putExtra("Notification Type",notificationType);
        contentButtonIntent.putExtra("URL", DeepLinkHelper.replaceDeeplinkURI(DeepLinkHelper.getRecipeDetailsDeepLinkUrl(recipeId)));
        Bundle contentParams = new Bundle();
        contentParams.putString("ExtraParamsRecipeName", recipeName);
        contentParams.putString("ExtraParamsRecipeSourceName", recipeSourceDisplayName);
        contentParams.putString("ExtraParamsRecipeResizableImageUrl", recipeResizableImageUrl);
        contentParams.putSerializable("ExtraParamsAction", AnalyticsConstants.NotificationAction.DEFAULT);
        contentButtonIntent.putExtra("ExtraParams", contentParams);
        PendingIntent contentPendingIntent = PendingIntent.getActivity(context, requestCode++, contentButtonIntent, PendingIntent.FLAG_CANCEL_CURRENT);


        //View button intent
        Bundle viewParams = new Bundle();
        viewParams.putString("ExtraParamsRecipeName", recipeName);
        viewParams.putString("ExtraParamsRecipeSourceName", recipeSourceDisplayName);
        viewParams.putString("ExtraParamsRecipeResizableImageUrl", recipeResizableImageUrl);
        viewParams.putSerializable("ExtraParamsAction", AnalyticsConstants.NotificationAction.VIEW);
        contentButtonIntent.putExtra("ExtraParams", viewParams);
        // The VIEW action opens the same recipe details deep link as the content tap, differing
        // only in ExtraParamsAction.
        PendingIntent viewPendingIntent = PendingIntent.getActivity(context, requestCode++, contentButtonIntent, PendingIntent.FLAG_CANCEL_CURRENT);


        //Remind later button intent
        Intent remindButtonIntent = new Intent(context, NotificationRecipePublisher.class);
        remindButtonIntent.putExtra("notification-recipe-id",recipeId);
        remindButtonIntent.putExtra("notification-recipe-name",recipeName);
        remindButtonIntent.putExtra("notification-recipe-source-display-name", recipeSourceDisplayName);
        remindButtonIntent.putExtra("notification-recipe-image", recipeResizableImageUrl);
        remindButtonIntent.putExtra("notification-type", notificationType.toString());
        remindButtonIntent.putExtra("notification-action", NotificationRecipePublisher.NotificationPublisherActionType.DO_ACTION.ordinal());
        // Remind later is the only broadcast button in this builder, so no second action is put on
        // this intent.
        remindButtonIntent.putExtra("ExtraParamsAction", AnalyticsConstants.NotificationAction.REMIND_ME_LATER.ordinal());

        // Two launch intents and one broadcast are created here, so this builder advances
        // requestCode by three.
        PendingIntent remindPendingIntent = PendingIntent.getBroadcast(context, requestCode++, remindButtonIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationCompat.Builder mBuilder = NotificationUtils.generateNotificationBuilderForScheduledRecipes(context, notificationTitle, notificationText, smallContentView, bigContentView);

        if (null == mBuilder) {
            return;
        }

        mBuilder.setContentIntent(contentPendingIntent);
        bigContentView.setOnClickPendingIntent(R.id.first_button, viewPendingIntent);
        // Remind later is attached to third_button because second_button was hidden above.
        bigContentView.setOnClickPendingIntent(R.id.third_button, remindPendingIntent);
        recipeResizableImageUrl = ImageUtils.getImageUrlBasedOnSize(recipeResizableImageUrl, 200);
        // Same tag and id as the notify call below, so the image update replaces this notification
        // rather than adding one.
        NotificationTarget notificationTarget = new NotificationTarget(context, R.id.recipe_image,
                bigContentView, mBuilder.build(), id, notificationTag);

        Glide.with(context.getApplicationContext())
                .asBitmap()
                .load(recipeResizableImageUrl)
                .error(Glide.with(context.getApplicationContext())
                        .asBitmap()
                        .load(R.drawable.collections_default_dinners))
                .into(notificationTarget);
        NotificationManager notifManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Shown immediately; the picture appears once Glide delivers the bitmap or the fallback
        // drawable.
        notifManager.notify(notificationTag, id,  mBuilder.build());
    }

    /**
     * Sends an explicit broadcast with the create-recipes action to
     * BootCompletedProviderChangedReceiver only. This method builds no notification itself; what
     * follows is up to that receiver.
     */
    public static void createNotificationRecipes(Context context) {
        Intent broadcastIntent = new Intent(context, BootCompletedProviderChangedReceiver.class);
        broadcastIntent.setAction("com.ixlevex.android.NotificationRecipeEventChangeService.action.CREATE_NOTIFICATION_RECIPES");
        context.sendBroadcast(broadcastIntent);
    }

}
