/*
 * Extends the page view event with a RecipeEventData holder and reports the EventRecipePageView
 * type through the package-private parent constructor. The holder stays null until
 * setRecipeEventData is called.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;
import com.ixlevex.android.analytics.events.pro.RecipeEventData;

public class RecipePageViewEvent extends PageViewEvent {
    private RecipeEventData recipeEventData;

    public RecipePageViewEvent(AnalyticsConstants.ViewType viewType) {
        super(AnalyticsConstants.EventType.EventRecipePageView, viewType);
    }

    public RecipeEventData getRecipeEventData() {
        return recipeEventData;
    }

    public void setRecipeEventData(RecipeEventData recipeEventData) {
        this.recipeEventData = recipeEventData;
    }
}
