/*
 * Carries a content id and a vendor string for an event whose type the caller passes in; both stay
 * null until set, and the vendor value is not checked.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;

public class BasketfulAnalyticsEvent extends AnalyticsEvent {
    private String contentId;
    private String vendor;

    public BasketfulAnalyticsEvent(AnalyticsConstants.EventType type,
                                   AnalyticsConstants.ViewType viewType) {
        super(type, viewType);
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String s) {
        contentId = s;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String s) {
        vendor = s;
    }
}
