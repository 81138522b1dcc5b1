/*
 * Carries the outcome of a collection-screen action to its observer: an int type from EventType
 * plus optional payload fields that callers fill as needed. The error constructor fixes the type
 * to NETWORK_ERROR, and only the two-argument constructor sets collectionRecipes.
 */
package com.ixlevex.android.feature.profile.model.event;

import android.os.Bundle;

import androidx.annotation.IntDef;

import com.ixlevex.android.data.feature.collection.remote.model.CollectionDto;
import com.ixlevex.android.data.feature.recipe.model.CollectionRecipes;

public class CollectionEventModel {
    /**
     * Lint uses this IntDef to limit annotated ints to the five constants below.
     */
    @IntDef({EventType.NETWORK_ERROR, EventType.SUCCESS_RESPONSE, EventType.REDIRECT_TO_PRO,
            EventType.CLOSE_DRAWER, EventType.REFRESH_ADAPTER})
    public @interface EventType {
        int NETWORK_ERROR = 1;
        int SUCCESS_RESPONSE = 2;
        int REFRESH_ADAPTER = 3;
        int REDIRECT_TO_PRO = 4;
        int CLOSE_DRAWER = 5;

    }

    public String username;
    public String ownerPicture;
    public CollectionDto collection;
    public String action;
    public boolean shouldUpdatePosition;
    public boolean refreshCollectionAfterDrawerClose;
    public boolean shouldDeleteRecipeAfterDrawerClose;
    public Bundle extra;
    /**
     * Final, and null unless the (int, CollectionRecipes) constructor was used.
     */
    public final CollectionRecipes collectionRecipes;

    public Throwable throwable;
    public int eventType;

    public CollectionEventModel(int eventType, CollectionRecipes collectionRecipes) {
        this.collectionRecipes = collectionRecipes;
        this.eventType = eventType;
    }
    public CollectionEventModel(@EventType int eventType) {
        this.eventType = eventType;
        this.collectionRecipes = null;
    }

    /**
     * Any throwable produces a NETWORK_ERROR event, whatever kind of failure it was.
     */
    public CollectionEventModel(Throwable throwable) {
        this.eventType = EventType.NETWORK_ERROR;
        this.throwable = throwable;
        this.collectionRecipes = null;
    }

}
