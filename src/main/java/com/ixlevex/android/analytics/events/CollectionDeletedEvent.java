/*
 * Fixes the event type to EventCollectionDeleted, leaving only the view type to the caller.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;

public class CollectionDeletedEvent extends CollectionEvent {
    public CollectionDeletedEvent(AnalyticsConstants.ViewType type) {
        super(AnalyticsConstants.EventType.EventCollectionDeleted, type);
    }
}
