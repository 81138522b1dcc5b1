/*
 * Receives broadcasts that carry a recipe notification's data in intent extras and acts on them.
 * Every broadcast first rebuilds a Recipe from the extras, and the NOTIFICATION_ACTION extra then
 * chooses between posting the notification through NotificationRecipeUtils and handling a tap on
 * one of its actions. Handling an action cancels the shown notification and tracks the action with
 * Mixpanel. For remind-me-later on a MADE_REVIEW, MAKE_AGAIN, MAKE_YUMMED or MAKE_POPULAR
 * notification, it also stores a new event and calls createNotificationRecipes.
 */
package com.ixlevex.android.util.notification;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixlevex.android.analytics.MixpanelAnalyticsHelper;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.feature.recipe.remote.model.Source;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.tracking.AnalyticsConstants;

public class NotificationRecipePublisher extends BroadcastReceiver {

    /**
     * Extra keys under which a notification's id, recipe fields, type, begin time and action
     * travel in the broadcast intent.
     */
    public static final String NOTIFICATION_ID = "notification-id";
    public static final String NOTIFICATION_RECIPE_ID = "notification-recipe-id";
    public static final String NOTIFICATION_RECIPE_NAME = "notification-recipe-name";
    public static final String NOTIFICATION_RECIPE_SOURCE_DISPLAY_NAME = "notification-recipe-source-display-name";
    public static final String NOTIFICATION_RECIPE_IMAGE = "notification-recipe-image";
    public static final String NOTIFICATION_TYPE = "notification-type";
    public static final String NOTIFICATION_BEGIN_TIME = "notification-begin-time";
    public static final String NOTIFICATION_ACTION = "notification-action";

    /**
     * Sent as an ordinal in NOTIFICATION_ACTION and read back through values(), so reordering
     * these constants changes what existing intents mean; a missing extra reads as 0, which is
     * DO_ACTION.
     */
    public enum NotificationPublisherActionType {
        DO_ACTION,
        POST_NOTIFICATION
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Built only from extras, so a missing name, source display name or image extra leaves
        // that field null.
        final Recipe recipe = new Recipe();
        final String recipeId = intent.getStringExtra(NOTIFICATION_RECIPE_ID);
        final String notificationType = intent.getStringExtra(NOTIFICATION_TYPE);
        final NotificationPublisherActionType actionType = NotificationPublisherActionType.values()[intent.getIntExtra(NOTIFICATION_ACTION, 0)];

        recipe.setId(recipeId);
        recipe.setName(intent.getStringExtra(NOTIFICATION_RECIPE_NAME));
        final Source source = new Source();
        source.setSourceDisplayName(intent.getStringExtra(NOTIFICATION_RECIPE_SOURCE_DISPLAY_NAME));
        recipe.setSource(source);
        recipe.setResizableImageUrl(intent.getStringExtra(NOTIFICATION_RECIPE_IMAGE));

        switch (actionType) {
            case DO_ACTION:
                NotificationManager mNotificationManager =
                        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Removes the notification with id -1 whose tag joins recipe id and type with an
                // underscore; for recipe id 42 and type string T the tag is 42_T.
                mNotificationManager.cancel(recipeId + "_" + notificationType, -1);

                AnalyticsConstants.NotificationType notificationTypeEnum = AnalyticsConstants.NotificationType
                        .getEnum(notificationType);
                // The tapped action comes from the ExtraParamsAction extra as an ordinal; when
                // that extra is absent it defaults to index 0, the first NotificationAction
                // constant.
                AnalyticsConstants.NotificationAction action =
                        AnalyticsConstants.NotificationAction.values()[intent.getIntExtra("ExtraParamsAction",
                                0)];

                MixpanelAnalyticsHelper.trackRichNotification(recipe,
                        AnalyticsConstants.ViewType.RECIPE_REVIEWS_EXPANDED,
                        AnalyticsConstants.EventType.EventRichNotificationAction, notificationTypeEnum, action);

                //remind me later
                switch (notificationTypeEnum) {
                    // Each type acts only on REMIND_ME_LATER, and all three branches run the same
                    // steps; any other action is tracked above and nothing more.
                    case MADE_REVIEW:
                        switch (action) {
                            case REMIND_ME_LATER:
                                // Stores the event again under the same notification type, passing
                                // null for the source name when the recipe has no source, then
                                // calls createNotificationRecipes.
                                AppDataSource.getInstance(context)
                                        .insertNotificationRecipeEvent(
                                                recipe.getId(),
                                                recipe.getName(),
                                                recipe.getSource() != null ? recipe.getSource().getSourceDisplayName() : null,
                                                recipe.getResizableImageUrl(),
                                                notificationTypeEnum);
                                NotificationRecipeUtils.createNotificationRecipes(context);
                                break;
                        }
                        break;
                    case MAKE_AGAIN:
                        switch (action) {
                            case REMIND_ME_LATER:
                                AppDataSource.getInstance(context)
                                        .insertNotificationRecipeEvent(
                                                recipe.getId(),
                                                recipe.getName(),
                                                recipe.getSource() != null ? recipe.getSource().getSourceDisplayName() : null,
                                                recipe.getResizableImageUrl(),
                                                notificationTypeEnum);
                                NotificationRecipeUtils.createNotificationRecipes(context);
                                break;
                        }
                        break;
                    case MAKE_YUMMED:
                    case MAKE_POPULAR:
                        switch (action) {
                            case REMIND_ME_LATER:
                                AppDataSource.getInstance(context)
                                        .insertNotificationRecipeEvent(
                                                recipe.getId(),
                                                recipe.getName(),
                                                recipe.getSource() != null ? recipe.getSource().getSourceDisplayName() : null,
                                                recipe.getResizableImageUrl(),
                                                notificationTypeEnum);
                                NotificationRecipeUtils.createNotificationRecipes(context);
                                break;
                        }
                        break;
                }

                break;
            case POST_NOTIFICATION:
                // A missing id extra falls back to 0, and a missing begin time falls back to the
                // current time.
                int notificationId = intent.getIntExtra(NOTIFICATION_ID, 0);

                long beginTime = intent.getLongExtra(NOTIFICATION_BEGIN_TIME, System.currentTimeMillis());

                // Passes true, unlike the event service, which passes false when it schedules
                // notifications.
                NotificationRecipeUtils.setNotificationRecipe(context, beginTime, notificationType, notificationId, recipe,
                        true);
                break;
            default:
                break;
        }
    }
}
