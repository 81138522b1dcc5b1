/*
 * Base class for yum and un-yum events. setRecipeFields copies the url, name, id, author and pro
 * flag from a Recipe, while yumUiType and contentType are set separately. The constructor takes
 * the view type first but passes the event type first to ApiResultAnalyticsEvent.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;
import com.ixlevex.android.model.Recipe;

/**
 * Base Event for Yum and UnYum Events
 */
public class YumUnYumBaseEvent extends ApiResultAnalyticsEvent {

    public enum YumUiType {Button, Checkbox, Bookmarklet};
    private YumUiType yumUiType;
    private String recipeName;
    private String contentId;		// or Recipe id
    private String urbUrl;
    private String author;
    private String contentType;
    private boolean isPro;

    public YumUnYumBaseEvent(AnalyticsConstants.ViewType viewType, AnalyticsConstants.EventType eventType) {
        super(eventType, viewType);
    }

    public String getRecipeName() {
        return recipeName;
    }

    public YumUiType getYumUiType() {
        return yumUiType;
    }
    public void setYumUiType(YumUiType yumUiType) {
        this.yumUiType = yumUiType;
    }
    public String getAuthor() {
        return author;
    }
    public String getContentId() {
        return contentId;
    }
    public String getUrbUrl() {return urbUrl;}
    public String getContentType() { return contentType; }

    public void setContentType(String contentType) { this.contentType = contentType; }

    public boolean isPro() {
        return isPro;
    }

    /**
     * Sets the recipe-derived fields (url, name, id, author, pro flag) from the provided recipe.
     */
    public void setRecipeFields(Recipe recipe) {
        // Reads the recipe in this order. A null recipe throws before any field changes, but a
        // null from getSource() throws only after the url, name and id have already been
        // overwritten.
        urbUrl = recipe.getURBUrl();
        recipeName = recipe.getName();
        contentId = recipe.getId();
        author = recipe.getSource().getSourceDisplayName();
        isPro = recipe.isProRecipe();
    }
}
