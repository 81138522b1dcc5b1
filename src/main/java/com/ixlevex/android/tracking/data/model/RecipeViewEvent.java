package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

/**
 * Recipe-view event that fixes the event type to EventViewRecipe and carries only the recipe name,
 * which stays null until set.
 */
public class RecipeViewEvent extends AnalyticsEvent {
    private String recipeName;

    public RecipeViewEvent(AnalyticsConstants.ViewType viewType) {
        super(AnalyticsConstants.EventType.EventViewRecipe, viewType);
    }

    public String getRecipeName() {
        return recipeName;
    }

    public void setRecipeName(String recipeName) {
        this.recipeName = recipeName;
    }
}
