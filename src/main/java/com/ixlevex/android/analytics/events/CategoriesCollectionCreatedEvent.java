/*
 * A collection-created event pinned to the CATEGORY_BROWSE view, with one extra string for the
 * category browse screen type that stays null until set.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;

public class CategoriesCollectionCreatedEvent extends CollectionCreatedEvent {
    private String categoryBrowseScreenType;

    public CategoriesCollectionCreatedEvent() {
        super(AnalyticsConstants.ViewType.CATEGORY_BROWSE);
    }

    public String getCategoryBrowseScreenType() {
        return categoryBrowseScreenType;
    }

    public void setCategoryBrowseScreenType(String categoryBrowseScreenType) {
        this.categoryBrowseScreenType = categoryBrowseScreenType;
    }
}
