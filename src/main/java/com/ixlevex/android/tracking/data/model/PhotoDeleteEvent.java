/*
 * Photo-delete event built on PhotoReviewBaseEvent that adds the photo URL and a success flag.
 * Unlike most events here, the caller picks the event type.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;

/**
 * A review photo was deleted; success is recorded for both outcomes.
 */
public class PhotoDeleteEvent extends PhotoReviewBaseEvent {

    private String photoUrl;
    /**
     * Defaults to false, so an event whose flag was never set reads as a failed delete.
     */
    private boolean success;

    public PhotoDeleteEvent(AnalyticsConstants.EventType type, AnalyticsConstants.ViewType view) {
        super(type, view);
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
