/*
 * Reports a move through the photo review gallery: an action string and the link of the current
 * photo, on top of the shared photo review fields. FORWARD and BACK supply the texts "forward" and
 * "back", though setAction accepts any string.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;

public class PhotoReviewGalleryActionEvent extends PhotoReviewBaseEvent {
    public static final String FORWARD = "forward";
    public static final String BACK = "back";
    private String photoCurrLink;
    private String action;

    public PhotoReviewGalleryActionEvent(AnalyticsConstants.EventType eventType, AnalyticsConstants.ViewType viewType) {
        super(eventType, viewType);
    }

    public String getPhotoCurrLink() {
        return photoCurrLink;
    }

    public void setPhotoCurrLink(String photoCurrLink) {
        this.photoCurrLink = photoCurrLink;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
