/*
 * Analytics event for a recipe being marked as made. It captures the recipe id and source display
 * name once, at construction.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;
import com.ixlevex.android.model.Recipe;

public class MadeItEvent extends AnalyticsEvent {
    private String recipeId;
    private String recipeSource;

    public MadeItEvent(Recipe recipe) {
        // The empty string goes to the super constructor in place of a view type.
        super(AnalyticsConstants.EventType.EventMadeItClick, "");

        recipeId = recipe.getId();
        // The recipe and its source must both be non-null, or this line throws
        // NullPointerException.
        recipeSource = recipe.getSource().getSourceDisplayName();

    }

    public String getRecipeId() {
        return recipeId;
    }

    public String getRecipeSource() {
        return recipeSource;
    }
}
