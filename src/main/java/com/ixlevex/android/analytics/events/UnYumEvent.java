package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;

/**
 * Class for User removing a recipe from their
 * "Yums" (loved, liked, favorites)
 */
public class UnYumEvent extends YumUnYumBaseEvent {

    /**
     * YumUnYumBaseEvent takes the view type first, then the event type.
     */
    public UnYumEvent(AnalyticsConstants.ViewType viewType) {
        super(viewType, AnalyticsConstants.EventType.EventUnYum);
    }
}
