/*
 * Extends YumEvent from the tracking package with a category browse screen type and a yum flag,
 * using that package's CATEGORY_BROWSE view type rather than the analytics one.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.YumEvent;

public class CategoriesYumButtonEvent extends YumEvent {
    private String categoryBrowseScreenType;
    /**
     * False until setYum is called.
     */
    private boolean yum;

    public CategoriesYumButtonEvent() {
        super(AnalyticsConstants.ViewType.CATEGORY_BROWSE);
    }

    public String getCategoryBrowseSCreenType() {
        return categoryBrowseScreenType;
    }

    public void setCategoryBrowseSCreenType(String categoryBrowseScreenType) {
        this.categoryBrowseScreenType = categoryBrowseScreenType;
    }

    public boolean isYum() {
        return yum;
    }

    public void setYum(boolean yum) {
        this.yum = yum;
    }
}
