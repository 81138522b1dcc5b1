/*
 * Analytics event holding collection, content and profile details. It takes its event type from
 * the caller, so one class can serve more than one event type. Every field has a plain getter and
 * setter. The strings start as null and the booleans as false until set.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

public class AddRemoveCollectionEvent extends AnalyticsEvent {

    private String collectionNameByOwner;
    private String collectionNameUnique;
    private String author;
    private String contentId;
    private String recipeName;
    private boolean isProfileOwner;
    private String profileId;
    private boolean isGuided;
    private boolean isProRecipe;
    private String contentType;

    /**
     * Unlike events that fix their own type, this constructor passes the caller's type straight to
     * the base class.
     */
    public AddRemoveCollectionEvent(AnalyticsConstants.EventType type, AnalyticsConstants.ViewType sourceView) {
        super(type, sourceView);
    }

    public String getCollectionNameByOwner() {
        return collectionNameByOwner;
    }

    public void setCollectionNameByOwner(String collectionNameByOwner) {
        this.collectionNameByOwner = collectionNameByOwner;
    }

    public String getCollectionNameUnique() {
        return collectionNameUnique;
    }

    public void setCollectionNameUnique(String collectionNameUnique) {
        this.collectionNameUnique = collectionNameUnique;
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

    public String getRecipeName() {
        return recipeName;
    }

    public void setRecipeName(String recipeName) {
        this.recipeName = recipeName;
    }

    public boolean isProfileOwner() {
        return isProfileOwner;
    }

    /**
     * The boolean setters drop the "is" prefix: setProfileOwner, setGuided and setProRecipe write
     * isProfileOwner, isGuided and isProRecipe.
     */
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

    public boolean isProRecipe() {
        return isProRecipe;
    }

    public void setProRecipe(boolean proRecipe) {
        isProRecipe = proRecipe;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
