/*
 * A page view event that also carries a review id. The one-argument parent constructor always sets
 * the event type to EventPageView.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;

public class PhotoGalleryViewEvent extends PageViewEvent {

    private String reviewId;

    public PhotoGalleryViewEvent(AnalyticsConstants.ViewType viewType) {
        super(viewType);
    }

    public String getReviewId() {
        return reviewId;
    }

    public void setReviewId(String reviewId) {
        this.reviewId = reviewId;
    }

}
