/*
 * Holds collection and recipe details for an analytics event whose type the caller passes in, so
 * one class can carry more than one event type. Each string field stays null until its setter is
 * called, and no setter checks or changes its value.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;

public class AddRemoveCollectionEvent extends AnalyticsEvent {
    /**
     * Stored as given in one string, unlike CollectionEvent, whose setter builds this value from a
     * username and a collection name.
     */
    private String collectionNameByOwner;
    private String collectionNameUnique;
    private String author;
    private String contentId;
    private String recipeName;

    /**
     * Both arguments go straight to AnalyticsEvent; a null viewType leaves the source view and
     * branch screen type unset.
     */
    public AddRemoveCollectionEvent(AnalyticsConstants.EventType type, AnalyticsConstants.ViewType viewType) {
        super(type, viewType);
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
}
