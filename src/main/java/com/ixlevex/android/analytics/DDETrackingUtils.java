/*
 * Forwards an ad tracking action for a recipe to DDETracking, together with the current landscape
 * flag and the recipe's tracking id and promoted state.
 */
package com.ixlevex.android.analytics;

import android.content.Context;

import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.activities.RecipeActivity;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.feature.bottomnav.BottomNavActivity;
import com.ixlevex.android.tracking.data.model.TrackingData;
import com.ixlevex.android.tracking.dde.DDETracking;

public final class DDETrackingUtils {
    private DDETrackingUtils() {
        // nb: avoid instantiation
    }

    public static void handleAdTrackingEvent(Context context, TrackingData trackingData, String actionType, Recipe recipe) {
        // Only the bottom navigation and recipe activities track here. Any other context, or a
        // null recipe, makes the call do nothing.
        if ((context instanceof BottomNavActivity || context instanceof RecipeActivity) && recipe != null) {
            DDETracking.handleAdTrackingEvent(IxlevexApp.getProvider().provideAppState().isLandscape(),
                    trackingData,
                    actionType,
                    recipe.getTrackingid(),
                    recipe.isPromoted());
        }
    }
}
