/*
 * Records a collection view: the event type is fixed to EventViewCollection and the caller passes
 * the source view. The collection name is set afterwards and stays null if it is never set.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

public class CollectionViewEvent extends AnalyticsEvent {

    private String collectionName;

    public CollectionViewEvent(AnalyticsConstants.ViewType sourceView) {
        super(AnalyticsConstants.EventType.EventViewCollection, sourceView);
    }


    public String getCollectionName() {
        return collectionName;
    }

    public void setCollectionName(String collectionName) {
        this.collectionName = collectionName;
    }
}
