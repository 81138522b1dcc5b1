/*
 * Shared payload for yum and un-yum events, on top of ApiResultAnalyticsEvent: recipe name, UI
 * type, content type and id, urbUrl, author and profile data, plus pro and guided flags.
 * Subclasses only pick the event type. The class is not abstract, so it can also be created
 * directly with any event type. Every payload field starts as null or false until its setter is
 * called.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.recipe.TrackingRecipeType;

public class YumUnYumBaseEvent extends ApiResultAnalyticsEvent {

    private String recipeName;
    private YumUiType yumUiType;
    private TrackingRecipeType contentType;
    private String contentId;
    private String urbUrl;

    private boolean isPro;

    private String author;
    private boolean isProfileOwner;
    private String profileId;
    private boolean isGuided;

    /**
     * Takes the view first and the event type second, the reverse of the superclass constructor,
     * so the two arguments are swapped when passed up.
     */
    public YumUnYumBaseEvent(AnalyticsConstants.ViewType sourceView, AnalyticsConstants.EventType eventType) {
        super(eventType, sourceView);
    }

    public String getRecipeName() {
        return recipeName;
    }

    public void setRecipeName(String recipeName) {
        this.recipeName = recipeName;
    }

    /**
     * The four values that yumUiType can hold; the field stays null when setYumUiType is never
     * called.
     */
    public enum YumUiType {
        Button,
        Checkbox,
        Bookmarklet,
        Onboarding
    }

    public YumUiType getYumUiType() {
        return yumUiType;
    }

    public void setYumUiType(YumUiType yumUiType) {
        this.yumUiType = yumUiType;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getUrbUrl() {
        return urbUrl;
    }

    public void setUrbUrl(String urbUrl) {
        this.urbUrl = urbUrl;
    }

    public TrackingRecipeType getContentType() {
        return contentType;
    }

    public void setContentType(TrackingRecipeType contentType) {
        this.contentType = contentType;
    }

    public boolean isPro() {
        return isPro;
    }

    public void setPro(boolean pro) {
        isPro = pro;
    }

    public boolean isProfileOwner() {
        return isProfileOwner;
    }

    public void setProfileOwner(boolean profileOwner) {
        isProfileOwner = profileOwner;
    }

    public String getProfileId() {
        return profileId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public boolean isGuided() {
        return isGuided;
    }

    public void setGuided(boolean guided) {
        isGuided = guided;
    }
}
