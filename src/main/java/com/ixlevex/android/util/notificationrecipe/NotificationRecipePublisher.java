/*
 * Handles broadcasts for recipe notifications by rebuilding a Recipe from the intent extras and
 * picking a path from an action index. The post path passes the recipe, notification id, type
 * string and start time to NotificationRecipeUtils.setNotificationRecipe. The action path cancels
 * the shown notification by its tag and tracks the action with Mixpanel. On a remind-me-later
 * choice it also stores a new notification event and asks NotificationRecipeUtils to create
 * notification recipes again. All input comes from the extras, and nothing is kept between
 * broadcasts.
 */
package com.ixlevex.android.util.notificationrecipe;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixlevex.android.analytics.MixpanelAnalyticsHelper;
import com.ixlevex.android.data.feature.recipe.remote.model.Source;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.tracking.AnalyticsConstants;

public class NotificationRecipePublisher extends BroadcastReceiver {

    /**
     * Extra keys that whoever builds these broadcasts must share with onReceive. The name, source
     * and image keys let the receiver rebuild a Recipe without a storage lookup.
     */
    public static final String NOTIFICATION_ID = "notification-id";
    public static final String NOTIFICATION_TYPE = "notification-type";
    public static final String NOTIFICATION_BEGIN_TIME = "notification-begin-time";
    public static final String NOTIFICATION_ACTION = "notification-action";
    public static final String NOTIFICATION_RECIPE_ID = "notification-recipe-id";
    public static final String NOTIFICATION_RECIPE_NAME = "notification-recipe-name";
    public static final String NOTIFICATION_RECIPE_SOURCE_DISPLAY_NAME = "notification-recipe-source-display-name";
    public static final String NOTIFICATION_RECIPE_IMAGE = "notification-recipe-image";

    /**
     * The ordinal of these constants travels as the NOTIFICATION_ACTION int, so reordering them
     * changes what sent intents mean.
     */
    public enum NotificationPublisherActionType {
        DO_ACTION, POST_NOTIFICATION
    }

    public void onReceive(Context context, Intent intent) {
        String recipeId = intent.getStringExtra(NOTIFICATION_RECIPE_ID);
        String notifcationTypeString = intent.getStringExtra(NOTIFICATION_TYPE);
        // A missing NOTIFICATION_ACTION extra reads as 0, which is DO_ACTION; 1 selects
        // POST_NOTIFICATION.
        NotificationPublisherActionType notificationRecipePublisherActionType = NotificationPublisherActionType.values()[intent.getIntExtra(NOTIFICATION_ACTION, 0)];

        // Only fields carried in extras are filled, and a missing string extra leaves its field
        // null.
        Recipe recipe = new Recipe();
        recipe.setId(recipeId);
        recipe.setName(intent.getStringExtra(NOTIFICATION_RECIPE_NAME));
        Source source = new Source();
        source.setSourceDisplayName(intent.getStringExtra(NOTIFICATION_RECIPE_SOURCE_DISPLAY_NAME));
        recipe.setSource(source);
        recipe.setResizableImageUrl(intent.getStringExtra(NOTIFICATION_RECIPE_IMAGE));

        switch (notificationRecipePublisherActionType) {
            case DO_ACTION:
                NotificationManager notificationManager =  (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Cancels by tag and id -1. Recipe id 42 with type string T gives the tag "42_T",
                // so the notification is removed only if it was posted with that same tag and id.
                notificationManager.cancel(recipeId + "_" + notifcationTypeString, -1);

                AnalyticsConstants.NotificationType r = AnalyticsConstants.NotificationType.getEnum(notifcationTypeString);
                // The chosen action arrives as an ordinal under the literal key
                // "ExtraParamsAction" rather than one of the constants above, and defaults to
                // index 0 when absent.
                AnalyticsConstants.NotificationAction notificationAction = AnalyticsConstants.NotificationAction.values()[intent.getIntExtra("ExtraParamsAction", 0)];
                MixpanelAnalyticsHelper.trackRichNotification(recipe, AnalyticsConstants.ViewType.RECIPE_REVIEWS_EXPANDED, AnalyticsConstants.EventType.EventRichNotificationAction, r, notificationAction);

                // The three type branches behave the same: only REMIND_ME_LATER acts, inserting a
                // fresh event row with the parsed type before asking for notification recipes to
                // be created. Other actions and types get only the tracking call above.
                switch (r) {
                    case MAKE_AGAIN:
                        switch (notificationAction) {
                            case REMIND_ME_LATER:
                                AppDataSource appDataSource = AppDataSource.getInstance(context);
                                appDataSource.insertNotificationRecipeEvent(recipe.getId(), recipe.getName(), recipe.getSource() != null ? recipe.getSource().getSourceDisplayName(): null, recipe.getResizableImageUrl(), r);

                                NotificationRecipeUtils.createNotificationRecipes(context);
                                break;
                            default:
                                break;
                        }
                        break;
                    case MAKE_POPULAR:
                    case MAKE_YUMMED:
                        switch (notificationAction) {
                            case REMIND_ME_LATER:
                                AppDataSource appDataSource = AppDataSource.getInstance(context);
                                appDataSource.insertNotificationRecipeEvent(recipe.getId(), recipe.getName(), recipe.getSource() != null ? recipe.getSource().getSourceDisplayName(): null, recipe.getResizableImageUrl(), r);

                                NotificationRecipeUtils.createNotificationRecipes(context);
                                break;
                            default:
                                break;
                        }
                        break;
                    case MADE_REVIEW:
                        switch (notificationAction) {
                            case REMIND_ME_LATER:
                                AppDataSource appDataSource = AppDataSource.getInstance(context);
                                appDataSource.insertNotificationRecipeEvent(recipe.getId(), recipe.getName(), recipe.getSource() != null ? recipe.getSource().getSourceDisplayName(): null, recipe.getResizableImageUrl(), r);

                                NotificationRecipeUtils.createNotificationRecipes(context);
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
                break;
            case POST_NOTIFICATION:
                // A missing id extra gives 0, and a missing begin time falls back to the current
                // time.
                int notificationId = intent.getIntExtra(NOTIFICATION_ID, 0);
                long startTime = intent.getLongExtra(NOTIFICATION_BEGIN_TIME, System.currentTimeMillis());
                // Passes true as the final flag, where the event-change service passes false, and
                // hands over the raw type string unparsed.
                NotificationRecipeUtils.setNotificationRecipe(context, startTime, notifcationTypeString, notificationId, recipe, true);
                break;
        }
    }
}
