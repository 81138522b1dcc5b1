/*
 * Event fixed to type EventSortUI that carries a sort type and a sort value, both plain strings
 * that stay null until set.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

/**
 * A sort option picked on a collections screen.
 */
public class CollectionsSortEvent extends AnalyticsEvent {

    private String sortType;
    private String sortValue;

    /**
     * Uses the general EventSortUI type, so this event is told apart from others of that type only
     * by its class and fields.
     */
    public CollectionsSortEvent(AnalyticsConstants.ViewType sourceView) {
        super(AnalyticsConstants.EventType.EventSortUI, sourceView);
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getSortValue() {
        return sortValue;
    }

    public void setSortValue(String sortValue) {
        this.sortValue = sortValue;
    }
}
