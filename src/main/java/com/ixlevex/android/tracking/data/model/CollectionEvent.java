/*
 * Abstract base for collection analytics events. It holds the collection's unique name, an
 * owner-qualified name, the profile id and whether the viewer owns that profile. Subclasses choose
 * the event type and pass it up with the view.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

public abstract class CollectionEvent extends AnalyticsEvent {

    private String collectionNameUnique;
    private String collectionNameByOwner;
    private String profileId;
    private boolean isProfileOwner;

    public CollectionEvent(AnalyticsConstants.EventType eventType, AnalyticsConstants.ViewType ViewType) {
        super(eventType, ViewType);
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
     * Builds the value as username + "/" + collectionName, so ("chef1", "Dinners") gives
     * "chef1/Dinners". A null part is written as the text null, because that is how Java string
     * concatenation renders null.
     */
    public void setCollectionNameByOwner(String username, String collectionName) {
        this.collectionNameByOwner = username + "/" + collectionName;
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

}
