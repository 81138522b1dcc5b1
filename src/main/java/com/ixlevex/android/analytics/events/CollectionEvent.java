/*
 * Abstract base for collection events, holding a unique collection name and an owner-qualified
 * collection name.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;

public abstract class CollectionEvent extends AnalyticsEvent {
    private String collectionNameUnique;
    private String collectionNameByOwner;


    public CollectionEvent(AnalyticsConstants.EventType type, AnalyticsConstants.ViewType viewType) {
        super(type, viewType);
    }

    public String getCollectionNameUnique() {
        return collectionNameUnique;
    }

    public void setCollectionNameUnique(String collectionNameUnique) {
        this.collectionNameUnique = collectionNameUnique;
    }

    public String getCollectionNameByOwner() {
        return collectionNameByOwner;
    }

    /**
     * Joins the two parts with a slash, so "chef" and "Desserts" give "chef/Desserts"; a null part
     * appears as the text "null".
     */
    public void setCollectionNameByOwner(String username, String collectionName) {
        collectionNameByOwner = username + "/" + collectionName;
    }
}
