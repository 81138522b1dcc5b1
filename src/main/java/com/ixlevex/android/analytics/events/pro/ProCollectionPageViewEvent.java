/*
 * Records a page view of a Pro collection, keeping its author and owner-scoped collection name so
 * callers can read them, and stamping a fixed GA screen name.
 */
package com.ixlevex.android.analytics.events.pro;

import com.ixlevex.android.analytics.AnalyticsConstants;

public class ProCollectionPageViewEvent extends ProAnalyticsEvent {

    private final String gaScreenName;
    private final String author;
    private final String collectionNameByOwner;

    public ProCollectionPageViewEvent(AnalyticsConstants.ViewType viewType, String author, String collectionNameByOwner) {
        super(AnalyticsConstants.EventType.EventProCollectionPageView, viewType);
        this.author = author;
        this.collectionNameByOwner = collectionNameByOwner;
        // The screen name does not depend on the view type passed in.
        this.gaScreenName = "Pro Collection View";

        // Only the event version is set, so every other DDE2 field, such as button text and action
        // type, stays null.
        setDde2EventData(new ProDDE2EventData()
                .setEventVersion(2)
        );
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
