/*
 * Records a carousel scroll as an EventFlavorCarouselBrowse event, carrying content id, author,
 * module type, an owner-qualified collection name and a flavor-collection flag. All fields are
 * filled after construction and start null or false.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;

public class CarouselScrollEvent extends AnalyticsEvent {
    private String contentId;
    private String author;
    private String moduleType;
    /**
     * Takes one preformatted string, unlike CollectionEvent, whose setter joins a username and a
     * name with a slash, so any owner/name form has to be built before the call.
     */
    private String collectionNameByOwner;
    private boolean isFlavorCollection;

    public CarouselScrollEvent(AnalyticsConstants.ViewType viewType) {
        super(AnalyticsConstants.EventType.EventFlavorCarouselBrowse, viewType);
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
