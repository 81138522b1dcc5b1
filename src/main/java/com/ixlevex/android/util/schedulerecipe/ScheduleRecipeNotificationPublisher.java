/*
 * Receives a reminder broadcast, rebuilds a minimal Recipe from its extras and hands it to
 * ScheduleRecipeUtils to post either the get-ingredients or the start-cooking reminder. All extras
 * are read first, then the type string decides which of the two calls runs; a missing or unmatched
 * type posts nothing.
 */
package com.ixlevex.android.util.schedulerecipe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.feature.recipe.remote.model.Source;
import com.ixlevex.android.tracking.AnalyticsConstants;

import java.util.ArrayList;

/**
 * This class handles the notification when there is start cooking or get ingredients reminder.
 */
public class ScheduleRecipeNotificationPublisher extends BroadcastReceiver {

    /**
     * Each key must match the name used when the intent is built, because onReceive reads extras
     * only under these names.
     */
    public static final String NOTIFICATION_TYPE = "notification-type";
    public static final String NOTIFICATION_EVENT_ID = "notification-event-id";
    public static final String NOTIFICATION_END_TIME = "notification-end-time";
    public static final String NOTIFICATION_IS_DATE_TODAY = "notification-is-date-today";

    public static final String NOTIFICATION_RECIPE_ID = "notification-recipe-id";
    public static final String NOTIFICATION_RECIPE_NAME = "notification-recipe-name";
    public static final String NOTIFICATION_RECIPE_SOURCE_DISPLAY_NAME = "notification-recipe-source-display-name";
    public static final String NOTIFICATION_RECIPE_INGREDIENTS = "notification-recipe-ingredients";
    public static final String NOTIFICATION_RECIPE_IMAGE = "notification-recipe-image";

    @Override
    public void onReceive(Context context, Intent intent) {
        String notificationType = intent.getStringExtra(NOTIFICATION_TYPE);
        // A missing event id reads as 0 and a missing today flag as false, so neither call can
        // tell an absent value from a real one.
        int eventId = intent.getIntExtra(NOTIFICATION_EVENT_ID, 0);
        String endTimeString = intent.getStringExtra(NOTIFICATION_END_TIME);
        boolean isDateToday = intent.getBooleanExtra(NOTIFICATION_IS_DATE_TODAY, false);
        String recipeId = intent.getStringExtra(NOTIFICATION_RECIPE_ID);
        String recipeName = intent.getStringExtra(NOTIFICATION_RECIPE_NAME);
        String recipeSourceDisplayName = intent.getStringExtra(NOTIFICATION_RECIPE_SOURCE_DISPLAY_NAME);
        ArrayList<String> ingredients = intent.getStringArrayListExtra(NOTIFICATION_RECIPE_INGREDIENTS);
        String image = intent.getStringExtra(NOTIFICATION_RECIPE_IMAGE);

        if (notificationType != null) {
            // A recipe is created and sent here, so that the appropriate reminder can be managed.
            Recipe recipe = new Recipe();
            // Only the id, name, source display name and image are set; the other Recipe fields
            // keep whatever its constructor gives.
            recipe.setId(recipeId);
            recipe.setName(recipeName);

            Source source = new Source();
            source.setSourceDisplayName(recipeSourceDisplayName);
            recipe.setSource(source);
            recipe.setResizableImageUrl(image);

            // Types are compared by the enum's toString text, so the intent must carry exactly
            // that text under NOTIFICATION_TYPE.
            if (notificationType.equals(AnalyticsConstants.NotificationType.COOK_INGREDIENTS.toString())) {
                ScheduleRecipeUtils.setNotificationReminderGetIngredients(context, null, eventId, null, isDateToday, recipe, ingredients, true);
            } else if (notificationType.equals(AnalyticsConstants.NotificationType.COOK_START_COOKING.toString())) {
                // The end time string goes only to the start-cooking call and the today flag only
                // to the get-ingredients call.
                ScheduleRecipeUtils.setNotificationReminderMakeRecipe(context, null, eventId, null, endTimeString, recipe, ingredients, true);
            }
        }
    }
}
