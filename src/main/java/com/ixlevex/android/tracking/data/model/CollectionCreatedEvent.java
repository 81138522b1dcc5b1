/*
 * Collection event whose type is always EventCollectionCreated; the caller supplies only the view
 * where the collection was created.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;

public class CollectionCreatedEvent extends CollectionEvent {
    public CollectionCreatedEvent(AnalyticsConstants.ViewType ViewType) {
        super(AnalyticsConstants.EventType.EventCollectionCreated, ViewType);
    }
}
