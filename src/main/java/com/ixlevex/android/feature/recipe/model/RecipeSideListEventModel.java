/*
 * Holds one event for a recipe side list: an event type code, an optional error and a recipe list
 * the caller can fill in after construction.
 */
package com.ixlevex.android.feature.recipe.model;

import com.ixlevex.android.model.Recipe;

import java.util.List;

public class RecipeSideListEventModel {

    public @interface EventType {
        int MORE_BY_AUTHOR = 1;
        int NETWORK_ERROR = 2;
    }

    public final int eventType;
    public final Throwable throwable;

    /**
     * This field is not final and neither constructor sets it, so it stays null until a caller
     * assigns it.
     */
    public List<Recipe> recipes;

    public RecipeSideListEventModel(@EventType int eventType) {
        this.eventType = eventType;
        this.throwable = null;
    }

    public RecipeSideListEventModel(@EventType int eventType, Throwable throwable) {
        this.eventType = eventType;
        this.throwable = throwable;
    }
}
