/*
 * Builds a complete slideshow page view in one constructor call. It passes the review id, content
 * id, promotion flag and author to the inherited setters. It keeps the opening photo's url, the
 * photo count and the own-photos flag in its own fields.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;

import java.io.Serializable;

public class PhotoSlideShowViewEvent extends PhotoGalleryViewEvent implements Serializable {

    private String urlOfThePhotoOpenedFrom;
    private int totalPhotos;
    private boolean ownPhotos;
    public PhotoSlideShowViewEvent(AnalyticsConstants.ViewType viewType,
                                   String contentId, String reviewId, boolean isPromoted, String author,
                                   String urlOfThePhotoOpenedFrom, int numberOfUserPhotos, boolean ownPhotos) {
        super(viewType);
        setReviewId(reviewId);
        setContentId(contentId);
        setPromoted(isPromoted);
        // promotedBy is filled only for promoted views, reusing the author. Otherwise it keeps its
        // null default, while author is still set either way.
        if (isPromoted) {
            setPromotedBy(author);
        }
        setAuthor(author);
        setUrlOfThePhotoOpenedFrom(urlOfThePhotoOpenedFrom);
        // The count arrives as numberOfUserPhotos and is stored as totalPhotos.
        setTotalPhotos(numberOfUserPhotos);
        setOwnPhotos(ownPhotos);
    }

    public String getUrlOfThePhotoOpenedFrom() {
        return urlOfThePhotoOpenedFrom;
    }

    public void setUrlOfThePhotoOpenedFrom(String urlOfThePhotoOpenedFrom) {
        this.urlOfThePhotoOpenedFrom = urlOfThePhotoOpenedFrom;
    }

    public int getTotalPhotos() {
        return totalPhotos;
    }

    public void setTotalPhotos(int totalPhotos) {
        this.totalPhotos = totalPhotos;
    }

    public boolean isOwnPhotos() {
        return ownPhotos;
    }

    public void setOwnPhotos(boolean ownPhotos) {
        this.ownPhotos = ownPhotos;
    }
}
