/*
 * Event from the yums listing screen, either opening or deleting a collection or reporting a
 * network error. Each constructor fixes which fields are set: collection events leave throwable
 * null, and the error constructor sets NETWORK_ERROR with a null collection, so consumers should
 * check eventType before reading either field.
 */
package com.ixlevex.android.feature.profile.model.event;

import androidx.annotation.IntDef;

import com.ixlevex.android.feature.profile.model.CollectionItemUi;

/**
 * Model triggered as an event for the yums listing screen
 */
public class YumsListingEventModel {
    @EventType
    public final int eventType;
    public final CollectionItemUi collection;
    public final Throwable throwable;

    /**
     * Shortcut for an OPEN_COLLECTION event.
     */
    public YumsListingEventModel(CollectionItemUi collection) {
        this.eventType = EventType.OPEN_COLLECTION;
        this.collection = collection;
        this.throwable = null;
    }

    /**
     * Meant for collection events; throwable stays null even if NETWORK_ERROR is passed.
     */
    public YumsListingEventModel(@EventType int eventType, CollectionItemUi collection) {
        this.eventType = eventType;
        this.collection = collection;
        this.throwable = null;
    }

    public YumsListingEventModel(Throwable throwable) {
        this.eventType = EventType.NETWORK_ERROR;
        this.collection = null;
        this.throwable = throwable;
    }

    @IntDef(value = {
            EventType.OPEN_COLLECTION,
            EventType.DELETE_COLLECTION,
            EventType.NETWORK_ERROR
    })
    public @interface EventType {
        int OPEN_COLLECTION = 1;
        int DELETE_COLLECTION = 2;
        int NETWORK_ERROR = 3;
    }
}
