/*
 * Holds the details of a completed photo upload, namely URL, size, review id and duration, filled
 * through setters after construction. The numeric fields are boxed, so any that are never set stay
 * null.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

public class PhotoUploadDoneEvent extends AnalyticsEvent {

    /**
     * Fixed label for this event, exposed for callers; the class does not read it itself.
     */
    public static final String ACTION = "Photo Uploaded";

    private String photoUrl;
    private Integer photoSize;
    private String reviewId;
    /**
     * The class does not state a unit for duration or photoSize, so callers and readers must agree
     * on one.
     */
    private Integer duration;

    public PhotoUploadDoneEvent(AnalyticsConstants.EventType type, AnalyticsConstants.ViewType view) {
        super(type, view);
    }


    public String getReviewId() {
        return reviewId;
    }

    public void setReviewId(String reviewId) {
        this.reviewId = reviewId;
    }

    public Integer getPhotoSize() {
        return photoSize;
    }

    public void setPhotoSize(Integer photoSize) {
        this.photoSize = photoSize;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }
}
