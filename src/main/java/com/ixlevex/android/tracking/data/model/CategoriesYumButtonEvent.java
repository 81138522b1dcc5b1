/*
 * Yum event fixed to the CATEGORY_BROWSE view, with a settable category browse screen type and a
 * yum flag; the no-argument constructor hard-codes the view.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;

public class CategoriesYumButtonEvent extends YumEvent {

    private String categoryBrowseScreenType;
    /**
     * Primitive, so it reads false until setYum is called.
     */
    private boolean yum;

    public CategoriesYumButtonEvent() {
        super(AnalyticsConstants.ViewType.CATEGORY_BROWSE);
    }

    public String getCategoryBrowseSCreenType() {
        return categoryBrowseScreenType;
    }

    public void setCategoryBrowseSCreenType(String categoryBrowseSCreenType) {
        this.categoryBrowseScreenType = categoryBrowseSCreenType;
    }

    public boolean isYum() {
        return yum;
    }

    public void setYum(boolean yum) {
        this.yum = yum;
    }
}
