package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;

/***
 * Base class for sub classing SlideShow. Have general properties that are common to
 * the photo gallery view event types here
 */
public class PhotoGalleryViewEvent extends PageViewEvent {
    /**
     * Null until setReviewId is called. The slideshow subclass sets it in its constructor.
     */
    private String reviewId;

    public PhotoGalleryViewEvent(AnalyticsConstants.ViewType viewType) {
        super(viewType);
    }

    public void setReviewId(String reviewId) {
        this.reviewId = reviewId;
    }

    public String getReviewId() {
        return reviewId;
    }
}
