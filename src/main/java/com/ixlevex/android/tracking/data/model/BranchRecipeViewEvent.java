/*
 * Immutable analytics event with a fixed type that holds an author, a recipe id and a content
 * type, all set once in the constructor.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

public class BranchRecipeViewEvent extends AnalyticsEvent {

    public final String author;
    public final String recipeId;
    public final String contentType;

    public BranchRecipeViewEvent(String author, String recipeId, String contentType) {
        // Passes no source view. The cast to ViewType selects the base constructor that takes a
        // ViewType.
        super(AnalyticsConstants.EventType.BranchEventViewRecipe, (AnalyticsConstants.ViewType) null);
        this.author = author;
        this.recipeId = recipeId;
        this.contentType = contentType;
    }
}
