/*
 * Extends the add/remove collection event with a category browse screen type; the view is fixed to
 * CATEGORY_BROWSE, so callers give only the event type.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;

public class CategoriesCollectionAddRemoveRecipeEvent extends AddRemoveCollectionEvent {
    /**
     * Null until its setter is called.
     */
    private String categoryBrowseScreenType;

    public CategoriesCollectionAddRemoveRecipeEvent(AnalyticsConstants.EventType type) {
        super(type, AnalyticsConstants.ViewType.CATEGORY_BROWSE);
    }

    public String getCategoryBrowseScreenType() {
        return categoryBrowseScreenType;
    }

    public void setCategoryBrowseScreenType(String categoryBrowseScreenType) {
        this.categoryBrowseScreenType = categoryBrowseScreenType;
    }

}
