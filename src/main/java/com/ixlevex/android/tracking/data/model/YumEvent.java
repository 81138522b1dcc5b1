/*
 * Yum event fixed to type EventYum; its payload fields live in YumUnYumBaseEvent.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;

public class YumEvent extends YumUnYumBaseEvent {

    public YumEvent(AnalyticsConstants.ViewType sourceView) {
        super(sourceView, AnalyticsConstants.EventType.EventYum);
    }
}
