/*
 * Fixes the event type to EventCollectionCreated; only the view type is chosen by the caller.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;

public class CollectionCreatedEvent extends CollectionEvent {
    public CollectionCreatedEvent(AnalyticsConstants.ViewType type) {
        super(AnalyticsConstants.EventType.EventCollectionCreated, type);
    }
}
