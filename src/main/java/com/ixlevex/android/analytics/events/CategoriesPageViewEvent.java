/*
 * A page view event whose view is always CATEGORY_BROWSE, adding a category browse screen type
 * string that is null until its setter runs.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;

public class CategoriesPageViewEvent extends PageViewEvent {
    private String categoryBrowseScreenType;

    public CategoriesPageViewEvent() {
        super(AnalyticsConstants.ViewType.CATEGORY_BROWSE);
    }

    public String getCategoryBrowseScreenType() {
        return categoryBrowseScreenType;
    }

    public void setCategoryBrowseScreenType(String categoryBrowseScreenType) {
        this.categoryBrowseScreenType = categoryBrowseScreenType;
    }

}
