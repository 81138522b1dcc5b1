/*
 * Collection-created event fixed to the CATEGORY_BROWSE view. Through CollectionCreatedEvent it
 * reports EventCollectionCreated, and it adds a settable category browse screen type string to the
 * inherited collection fields.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;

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
