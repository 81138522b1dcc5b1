/*
 * Yum/un-yum event fixed to type EventUnYum; its payload fields and accessors all come from
 * YumUnYumBaseEvent.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;

public class UnYumEvent extends YumUnYumBaseEvent {

    public UnYumEvent(AnalyticsConstants.ViewType sourceView) {
        super(sourceView, AnalyticsConstants.EventType.EventUnYum);
    }
}
