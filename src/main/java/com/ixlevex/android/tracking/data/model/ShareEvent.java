/*
 * Describes a share action for either a recipe or a collection, with shareDataType recording which
 * kind of payload was last filled in. setRecipeShareData and setCollectionShareData each write
 * their group of fields and switch shareDataType, while the single-field setters change one value
 * without touching the type. The public constructor fixes the event type to EventShare; the
 * protected one lets subclasses report a different event type with the same fields.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

public class ShareEvent extends AnalyticsEvent {

    /**
     * Stays Unknown until one of the two grouped setters runs. If both are called, the type of the
     * later call wins, while the fields written by the earlier call remain set.
     */
    private ShareDataType shareDataType = ShareDataType.Unknown;

    private String author;
    private String contentId;
    private String recipeName;
    private String shareType;

    private String profileId;
    private boolean isProfileOwner;
    private String collectionNameUnique;
    private String collectionNameByOwner;

    protected ShareEvent(AnalyticsConstants.EventType eventType, AnalyticsConstants.ViewType viewType) {
        super(eventType, viewType);
    }

    public ShareEvent(AnalyticsConstants.ViewType sourceView) {
        super(AnalyticsConstants.EventType.EventShare, sourceView);
    }

    /**
     * Sets the recipe fields and marks the payload as Recipe; calling setAuthor or setContentId on
     * their own leaves shareDataType unchanged.
     */
    public void setRecipeShareData(String author, String contentId, String recipeName) {
        this.contentId = contentId;
        this.author = author;
        this.recipeName = recipeName;
        this.shareDataType = ShareDataType.Recipe;
    }

    public void setCollectionShareData(String collectionNameUnique, String collectionNameByOwner,
                                       boolean isProfileOwner, String profileId) {
        this.profileId = profileId;
        this.isProfileOwner = isProfileOwner;
        this.collectionNameByOwner = collectionNameByOwner;
        this.collectionNameUnique = collectionNameUnique;
        this.shareDataType = ShareDataType.Collection;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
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

    public String getCollectionNameUnique() {
        return collectionNameUnique;
    }

    public String getCollectionNameByOwner() {
        return collectionNameByOwner;
    }

    public ShareDataType getShareDataType() {
        return shareDataType;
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

    public enum ShareDataType {Unknown, Recipe, Collection }
}
