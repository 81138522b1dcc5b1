/*
 * Tracks a view of a pro collection page, keeping the author and collection name passed in plus a
 * fixed screen name for its getter.
 */
package com.ixlevex.android.tracking.data.model.pro;

import com.ixlevex.android.tracking.AnalyticsConstants;

public class ProCollectionPageViewEvent extends ProAnalyticsEvent {

    private final String author;
    private final String collectionNameByOwner;
    private final String gaScreenName;

    public ProCollectionPageViewEvent(AnalyticsConstants.ViewType viewType, String author, String collectionNameByOwner) {
        super(AnalyticsConstants.EventType.EventProCollectionPageView, viewType);

        this.author = author;
        this.collectionNameByOwner = collectionNameByOwner;
        gaScreenName = "Pro Collection View";
        // The dde2 payload carries only event version 2, and every other dde2 field stays null.
        setDde2EventData(new ProDDE2EventData().setEventVersion(2));
    }

    public String getGaScreenName() {
        return gaScreenName;
    }

    public String getAuthor() {
        return author;
    }

    public String getCollectionNameByOwner() {
        return collectionNameByOwner;
    }
}
