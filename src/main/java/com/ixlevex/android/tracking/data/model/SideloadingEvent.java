/*
 * Immutable record of whether the app was sideloaded and from which source. It is always reported
 * as EventSideloading from the SPLASH view, because the constructor fixes both and there are no
 * setters.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

public class SideloadingEvent extends AnalyticsEvent {

    private boolean isAppSideloaded;
    private String sideloadedSource;

    public SideloadingEvent(boolean isAppSideloaded, String sideloadedSource) {
        super(AnalyticsConstants.EventType.EventSideloading, AnalyticsConstants.ViewType.SPLASH);
        this.isAppSideloaded = isAppSideloaded;
        this.sideloadedSource = sideloadedSource;
    }

    public boolean isAppSideloaded() {
        return isAppSideloaded;
    }

    public String getSideloadedSource() {
        return sideloadedSource;
    }
}
