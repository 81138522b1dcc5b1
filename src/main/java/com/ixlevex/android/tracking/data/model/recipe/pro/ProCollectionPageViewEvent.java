/*
 * Page-view event for a pro collection that holds the author and the owner's collection name. It
 * also holds a GA screen name fixed to "Pro Collection View" for every instance. Its DDE2 data
 * carries only event version 2, and module and prompt data stay unset.
 */
package com.ixlevex.android.tracking.data.model.recipe.pro;

import com.ixlevex.android.tracking.AnalyticsConstants;

public class ProCollectionPageViewEvent extends ProAnalyticsEvent {

    private final String gaScreenName;
    private final String author;
    private final String collectionNameByOwner;

    public ProCollectionPageViewEvent(AnalyticsConstants.ViewType viewType, String author, String collectionNameByOwner) {
        super(AnalyticsConstants.EventType.EventProCollectionPageView, viewType);
        this.author = author;
        this.collectionNameByOwner = collectionNameByOwner;
        gaScreenName = "Pro Collection View";
        setDde2EventData(new ProDDE2EventData()
                .setEventVersion(2));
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
