package com.ixlevex.android.activities;

/**
 * The side-menu generation's search screen, which the bottom-nav search tab replaced: the type its
 * screens open and test for, and the query it reports to the help bubbles' tracking.
 */
public abstract class SearchActivity extends SearchableActivity {

    public abstract String getCurrentFullSearchQuery();

    // The action-bar states that controllers.ActionbarTransparencyController switches it between.
    public abstract void setActionBarFilters();

    public abstract void setActionBarOpaque();

    public abstract void setActionBarTransparent();

    public abstract void onActionBarOpaqueTransitionEnd();

    public abstract void onActionBarTransparentTransitionEnd();
}
