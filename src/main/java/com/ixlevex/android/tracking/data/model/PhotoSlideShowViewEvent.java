/*
 * Builds a slideshow-view event entirely in its constructor from a view type and the values passed
 * in. It fills the inherited review, content, promotion and author fields through their setters,
 * and fills the URL, photo count and ownership fields declared here.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;

import java.io.Serializable;

public class PhotoSlideShowViewEvent extends PhotoGalleryViewEvent implements Serializable {

    private int totalPhotos;
    private String urlOfThePhotoOpenedFrom;
    private boolean ownPhotos;

    /**
     * The source argument always becomes the author, and it also becomes promotedBy only when
     * isPromoted is true; with isPromoted false, promotedBy keeps whatever value the parent
     * already holds.
     */
    public PhotoSlideShowViewEvent(AnalyticsConstants.ViewType viewType, String recipeId, String reviewId,
                        boolean isPromoted, String source, String url, int allDisplayedPhotos, boolean ownPhotos) {
        super(viewType);
        setReviewId(reviewId);
        setContentId(recipeId);
        setPromoted(isPromoted);
        if(isPromoted) {
            setPromotedBy(source);
        }
        setAuthor(source);
        setUrlOfThePhotoOpenedFrom(url);
        // The int argument binds to this class's int setter, so the count is stored in the
        // totalPhotos field declared below.
        setTotalPhotos(allDisplayedPhotos);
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
