/*
 * Holds the values an analytics event carries about a review: who wrote it, its star rating,
 * length, state, error type, photo count, promotion details and whether it was opened from a
 * notification. The constructor only forwards the event and view type to AnalyticsEvent. Every
 * other value starts at its Java default or the explicit default below and is filled in afterwards
 * through setters, in any order.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;

/**
 * Class for Review Analytics Events
 */
public class ReviewBaseEvent extends AnalyticsEvent {

    private String contentId;
    private String author;
    private String username;
    private String reviewState;
    private String reviewErrorType;
    /**
     * Plain int with no range check. It stays 0 if the setter is never called, so a length of 0
     * cannot be told apart from a length that was never set.
     */
    private int reviewLength;
    /**
     * Stored as given, with no clamp to a star range; for example setRatingInStars(7) keeps 7.
     */
    private int ratingInStars;
    private boolean fromNotification;
    /**
     * These four start with explicit defaults (false, false, null and 0), which are the same
     * values Java would assign anyway.
     */
    private boolean promoted = false;
    private boolean isRecipePro = false;
    private String promotedBy = null;
    private int reviewPhotosCount = 0;
    private String recipeSourceName;

    public ReviewBaseEvent(AnalyticsConstants.EventType eventType, AnalyticsConstants.ViewType viewType) {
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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getRatingInStars() {
        return ratingInStars;
    }

    public void setRatingInStars(int ratingInStars) {
        this.ratingInStars = ratingInStars;
    }

    public int getReviewLength() {
        return reviewLength;
    }

    public void setReviewLength(int reviewLength) {
        this.reviewLength = reviewLength;
    }

    public String getReviewState() {
        return reviewState;
    }

    public void setReviewState(String reviewState) {
        this.reviewState = reviewState;
    }

    public String getReviewErrorType() {
        return reviewErrorType;
    }

    public void setReviewErrorType(String reviewErrorType) {
        this.reviewErrorType = reviewErrorType;
    }

    public boolean isFromNotification() {
        return fromNotification;
    }

    public void setFromNotification(boolean fromNotification) {
        this.fromNotification = fromNotification;
    }

    public boolean isPromoted() {
        return promoted;
    }

    public void setPromoted(boolean promoted) {
        this.promoted = promoted;
    }

    public boolean isRecipePro() {
        return isRecipePro;
    }

    /**
     * Writes the field read by isRecipePro(). The setter name keeps the "Is" prefix that the
     * getter name drops.
     */
    public void setIsRecipePro(boolean isRecipePro) {
        this.isRecipePro = isRecipePro;
    }

    public String getPromotedBy() {
        return promotedBy;
    }

    public void setPromotedBy(String promotedBy) {
        this.promotedBy = promotedBy;
    }

    public int getReviewPhotosCount() {
        return reviewPhotosCount;
    }

    public void setReviewPhotosCount(int reviewPhotosCount) {
        this.reviewPhotosCount = reviewPhotosCount;
    }

    public String getRecipeSourceName() {
        return recipeSourceName;
    }

    public void setRecipeSourceName(String recipeSourceName) {
        this.recipeSourceName = recipeSourceName;
    }
}
