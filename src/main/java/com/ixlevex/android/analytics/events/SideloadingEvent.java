/*
 * Reports whether the app was sideloaded and from which source, always under the SPLASH view type.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;

public class SideloadingEvent extends AnalyticsEvent {

    private boolean isAppSideloaded;
    private String sideloadedSource;

    /**
     * Both values are set only here, because the class offers getters alone. The source string is
     * kept as given, including null.
     */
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
