/*
 * An EventViewCollection event holding one collection name, null until setCollectionName is
 * called; the view type comes from the constructor.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;

public class CollectionViewEvent extends AnalyticsEvent {
    private String collectionName;

    public CollectionViewEvent(AnalyticsConstants.ViewType viewType) {
        super(AnalyticsConstants.EventType.EventViewCollection, viewType);
    }

    public void setCollectionName(String collectionName) {
        this.collectionName = collectionName;
    }

    public String getCollectionName() {
        return collectionName;
    }
}
