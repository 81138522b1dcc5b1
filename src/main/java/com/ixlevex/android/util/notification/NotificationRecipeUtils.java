/*
 * Builds and schedules recipe reminder notifications. setNotificationRecipe either shows one at
 * once, picking one of three builders by the type string and then deleting the stored event, or
 * sets a wake-up alarm that broadcasts the same data to NotificationRecipePublisher at beginTime.
 * Each builder fills small and big RemoteViews and makes activity PendingIntents that reopen the
 * app's launch activity with a deep-link URL and an action. It also makes broadcast PendingIntents
 * back to NotificationRecipePublisher for button actions. It then gives the built notification to
 * a Glide NotificationTarget, which posts it once the recipe image or a fallback drawable has
 * loaded. All builders take request codes from one shared static counter.
 */
package com.ixlevex.android.util.notification;

import android.app.AlarmManager;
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
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.deeplinking.DeepLinkHelper;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.util.BootCompletedProviderChangedReceiver;
import com.ixlevex.android.util.ImageUtils;
import com.ixlevex.android.util.NotificationUtils;

public class NotificationRecipeUtils {

    // Each pending intent of a notification gets its own request code, so FLAG_CANCEL_CURRENT never cancels another's.
    private static int requestCode = (int) System.currentTimeMillis();

    /**
     * Counts whole elapsed minutes, since integer division truncates toward zero. A start 90,000
     * ms ago gives 1 minute, so a threshold of 2 returns false. A start 30,000 ms in the future
     * gives -30000 / 60000 = 0, which still passes a threshold of 0. Larger future offsets give
     * negative minutes and fail it.
     */
    public static boolean checkIfTimeDifferenceIsValid(long timeInMillisStart, int differenceValueMinutes) {
        long diff = System.currentTimeMillis() - timeInMillisStart;
        return (diff / (60 * 1000)) >= differenceValueMinutes;
    }

    /**
     * Hands the work to BootCompletedProviderChangedReceiver through an explicit broadcast with a
     * custom action and returns at once. Anything the receiver does happens after this call, when
     * the broadcast is delivered.
     */
    public static void createNotificationRecipes(Context context) {
        Intent onCompleteIntent = new Intent(context, BootCompletedProviderChangedReceiver.class);
        onCompleteIntent.setAction("com.ixlevex.android.NotificationRecipeEventChangeService.action.CREATE_NOTIFICATION_RECIPES");
        context.sendBroadcast(onCompleteIntent);
    }

    /**
     * Recipe and its source must be non-null, because both are dereferenced before any branch. The
     * beginTime argument is used only when the alarm is scheduled, not when updateImageData is
     * true.
     */
    protected static void setNotificationRecipe(Context context, long beginTime, String type, int notificationRecipeEventId, Recipe recipe, boolean updateImageData) {

        String recipeId = recipe.getId();
        String recipeName = recipe.getName();
        String recipeSourceDisplayName = recipe.getSource().getSourceDisplayName();
        String recipeImage = recipe.getResizableImageUrl();

        if (updateImageData) {     //create notification now

            // A type that is not one of the four listed falls into default and shows nothing, but
            // the stored event is still removed below.
            AnalyticsConstants.NotificationType notificationType = AnalyticsConstants.NotificationType.getEnum(type);
            switch (notificationType) {
                case MADE_REVIEW:
                    createNotificationMadeReview(context, recipeId, recipeName, recipeSourceDisplayName, recipeImage);
                    break;
                case MAKE_AGAIN:
                    createNotificationMakeAgain(context, recipeId, recipeName, recipeSourceDisplayName, recipeImage);
                    break;
                case MAKE_YUMMED:
                case MAKE_POPULAR:
                    createNotificationMakeInactive(context, notificationType, recipeId, recipeName, recipeSourceDisplayName, recipeImage);
                    break;
                default:
                    break;
            }
            // Runs right after the builder is called and does not wait for the Glide image load,
            // so the event is deleted before the notification is actually posted. It is also
            // deleted when the builder returned null.
            AppDataSource.getInstance(context).removeNotificationRecipeEventAfterTrigger(notificationRecipeEventId);

        } else {

            // The extras flatten every argument except the Recipe object into strings and numbers.
            // The action travels as an enum ordinal, so whatever reads it must use the same
            // constant order; reordering NotificationPublisherActionType changes the meaning of
            // alarms already set.
            Intent notificationIntent = new Intent(context, NotificationRecipePublisher.class);

            notificationIntent.putExtra("notification-action", NotificationRecipePublisher.NotificationPublisherActionType.POST_NOTIFICATION.ordinal());
            notificationIntent.putExtra("notification-type", type);
            notificationIntent.putExtra("notification-id", notificationRecipeEventId);
            notificationIntent.putExtra("notification-begin-time", beginTime);

            notificationIntent.putExtra("notification-recipe-id", recipeId);
            notificationIntent.putExtra("notification-recipe-name", recipeName);
            notificationIntent.putExtra("notification-recipe-source-display-name", recipeSourceDisplayName);
            notificationIntent.putExtra("notification-recipe-image", recipeImage);

            // The event id is the request code, so scheduling the same id again matches the
            // existing PendingIntent and FLAG_UPDATE_CURRENT replaces its extras. AlarmManager
            // then drops the earlier alarm for that PendingIntent. Different ids give independent
            // alarms.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationRecipeEventId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // RTC_WAKEUP uses wall-clock time and can wake the device. A beginTime already in the
            // past fires at once, and on newer platforms set() may deliver somewhat later than
            // beginTime.
            alarmManager.set(AlarmManager.RTC_WAKEUP, beginTime, pendingIntent);

        }
    }

