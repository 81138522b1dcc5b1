/*
 * Page view event fixed to the CATEGORY_BROWSE view and extended with one settable string for the
 * category browse screen type. The constructor takes no arguments because the view is hard-coded.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;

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
