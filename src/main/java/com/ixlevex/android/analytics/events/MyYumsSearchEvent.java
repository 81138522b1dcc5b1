/*
 * Holds data for a search analytics event: a suggestion string and a separate view type string.
 * Both are set after construction and are null until then.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;

public class MyYumsSearchEvent extends AnalyticsEvent {

    private String searchSuggestionString;
    /**
     * This string is separate from the enum view type handed to the superclass constructor.
     * getViewType returns only what setViewType stored.
     */
    private String viewType;

    public MyYumsSearchEvent(AnalyticsConstants.EventType eventType, AnalyticsConstants.ViewType viewType) {
        super(eventType, viewType);
    }

    public String getSearchSuggestionString() {
        return searchSuggestionString;
    }

    public void setSearchSuggestionString(String searchSuggestionString) {
        this.searchSuggestionString = searchSuggestionString;
    }

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }
}
