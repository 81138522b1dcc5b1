/*
 * Search event for collections. The caller chooses both the event type and the view, and the event
 * also holds a search suggestion string and a separate viewType string.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

public class CollectionsSearchEvent extends AnalyticsEvent {


    private String searchSuggestionString;
    /**
     * Plain string kept beside the ViewType enum given to the constructor; its setter writes only
     * this field.
     */
    private String viewType;

    public CollectionsSearchEvent(AnalyticsConstants.EventType eventType, AnalyticsConstants.ViewType ViewType) {
        super(eventType, ViewType);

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
