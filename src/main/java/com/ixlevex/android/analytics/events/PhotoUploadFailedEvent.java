/*
 * Describes a failed photo upload with the photo's size, review id, url, an error code string and
 * an error category from the nested PhotoUploadFailErrorType enum. All values are set after
 * construction with caller-chosen event and view types, and ACTION holds the label text for this
 * outcome.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;

public class PhotoUploadFailedEvent extends AnalyticsEvent {

    public static final String ACTION = "Photo Failed";
    /**
     * The size is boxed, so it stays null when never set rather than reading as zero.
     */
    private Integer photoSize;
    private String reviewId;
    private String photoUrl;
    private String errorCode;

    /**
     * Kept as the enum, unlike errorCode, so the getter returns the constant and its label comes
     * only from toString.
     */
    private PhotoUploadFailErrorType photoUploadFailErrorType;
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

    public PhotoUploadFailedEvent(AnalyticsConstants.EventType eventType,
                                  AnalyticsConstants.ViewType viewType) {
        super(eventType, viewType);
    }

    public enum PhotoUploadFailErrorType {
        EXPIRED("expiredError"),
        ASSOCIATE("associateError"),
        GETERROR("getError"),
        PUTERROR("putError"),
        GENERATEURLS("getUploadLinksError");
        String error;

        PhotoUploadFailErrorType (String error) {
            this.error = error;
        }
        /**
         * Returns the error label, which can differ from the constant name: PUTERROR gives
         * "putError" and GENERATEURLS gives "getUploadLinksError".
         */
        @Override
        public String toString() {
            return error;
        }
       }
}
