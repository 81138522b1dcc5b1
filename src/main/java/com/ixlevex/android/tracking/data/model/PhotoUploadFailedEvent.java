/*
 * Describes a failed photo upload with its URL, size, review id, a free-form error code and a
 * typed failure category, all filled through setters after construction. The boxed and reference
 * fields stay null until set. The error code and the category are separate fields, so nothing here
 * checks that they match each other.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

public class PhotoUploadFailedEvent extends AnalyticsEvent {

    public static final String ACTION = "Photo Failed";

    /**
     * Each constant holds a camelCase label, and toString returns that label, so GENERATEURLS
     * converts to "getUploadLinksError" rather than to its constant name.
     */
    public enum PhotoUploadFailErrorType {
        EXPIRED("expiredError"),
        ASSOCIATE("associateError"),
        GETERROR("getError"),
        PUTERROR("putError"),
        GENERATEURLS("getUploadLinksError");

        /**
         * Package-private and not final, so code in this package can change a constant's label
         * after the enum is loaded.
         */
        String error;
        PhotoUploadFailErrorType(String error) {
            this.error = error;
        }

        @Override
        public String toString() {
            return error;
        }
    }

    /**
     * Plain string that holds any code the caller supplies, separate from the enum category below.
     */
    private String errorCode;
    private String photoUrl;
    private Integer photoSize;
    private String reviewId;
    private PhotoUploadFailErrorType photoUploadFailErrorType;

    public PhotoUploadFailedEvent(AnalyticsConstants.EventType type, AnalyticsConstants.ViewType view) {
        super(type, view);
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getReviewId() {
        return reviewId;
    }

    public void setReviewId(String reviewId) {
        this.reviewId = reviewId;
    }

    public PhotoUploadFailErrorType getPhotoUploadFailErrorType() {
        return photoUploadFailErrorType;
    }

    public void setPhotoUploadFailErrorType(PhotoUploadFailErrorType photoUploadFailErrorType) {
        this.photoUploadFailErrorType = photoUploadFailErrorType;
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
}
