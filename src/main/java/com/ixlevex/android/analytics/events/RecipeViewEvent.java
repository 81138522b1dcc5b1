/*
 * Reports an EventViewRecipe event for a view type, carrying only a recipe name that stays null
 * until setRecipeName is called.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;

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
