/*
 * Collects the fields shared by the photo picker, selection and gallery events: content and review
 * ids, author, ownership, photo counts, promotion and a photo type. Both event type and view type
 * come from the caller, and every field is filled later through setters. The nested PhotoType enum
 * turns its constants into lower-case labels through toString.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;

public class PhotoReviewBaseEvent extends AnalyticsEvent {

    /**
     * This field is protected, unlike the others, so subclasses can read and write it directly as
     * well as through the accessors.
     */
    protected PhotoType photoType;
    private String reviewId;
    private String author;
    /**
     * Boxed types let ownedPhoto and the two counts stay null when never set, which a primitive
     * could not express. Unboxing a null getter result into a primitive throws
     * NullPointerException.
     */
    private Boolean ownedPhoto;
    private Integer totalPhotos;
    private Integer totalSelectedAssets;
    private String contentId;
    /**
     * This flag is primitive, so promoted reads false until set, while promotedBy stays null.
     */
    private boolean promoted;
    private String promotedBy;

    public PhotoReviewBaseEvent(AnalyticsConstants.EventType eventType, AnalyticsConstants.ViewType viewType) {
        super(eventType, viewType);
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

    public void setPhotoType(PhotoType photoType) {
        this.photoType = photoType;
    }

    public PhotoReviewBaseEvent.PhotoType getPhotoType() {
        return photoType;
    }

    public void setPromoted(boolean promoted) {
        this.promoted = promoted;
    }

    public boolean isPromoted() {
        return promoted;
    }

    public void setPromotedBy(String promotedBy) {
        this.promotedBy = promotedBy;
    }

    public String getPromotedBy() {
        return promotedBy;
    }

    public enum PhotoType {
        Asset("asset"),
        Uploading("uploading"),
        Uploaded("uploaded");
        private String type;
        PhotoType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        /**
         * Returns the label given to the constant, e.g. Uploaded gives "uploaded", so
         * concatenation and logging show that label rather than the constant name.
         */
        @Override
        public String toString() {
            return type;
        }
    }


}
