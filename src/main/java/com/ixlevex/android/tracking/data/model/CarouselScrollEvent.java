/*
 * Carries the fields of a carousel browse analytics event: a content id, author, module type,
 * owner-qualified collection name and a flag, each set through its own setter after construction.
 * The constructor fixes the event type to EventFlavorCarouselBrowse and leaves only the source
 * view to the caller, so every instance reports that one event type.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

public class CarouselScrollEvent extends AnalyticsEvent {


    private String contentId;
    private String author;
    private String moduleType;
    private String collectionNameByOwner;
    private boolean isFlavorCollection;

    public CarouselScrollEvent(AnalyticsConstants.ViewType sourceView) {
        super(AnalyticsConstants.EventType.EventFlavorCarouselBrowse, sourceView);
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

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getCollectionNameByOwner() {
        return collectionNameByOwner;
    }

    /**
     * Stores the string as given, with none of the username/name joining that CollectionEvent
     * does.
     */
    public void setCollectionNameByOwner(String collectionNameByOwner) {
        this.collectionNameByOwner = collectionNameByOwner;
    }

    public boolean isFlavorCollection() {
        return isFlavorCollection;
    }

    public void setFlavorCollection(boolean flavorCollection) {
        isFlavorCollection = flavorCollection;
    }

}
