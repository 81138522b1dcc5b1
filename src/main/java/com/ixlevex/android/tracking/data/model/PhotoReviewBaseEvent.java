/*
 * Collects the fields shared by photo-review analytics events: content and review ids, author,
 * ownership, photo and selected-asset counts, promotion state and a photo type. The constructor
 * only passes the event and view types to AnalyticsEvent, so each field stays unset until a caller
 * uses its setter. Nothing here checks that fields agree, for example that promotedBy is only set
 * when promoted is true. Subclasses such as the gallery-action and select-action events add their
 * own fields on top of these and inherit the rest unchanged.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

public class PhotoReviewBaseEvent extends AnalyticsEvent {

    private String contentId;
    private String author;
    private String reviewId;
    /**
     * Boxed so that null can mean ownership was never recorded, which a primitive boolean could
     * not show.
     */
    private Boolean ownedPhoto;
    /**
     * Both counts are boxed and stay null until set; neither setter checks for negative values or
     * compares the two counts.
     */
    private Integer totalPhotos;
    private Integer totalSelectedAssets;
    /**
     * Primitive, so an event that never calls setPromoted reports false rather than null.
     */
    private boolean promoted;
    private String promotedBy;

    /**
     * Protected, so subclasses can assign the type directly without going through setPhotoType.
     */
    protected PhotoType photoType;

    /**
     * Each constant holds a lowercase label, and toString returns that label instead of the
     * constant name, so String.valueOf(Uploading) gives "uploading".
     */
    public enum PhotoType  {
        Asset("asset"),
        Uploading("uploading"),
        Uploaded("uploaded");

        private String type;
        PhotoType(String str) {
            this.type = str;
        }

        public String getType() {
            return type;
        }

        @Override
        public String toString() {
            return type;
        }
    }

    public PhotoReviewBaseEvent(AnalyticsConstants.EventType type, AnalyticsConstants.ViewType view) {
        super(type, view);
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getReviewId() {
        return reviewId;
    }

    public void setReviewId(String reviewId) {
        this.reviewId = reviewId;
    }

    public Boolean getOwnedPhoto() {
        return ownedPhoto;
    }

    public void setOwnedPhoto(Boolean ownedPhoto) {
        this.ownedPhoto = ownedPhoto;
    }

    public Integer getTotalPhotos() {
        return totalPhotos;
    }

    public void setTotalPhotos(Integer totalPhotos) {
        this.totalPhotos = totalPhotos;
    }

    public Integer getTotalSelectedAssets() {
        return totalSelectedAssets;
    }

    public void setTotalSelectedAssets(Integer totalSelectedAssets) {
        this.totalSelectedAssets = totalSelectedAssets;
    }

    public PhotoType getPhotoType() {
        return photoType;
    }

    public void setPhotoType(PhotoType photoType) {
        this.photoType = photoType;
    }

    public boolean isPromoted() {
        return promoted;
    }

    public void setPromoted(boolean promoted) {
        this.promoted = promoted;
    }

    public String getPromotedBy() {
        return promotedBy;
    }

    public void setPromotedBy(String promotedBy) {
        this.promotedBy = promotedBy;
    }
}
