package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

/**
 * Holds the shared fields of review analytics events: content id, author, username, star rating,
 * review length, state and error type, plus notification, promotion, pro, photo-count, source-name
 * and guided flags. The constructor only forwards the event and view types, and every field is
 * then filled through its setter with no checks. The primitive fields start at false or zero and
 * promotedBy starts at null, so an unset field cannot be told apart from a real false or zero.
 * Subclasses such as ReviewBaseEventWithAssets add extra fields on top.
 */
public class ReviewBaseEvent extends AnalyticsEvent {

    private String contentId;
    private String author;
    private String username;
    /**
     * No range check, so any int, including zero or a negative number, is stored as given.
     */
    private int ratingInStars;
    /**
     * Stored as the caller gives it; nothing here computes the length from review text.
     */
    private int reviewLength;
    /**
     * reviewState and reviewErrorType are plain strings, unlike other events here that convert
     * enums, so any text is accepted.
     */
    private String reviewState;
    private String reviewErrorType;
    private boolean fromNotification;
    /**
     * The explicit defaults match Java's own defaults for these types; promotedBy is not cleared
     * when promoted is set to false.
     */
    private boolean promoted = false;
    private String promotedBy = null;
    private boolean isRecipePro = false;
    private int reviewPhotosCount = 0;
    private String recipeSourceName;
    private boolean isGuided;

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
     * Unlike the other setters here, this one keeps the is prefix in its name.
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

    /**
     * No check against negative counts or against photo counts kept elsewhere.
     */
    public void setReviewPhotosCount(int reviewPhotosCount) {
        this.reviewPhotosCount = reviewPhotosCount;
    }

    public String getRecipeSourceName() {
        return recipeSourceName;
    }

    public void setRecipeSourceName(String recipeSourceName) {
        this.recipeSourceName = recipeSourceName;
    }

    /**
     * Only setGuided and isGuided exist here, unlike RecipePageViewEvent, which also offers
     * getGuided.
     */
    public void setGuided(boolean guided) {
        isGuided = guided;
    }

    public boolean isGuided() {
        return isGuided;
    }
}
