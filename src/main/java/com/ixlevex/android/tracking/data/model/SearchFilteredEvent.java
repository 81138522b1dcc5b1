/*
 * Search-filter event of type EventSearchFiltered, built on ApiResultAnalyticsEvent. It carries
 * the query, a filters string, the name and value of one filter, and whether that filter was set.
 * filterSet is false by default, so an event built without calling setFilterSet reads as a cleared
 * filter.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;

/**
 * A search filter was set or cleared. Filter name and value are reported as one property pair.
 */
public class SearchFilteredEvent extends ApiResultAnalyticsEvent {

    private String query;
    private String searchFilters;
    private String filterName;
    private String filterValue;
    private boolean filterSet;

    /**
     * Only the source view varies per instance; the event type is fixed.
     */
    public SearchFilteredEvent(AnalyticsConstants.ViewType sourceView) {
        super(AnalyticsConstants.EventType.EventSearchFiltered, sourceView);
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getSearchFilters() {
        return searchFilters;
    }

    public void setSearchFilters(String searchFilters) {
        this.searchFilters = searchFilters;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public String getFilterValue() {
        return filterValue;
    }

    public void setFilterValue(String filterValue) {
        this.filterValue = filterValue;
    }

    public boolean isFilterSet() {
        return filterSet;
    }

    public void setFilterSet(boolean filterSet) {
        this.filterSet = filterSet;
    }
}
