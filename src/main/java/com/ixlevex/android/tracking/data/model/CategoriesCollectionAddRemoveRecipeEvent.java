/*
 * Specialises the add/remove collection event for the category browse screen: the caller picks the
 * event type, CATEGORY_BROWSE is always passed as the view, and one extra string records the
 * category browse screen type.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;

public class CategoriesCollectionAddRemoveRecipeEvent extends AddRemoveCollectionEvent {

    private String categoryBrowseScreenType;

    public CategoriesCollectionAddRemoveRecipeEvent(AnalyticsConstants.EventType eventType) {
        super(eventType, AnalyticsConstants.ViewType.CATEGORY_BROWSE);
    }

    public String getCategoryBrowseScreenType() {
        return categoryBrowseScreenType;
    }

    public void setCategoryBrowseScreenType(String categoryBrowseScreenType) {
        this.categoryBrowseScreenType = categoryBrowseScreenType;
    }
}
