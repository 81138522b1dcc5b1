/*
 * Collection event whose type is always EventCollectionEdited; the caller supplies only the view
 * where the edit happened.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;

public class CollectionEditedEvent extends CollectionEvent {
    public CollectionEditedEvent(AnalyticsConstants.ViewType ViewType) {
        super(AnalyticsConstants.EventType.EventCollectionEdited, ViewType);
    }
}
