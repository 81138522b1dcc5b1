/*
 * Collects what is shared and how: a share type string plus either recipe details or collection
 * names. ShareDataType records which of the two groups was filled in last. The public constructor
 * always passes EventShare, while the protected one lets subclasses such as VideoShareEvent supply
 * their own event type.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;

/**
 * Class for Share Analytics Events
 */
public class ShareEvent extends AnalyticsEvent {

    public enum ShareDataType{Unknown, Recipe, Collection}

    private String contentId;
    private String author;
    private String shareType;
    /**
     * Stays Unknown until setRecipeShareData or setCollectionShareData runs; calling setContentId
     * or setAuthor on their own leaves it unchanged.
     */
    private ShareDataType shareDataType = ShareDataType.Unknown;
    private String recipeName;
    private String collectionNameUnique;	// the full name
    private String collectionNameByOwner;	// the users owned part of the name of the collection

    public ShareEvent(AnalyticsConstants.ViewType viewType) {
        super(AnalyticsConstants.EventType.EventShare, viewType);
    }

    protected ShareEvent(AnalyticsConstants.EventType eventType, AnalyticsConstants.ViewType viewType) {
        super(eventType, viewType);
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * Takes its arguments in the order author, contentId, recipeName, which differs from the field
     * order.
     */
    public void setRecipeShareData(String author, String contentId, String recipeName) {
        this.contentId = contentId;
        this.author = author;
        this.recipeName = recipeName;
        shareDataType = ShareDataType.Recipe;
    }

    /**
     * Does not clear recipe fields set earlier. Calling both data setters leaves both groups
     * filled, and the data type reflects whichever setter ran last.
     */
    public void setCollectionShareData(String fullName, String ownersName) {
        this.collectionNameByOwner = ownersName;
        this.collectionNameUnique = fullName;
        shareDataType = ShareDataType.Collection;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public String getShareType() {
        return shareType;
    }

    public String getAuthor() {
        return author;
    }

    public String getContentId() {
        return contentId;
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
}
