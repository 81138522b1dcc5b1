/*
 * Receives broadcasts and, when an intent carries a data string and the toolbar source code, opens
 * the expanded recipe reviews screen with the recipe JSON taken from the intent extras.
 */
package com.ixlevex.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixlevex.android.activities.RecipeReviewsExpandedActivity;

public class ActionBroadcastReceiver extends BroadcastReceiver {

    static public final String KEY_ACTION_SOURCE = "com.ixlevex.android.service.KEY_ACTION_SOURCE";
    static public final int ACTION_TOOLBAR = 1;
    static public final int ACTION_IXLEVEX = 2;
    static public final String KEY_RECIPE_JSON = "com.ixlevex.android.service.KEY_RECIPE_JSON";

    @Override
    public void onReceive(Context context, Intent intent) {

        // The data string is only checked for presence; intents without one are ignored entirely.
        String action = intent.getDataString();

        if (action != null) {

            // A missing source reads as -1 and matches no case; ACTION_IXLEVEX has no case either.
            switch (intent.getIntExtra(KEY_ACTION_SOURCE, -1)) {
                case ACTION_TOOLBAR:
                    String recipeJson = intent.getStringExtra(KEY_RECIPE_JSON);
                    Intent notifintent = new Intent(context, RecipeReviewsExpandedActivity.class);
                    // A missing recipe extra is passed on as an empty string, so the activity
                    // still receives the key.
                    notifintent.putExtra("param_recipe_json", recipeJson == null ? "" : recipeJson);
                    // Starting an activity from a receiver context, which is not an activity,
                    // requires a new task.
                    notifintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(notifintent);

                    break;
            }
        }
    }
}