    /**
     * Review prompt with three buttons. Tapping the body opens the add-review deep link with
     * DEFAULT. The first button opens the same link with RATE_IT, and the other two broadcast
     * REMIND_ME_LATER and DIDNT_MAKE_IT_YET to NotificationRecipePublisher.
     */
    private static void createNotificationMadeReview(Context context, String recipeId, String recipeName, String recipeSourceDisplayName, String recipeImage) {

        // Used as the notification tag with the fixed id -1. A second review notification for the
        // same recipe therefore replaces the first instead of stacking.
        String taskId = recipeId + "_" + AnalyticsConstants.NotificationType.MADE_REVIEW;
        // String.format uses the default locale and fills the resource's placeholder with
        // recipeName.
        String smallViewTitle = String.format(context.getString(R.string.notification_recipes_review_visited_recipe_title), recipeName);
        String smallViewDescription = context.getResources().getString(R.string.notification_recipes_review_visited_recipe_description);

        RemoteViews smallViewRemoteViews = new RemoteViews(context.getPackageName(), R.layout.scheduled_recipe_small_notification);
        RemoteViews bigViewRemoteViews = new RemoteViews(context.getPackageName(), R.layout.made_review_recipe_big_notification);

        smallViewRemoteViews.setTextViewText(R.id.title, smallViewTitle);
        smallViewRemoteViews.setTextViewText(R.id.description, smallViewDescription);

        bigViewRemoteViews.setTextViewText(R.id.title, recipeName);

        //Click on the notification and the add recipe review view appears
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // SINGLE_TOP with CLEAR_TOP brings an existing instance of the launch activity forward and
        // delivers the intent to it rather than stacking a new copy. NEW_TASK lets it start from
        // outside an activity.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        launchIntent.putExtra("from", "YOUR_SENDER_ID-RichPushNotification");
        launchIntent.putExtra("Notification Type", AnalyticsConstants.NotificationType.MADE_REVIEW);
        launchIntent.putExtra("URL", DeepLinkHelper.replaceDeeplinkURI(DeepLinkHelper.getAddRecipeReviewDeepLinkUrl(recipeId)));

        // The same Bundle object is reused and changed for the next PendingIntent, so only the
        // action differs between the two activity intents.
        Bundle extraParamsBundle = new Bundle();
        extraParamsBundle.putString("ExtraParamsRecipeName", recipeName);
        extraParamsBundle.putString("ExtraParamsRecipeSourceName", recipeSourceDisplayName);
        extraParamsBundle.putString("ExtraParamsRecipeResizableImageUrl", recipeImage);

        extraParamsBundle.putSerializable("ExtraParamsAction", AnalyticsConstants.NotificationAction.DEFAULT);
        launchIntent.putExtra("ExtraParams", extraParamsBundle);

        // The system copies the intent when a PendingIntent is created, so changing the bundle
        // afterwards only affects PendingIntents made later. Extras do not count toward
        // PendingIntent identity: two calls with the same component, action and request code refer
        // to one PendingIntent, and FLAG_CANCEL_CURRENT cancels the earlier one.
        PendingIntent pendingIntentRate = PendingIntent.getActivity(context, requestCode++, launchIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        // The first-button intent differs from the body-tap intent only in RATE_IT and its request
        // code.
        extraParamsBundle.putSerializable("ExtraParamsAction", AnalyticsConstants.NotificationAction.RATE_IT);
        launchIntent.putExtra("ExtraParams", extraParamsBundle);
        PendingIntent pendingIntentMadeItRemindMeLater = PendingIntent.getActivity(context, requestCode++, launchIntent, PendingIntent.FLAG_CANCEL_CURRENT);


        // Button actions that stay out of the app go to NotificationRecipePublisher as broadcasts.
        // Here the action is a top-level int ordinal, while the activity intents carry it as a
        // Serializable enum inside ExtraParams, so each receiver must read its own encoding.
        Intent launchIntentNo = new Intent(context, NotificationRecipePublisher.class);
        launchIntentNo.putExtra("notification-recipe-id", recipeId);
        launchIntentNo.putExtra("notification-recipe-name", recipeName);
        launchIntentNo.putExtra("notification-recipe-source-display-name", recipeSourceDisplayName);
        launchIntentNo.putExtra("notification-recipe-image", recipeImage);

        launchIntentNo.putExtra("notification-type", AnalyticsConstants.NotificationType.MADE_REVIEW.toString());
        launchIntentNo.putExtra("notification-action", NotificationRecipePublisher.NotificationPublisherActionType.DO_ACTION.ordinal());

        // One Intent serves both broadcasts; only ExtraParamsAction and the request code change
        // between them.
        launchIntentNo.putExtra("ExtraParamsAction", AnalyticsConstants.NotificationAction.REMIND_ME_LATER.ordinal());
        PendingIntent pendingIntentDidntMakeItRemindMeLater = PendingIntent.getBroadcast(context, requestCode++, launchIntentNo, PendingIntent.FLAG_CANCEL_CURRENT);

        launchIntentNo.putExtra("ExtraParamsAction", AnalyticsConstants.NotificationAction.DIDNT_MAKE_IT_YET.ordinal());
        PendingIntent pendingIntentDidntMakeItYet = PendingIntent.getBroadcast(context, requestCode++, launchIntentNo, PendingIntent.FLAG_CANCEL_CURRENT);

        // Generate notification
        NotificationCompat.Builder builder = NotificationUtils.generateNotificationBuilderForScheduledRecipes(context,
                smallViewTitle, smallViewDescription, smallViewRemoteViews, bigViewRemoteViews);

        // When the helper returns null nothing is posted, and the PendingIntents made above stay
        // unused.
        if (builder != null) {

            builder.setContentIntent(pendingIntentRate);
            // The content intent and the click handlers are set before builder.build() below, so
            // the Notification handed to the target contains them.
            bigViewRemoteViews.setOnClickPendingIntent(R.id.first_button, pendingIntentMadeItRemindMeLater);
            bigViewRemoteViews.setOnClickPendingIntent(R.id.second_button, pendingIntentDidntMakeItRemindMeLater);
            bigViewRemoteViews.setOnClickPendingIntent(R.id.third_button, pendingIntentDidntMakeItYet);
            // The resized URL is used only for the image load; every extra above keeps the
            // unresized URL.
            recipeImage = ImageUtils.getImageUrlBasedOnSize(recipeImage, 200);

            // Glide's NotificationTarget sets the loaded bitmap into recipe_image on
            // bigViewRemoteViews and then posts the notification under id -1 and tag taskId.
            NotificationTarget notificationTarget = new NotificationTarget(context, R.id.recipe_image, bigViewRemoteViews,
                    builder.build(), -1, taskId);

            // The application context ties the load to the app rather than the caller's lifecycle.
            // If the URL fails, the error request loads the bundled default drawable into the same
            // target, so the notification is still posted.
            Glide.with(context.getApplicationContext())
                    .asBitmap()
                    .load(recipeImage)
                    .error(Glide.with(context.getApplicationContext()).asBitmap().load(R.drawable.collections_default_dinners))
                    .into(notificationTarget);
        }
    }

    /**
     * Make-again prompt. Tapping the body opens recipe details with DEFAULT and the first button
     * opens them with VIEW. The second and third buttons broadcast REMIND_ME_LATER and NO_THANKS.
     * Here the title is fixed and recipeName is formatted into the description, the reverse of the
     * review builder.
     */
    private static void createNotificationMakeAgain(Context context, String recipeId, String recipeName, String recipeSourceDisplayName, String recipeImage) {

        String taskId = recipeId + "_" + AnalyticsConstants.NotificationType.MAKE_AGAIN;
        String smallViewTitle = context.getString(R.string.notification_recipes_review_make_again_title);
        String smallViewDescription = String.format(context.getResources().getString(R.string.notification_recipes_review_make_again_description), recipeName);

        RemoteViews smallViewRemoteViews = new RemoteViews(context.getPackageName(), R.layout.scheduled_recipe_small_notification);
        RemoteViews bigViewRemoteViews = new RemoteViews(context.getPackageName(), R.layout.make_again_recipe_big_notification);

        smallViewRemoteViews.setTextViewText(R.id.title, smallViewTitle);
        smallViewRemoteViews.setTextViewText(R.id.description, smallViewDescription);

        bigViewRemoteViews.setTextViewText(R.id.title, recipeName);

        //Click on the notification and the recipe detail view appears
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        launchIntent.putExtra("from", "YOUR_SENDER_ID-RichPushNotification");
        launchIntent.putExtra("Notification Type", AnalyticsConstants.NotificationType.MAKE_AGAIN);
        launchIntent.putExtra("URL", DeepLinkHelper.replaceDeeplinkURI(DeepLinkHelper.getRecipeDetailsDeepLinkUrl(recipeId)));

        Bundle extraParamsBundle = new Bundle();
        extraParamsBundle.putString("ExtraParamsRecipeName", recipeName);
        extraParamsBundle.putString("ExtraParamsRecipeSourceName", recipeSourceDisplayName);
        extraParamsBundle.putString("ExtraParamsRecipeResizableImageUrl", recipeImage);

        extraParamsBundle.putSerializable("ExtraParamsAction", AnalyticsConstants.NotificationAction.DEFAULT);
        launchIntent.putExtra("ExtraParams", extraParamsBundle);

        // Body-tap intent with DEFAULT; the next one, with VIEW, is for the first button.
        PendingIntent pendingIntentViewRecipeNoImageQuery = PendingIntent.getActivity(context, requestCode++, launchIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        extraParamsBundle.putSerializable("ExtraParamsAction", AnalyticsConstants.NotificationAction.VIEW);
        launchIntent.putExtra("ExtraParams", extraParamsBundle);
        PendingIntent pendingIntentViewRecipe = PendingIntent.getActivity(context, requestCode++, launchIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        Intent launchIntentNo = new Intent(context, NotificationRecipePublisher.class);
        launchIntentNo.putExtra("notification-recipe-id", recipeId);
        launchIntentNo.putExtra("notification-recipe-name", recipeName);
        launchIntentNo.putExtra("notification-recipe-source-display-name", recipeSourceDisplayName);
        launchIntentNo.putExtra("notification-recipe-image", recipeImage);

        launchIntentNo.putExtra("notification-type", AnalyticsConstants.NotificationType.MAKE_AGAIN.toString());
        launchIntentNo.putExtra("notification-action", NotificationRecipePublisher.NotificationPublisherActionType.DO_ACTION.ordinal());

        launchIntentNo.putExtra("ExtraParamsAction", AnalyticsConstants.NotificationAction.REMIND_ME_LATER.ordinal());
        PendingIntent pendingIntentRemindMeLater = PendingIntent.getBroadcast(context, requestCode++, launchIntentNo, PendingIntent.FLAG_CANCEL_CURRENT);

        launchIntentNo.putExtra("ExtraParamsAction", AnalyticsConstants.NotificationAction.NO_THANKS.ordinal());
        PendingIntent pendingIntentNoThanks = PendingIntent.getBroadcast(context, requestCode++, launchIntentNo, PendingIntent.FLAG_CANCEL_CURRENT);

        // Generate notification
        NotificationCompat.Builder builder = NotificationUtils.generateNotificationBuilderForScheduledRecipes(context,
                smallViewTitle, smallViewDescription, smallViewRemoteViews, bigViewRemoteViews);
        if (builder != null) {

            builder.setContentIntent(pendingIntentViewRecipeNoImageQuery);
            bigViewRemoteViews.setOnClickPendingIntent(R.id.first_button, pendingIntentViewRecipe);
            bigViewRemoteViews.setOnClickPendingIntent(R.id.second_button, pendingIntentRemindMeLater);
            bigViewRemoteViews.setOnClickPendingIntent(R.id.third_button, pendingIntentNoThanks);

            recipeImage = ImageUtils.getImageUrlBasedOnSize(recipeImage, 200);

            NotificationTarget notificationTarget = new NotificationTarget(context, R.id.recipe_image, bigViewRemoteViews,
                    builder.build(), -1, taskId);

            Glide.with(context.getApplicationContext())
                    .asBitmap()
                    .load(recipeImage)
                    .error(Glide.with(context.getApplicationContext()).asBitmap().load(R.drawable.collections_default_dinners))
                    .into(notificationTarget);
        }
    }

    /**
     * Shared builder for MAKE_YUMMED and MAKE_POPULAR. It reuses the make-again big layout but
     * hides the second button and turns the third into a remind-later button, so only VIEW and
     * REMIND_ME_LATER actions exist.
     */
    private static void createNotificationMakeInactive(Context context, AnalyticsConstants.NotificationType notificationType,
                                                       String recipeId, String recipeName, String recipeSourceDisplayName, String recipeImage) {

        String taskId = recipeId + "_" + notificationType;
        String smallViewTitle;
        String bigViewTitle;
        String bigViewDescription;

        // MAKE_POPULAR gets its own texts. Anything else, which from setNotificationRecipe is only
        // MAKE_YUMMED, takes the yum texts, with recipeName going into the title instead of the
        // description.
        switch (notificationType) {

            case MAKE_POPULAR:
                smallViewTitle = context.getString(R.string.notification_recipes_review_make_inactive_popular_title);
                bigViewTitle = context.getString(R.string.notification_recipes_review_make_inactive_popular_big_title);
                bigViewDescription = String.format(context.getResources().getString(R.string.notification_recipes_review_make_inactive_popular_description), recipeName);
                break;
            default:
                smallViewTitle = String.format(context.getResources().getString(R.string.notification_recipes_review_make_inactive_yum_title), recipeName);
                bigViewTitle = context.getString(R.string.notification_recipes_review_make_inactive_yum_big_title);
                bigViewDescription = context.getString(R.string.notification_recipes_review_make_inactive_yum_description);
                break;
        }

        RemoteViews smallViewRemoteViews = new RemoteViews(context.getPackageName(), R.layout.scheduled_recipe_small_notification);
        RemoteViews bigViewRemoteViews = new RemoteViews(context.getPackageName(), R.layout.make_again_recipe_big_notification);

        smallViewRemoteViews.setTextViewText(R.id.title, smallViewTitle);
        // There is no separate small-view description; the big view's description is shown in both
        // views.
        smallViewRemoteViews.setTextViewText(R.id.description, bigViewDescription);

        bigViewRemoteViews.setTextViewText(R.id.title, recipeName);
        bigViewRemoteViews.setTextViewText(R.id.description_1, bigViewTitle);
        bigViewRemoteViews.setTextViewText(R.id.description_2, bigViewDescription);
        // The second button is hidden, so no click intent is attached to it further down.
        bigViewRemoteViews.setViewVisibility(R.id.second_button, View.GONE);
        bigViewRemoteViews.setTextViewText(R.id.third_button, context.getString(R.string.notification_recipes_button_remind_later));
        // RemoteViews calls setBackgroundResource by name when the layout is applied, so
        // third_button must be a view that has that method.
        bigViewRemoteViews.setInt(R.id.third_button, "setBackgroundResource", R.drawable.alert_button_odd);
        // Invoked by name as well; buttons_layout must be a view type that has
        // setWeightSum(float).
        bigViewRemoteViews.setFloat(R.id.buttons_layout, "setWeightSum", 0.6f);

        //Click on the notification and the recipe detail view appears
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        launchIntent.putExtra("from", "YOUR_SENDER_ID-RichPushNotification");
        // The enum itself goes in as a Serializable here, while the broadcast intent below carries
        // notificationType.toString().
        launchIntent.putExtra("Notification Type", notificationType);
        launchIntent.putExtra("URL", DeepLinkHelper.replaceDeeplinkURI(DeepLinkHelper.getRecipeDetailsDeepLinkUrl(recipeId)));

        Bundle extraParamsBundle = new Bundle();
        extraParamsBundle.putString("ExtraParamsRecipeName", recipeName);
        extraParamsBundle.putString("ExtraParamsRecipeSourceName", recipeSourceDisplayName);
        extraParamsBundle.putString("ExtraParamsRecipeResizableImageUrl", recipeImage);

        extraParamsBundle.putSerializable("ExtraParamsAction", AnalyticsConstants.NotificationAction.DEFAULT);
        launchIntent.putExtra("ExtraParams", extraParamsBundle);

        PendingIntent pendingIntentViewRecipeNoImageQuery = PendingIntent.getActivity(context, requestCode++, launchIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        extraParamsBundle.putSerializable("ExtraParamsAction", AnalyticsConstants.NotificationAction.VIEW);
        launchIntent.putExtra("ExtraParams", extraParamsBundle);
        PendingIntent pendingIntentViewRecipe = PendingIntent.getActivity(context, requestCode++, launchIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        Intent launchIntentNo = new Intent(context, NotificationRecipePublisher.class);
        launchIntentNo.putExtra("notification-recipe-id", recipeId);
        launchIntentNo.putExtra("notification-recipe-name", recipeName);
        launchIntentNo.putExtra("notification-recipe-source-display-name", recipeSourceDisplayName);
        launchIntentNo.putExtra("notification-recipe-image", recipeImage);

        launchIntentNo.putExtra("notification-type", notificationType.toString());
        launchIntentNo.putExtra("notification-action", NotificationRecipePublisher.NotificationPublisherActionType.DO_ACTION.ordinal());

        launchIntentNo.putExtra("ExtraParamsAction", AnalyticsConstants.NotificationAction.REMIND_ME_LATER.ordinal());
        // The only broadcast in this variant, bound to the third button.
        PendingIntent pendingIntentRemindMeLater = PendingIntent.getBroadcast(context, requestCode++, launchIntentNo, PendingIntent.FLAG_CANCEL_CURRENT);

        // Generate notification
        NotificationCompat.Builder builder = NotificationUtils.generateNotificationBuilderForScheduledRecipes(context,
                smallViewTitle, bigViewDescription, smallViewRemoteViews, bigViewRemoteViews);

        if (builder != null) {

            builder.setContentIntent(pendingIntentViewRecipeNoImageQuery);
            bigViewRemoteViews.setOnClickPendingIntent(R.id.first_button, pendingIntentViewRecipe);
            // Only the first and third buttons get intents, matching the hidden second button.
            bigViewRemoteViews.setOnClickPendingIntent(R.id.third_button, pendingIntentRemindMeLater);

            // Resized only for the load; the extras keep the original URL.
            recipeImage = ImageUtils.getImageUrlBasedOnSize(recipeImage, 200);

            NotificationTarget notificationTarget = new NotificationTarget(context, R.id.recipe_image, bigViewRemoteViews,
                    builder.build(), -1, taskId);

            // As in the other builders, a failed load falls back to the default drawable, and the
            // notification is posted either way once one image resolves.
            Glide.with(context.getApplicationContext())
                    .asBitmap()
                    .load(recipeImage)
                    .error(Glide.with(context.getApplicationContext()).asBitmap().load(R.drawable.collections_default_dinners))
                    .into(notificationTarget);
        }
    }
}
