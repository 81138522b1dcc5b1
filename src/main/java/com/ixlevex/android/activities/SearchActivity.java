package com.ixlevex.android.activities;

/**
 * The side-menu generation's search screen, which the bottom-nav search tab replaced: the type its
 * screens open and test for, and the query it reports to the help bubbles' tracking.
 */
public abstract class SearchActivity extends SearchableActivity {

    public abstract String getCurrentFullSearchQuery();
}
