/*
 * Event fixed to type EventIngredientRecognitionSearchQuery that holds the query as a list of
 * strings, null until set.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

import java.util.List;

/**
 * A search started from ingredient recognition, with the recognised ingredients as the query.
 */
public class SearchQueryUiEvent extends AnalyticsEvent {

    private List<String> searchQuery;

    public SearchQueryUiEvent(AnalyticsConstants.ViewType sourceView) {
        super(AnalyticsConstants.EventType.EventIngredientRecognitionSearchQuery, sourceView);
    }

    public List<String> getSearchQuery() {
        return searchQuery;
    }

    /**
     * Keeps the caller's list reference as it is, so later changes to that list show up in the
     * event.
     */
    public void setSearchQuery(List<String> searchQuery) {
        this.searchQuery = searchQuery;
    }
}
