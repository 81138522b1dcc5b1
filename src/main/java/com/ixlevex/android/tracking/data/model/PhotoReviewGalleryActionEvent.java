/*
 * Adds to the shared photo-review fields the navigation action taken in the gallery and the link
 * of the photo being shown when it happened.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;

public class PhotoReviewGalleryActionEvent extends PhotoReviewBaseEvent {

    /**
     * Intended values for action; setAction accepts any string, so nothing limits action to these
     * two.
     */
    public static final String FORWARD = "forward";
    public static final String BACK = "back";

    private String action;
    private String photoCurrLink;

    public PhotoReviewGalleryActionEvent(AnalyticsConstants.EventType type, AnalyticsConstants.ViewType view) {
        super(type, view);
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
