/*
 * Records a "made it" click on a recipe: the recipe id, the recipe source, a guided flag and a pro
 * flag. The constructor fixes all four values, and the class has no setters to change them.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

public class MadeItEvent extends AnalyticsEvent {

    private String recipeId;

    private String recipeSource;

    private boolean isGuided;

    private boolean isProRecipe;

    public MadeItEvent(String recipeId, String recipeSource, boolean isGuided, boolean isProRecipe) {
        // The event type is always the made-it click, so callers supply only the recipe details.
        // The base class gets an empty string as its second argument.
        super(AnalyticsConstants.EventType.EventMadeItClick, "");
        this.recipeId = recipeId;
        this.recipeSource = recipeSource;
        this.isGuided = isGuided;
        this.isProRecipe = isProRecipe;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public String getRecipeSource() {
        return recipeSource;
    }

    public boolean isGuided() {
        return isGuided;
    }

    public boolean isProRecipe() {
        return isProRecipe;
    }
}
