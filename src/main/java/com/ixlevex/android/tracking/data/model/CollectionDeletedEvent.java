/*
 * Collection event whose type is always EventCollectionDeleted; the caller supplies only the view
 * where the deletion happened.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;

public class CollectionDeletedEvent extends CollectionEvent {

    public CollectionDeletedEvent(AnalyticsConstants.ViewType ViewType) {
        super(AnalyticsConstants.EventType.EventCollectionDeleted, ViewType);
    }
}
