package com.ixlevex.android.analytics;

import android.app.Activity;

import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.feature.recipeslist.RecipeListFeature;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.SessionData;
import com.ixlevex.android.tracking.dde.DDETracking;

/**
 * Tracks help bubbles being shown and dismissed. The page url is "home-feed" on the home feed, the
 * session's current url on search and the recipe url on a recipe; a bubble elsewhere, or on a
 * recipe not yet loaded, has no url and sends nothing.
 */
public final class BubblesTrackingHelper {

    private static final String HOME_FEED_URL = "home-feed";

    private BubblesTrackingHelper() {
    }

    public static void trackBubbleShow(String bubbleType, Recipe recipe) {
        DDETracking.handleHelpBubbleViewEvent(getRecipeUrl(recipe), bubbleType);
    }

    public static void trackBubbleShow(RecipeListFeature listFeature, String bubbleType) {
        DDETracking.handleHelpBubbleViewEvent(getListUrl(listFeature), bubbleType);
    }

    public static void trackBubbleDismiss(String bubbleType, Recipe recipe) {
        DDETracking.handleHelpBubbleDismissEvent(getRecipeUrl(recipe), bubbleType);
    }

    public static void trackBubbleDismiss(RecipeListFeature listFeature, String bubbleType) {
        DDETracking.handleHelpBubbleDismissEvent(getListUrl(listFeature), bubbleType);
    }

    /**
     * Used by screens that are not a recipe list; the session's current url stands for the page.
     */
    public static void trackBubbleDismiss(Activity activity, String bubbleType) {
        DDETracking.handleHelpBubbleDismissEvent(SessionData.getInstance().getCurrentUrl(), bubbleType);
    }

    /**
     * reminderConfig is the shopping list reminder variant: "top-banner" or "callout".
     */
    public static void trackSlReminderPromptClick(String reminderConfig, AnalyticsConstants.ViewType viewType,
                                                  AnalyticsConstants.PromptAction action) {
        AnalyticsHelper.trackSlReminderPromptClick(null, viewType, reminderConfig, action);
    }

    private static String getRecipeUrl(Recipe recipe) {
        return recipe == null ? null : DDETracking.generateRecipeCurrentUrl(recipe.getId());
    }

    private static String getListUrl(RecipeListFeature listFeature) {
        if (listFeature == RecipeListFeature.HOME) {
            return HOME_FEED_URL;
        } else if (listFeature == RecipeListFeature.SEARCH) {
            return SessionData.getInstance().getCurrentUrl();
        }
        return null;
    }
}
