/*
 * Carries the details of a search query event: the query text, search type, filters string, a
 * connection flag and a dietary preferences flag, on top of whatever ApiResultAnalyticsEvent
 * holds. The constructor fixes the event type to EventSearchQuery, so callers choose only the
 * source view. The other fields stay null or false until their setters run.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;

public class SearchQueryEvent extends ApiResultAnalyticsEvent {

    private String query;
    private String searchType;
    private String searchFilters;
    private boolean isConnected;
    private boolean dietaryPreferencesOn;

    public SearchQueryEvent(AnalyticsConstants.ViewType sourceView) {
        super(AnalyticsConstants.EventType.EventSearchQuery, sourceView);
    }

    public boolean isDietaryPreferencesOn() {
        return dietaryPreferencesOn;
    }

    public void setDietaryPreferencesOn(boolean dietaryPreferencesOn) {
        this.dietaryPreferencesOn = dietaryPreferencesOn;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public String getSearchFilters() {
        return searchFilters;
    }

    public void setSearchFilters(String searchFilters) {
        this.searchFilters = searchFilters;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }
}
