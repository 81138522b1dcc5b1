/*
 * A page-view event for a recipe; the constructor fixes the event type to EventRecipePageView and
 * passes the view type through to PageViewEvent. It carries the recipe's event data plus two
 * flags, guided and pro, which default to false.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.recipe.RecipeEventData;

public class RecipePageViewEvent extends PageViewEvent {

    private RecipeEventData recipeEventData;
    private boolean isGuided;
    private boolean isProRecipe;

    public RecipePageViewEvent(AnalyticsConstants.ViewType viewType) {
        super(AnalyticsConstants.EventType.EventRecipePageView, viewType);
    }

    public RecipeEventData getRecipeEventData() {
        return recipeEventData;
    }

    public void setRecipeEventData(RecipeEventData recipeEventData) {
        this.recipeEventData = recipeEventData;
    }

    public void setGuided(boolean guided) {
        isGuided = guided;
    }

    /**
     * isGuided and getGuided both read the same field, so either accessor name gives the same
     * result.
     */
    public boolean isGuided() {
        return isGuided;
    }

    public boolean getGuided() {
        return isGuided;
    }

    /**
     * Reads false until setProRecipe is called, since the field is a primitive.
     */
    public boolean isProRecipe() {
        return isProRecipe;
    }

    public void setProRecipe(boolean proRecipe) {
        isProRecipe = proRecipe;
    }
}
