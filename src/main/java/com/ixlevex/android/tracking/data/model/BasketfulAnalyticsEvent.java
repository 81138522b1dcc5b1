/*
 * Analytics event that takes its type from the caller and carries a content id and a vendor
 * string. Both are null until their setters are called.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

public class BasketfulAnalyticsEvent extends AnalyticsEvent {

    private String contentId;
    private String vendor;

    /**
     * The caller's event type is passed unchanged to the base class.
     */
    public BasketfulAnalyticsEvent(AnalyticsConstants.EventType type, AnalyticsConstants.ViewType sourceView) {
        super(type, sourceView);
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }
}
