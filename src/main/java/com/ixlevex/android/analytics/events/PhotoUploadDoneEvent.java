/*
 * Describes a finished photo upload: the photo's size, the upload duration, the review id and the
 * photo url, all set after construction with caller-chosen event and view types. ACTION holds the
 * label text for this outcome.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;

public class PhotoUploadDoneEvent extends AnalyticsEvent {

    public static final String ACTION = "Photo Uploaded";

    /**
     * Boxed Integers stay null until set, so an absent size or duration can be told apart from
     * zero. Unboxing a null result into an int throws.
     */
    private Integer photoSize;
    private Integer duration;
    private String reviewId;
    private String photoUrl;

    public PhotoUploadDoneEvent(AnalyticsConstants.EventType eventType, AnalyticsConstants.ViewType viewType) {
        super(eventType, viewType);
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
