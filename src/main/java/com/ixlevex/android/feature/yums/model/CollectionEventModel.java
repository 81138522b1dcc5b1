/*
 * Carries one event of a collection screen: a type from the closed set below plus optional flags,
 * the affected collection, an extra bundle and an action string.
 */
package com.ixlevex.android.feature.yums.model;

import android.os.Bundle;

import androidx.annotation.IntDef;

import com.ixlevex.android.model.Collection;

public class CollectionEventModel {
    public int eventType;
    public boolean shouldUpdatePosition;
    public boolean shouldRefreshAdapter;
    public boolean shouldDeleteRecipeAfterDrawerClose;
    public Collection collection;
    public Bundle extra;
    public String action;


    /**
     * Only the type is set here; every other field keeps its default, false or null, until the
     * sender fills it.
     */
    public CollectionEventModel(@CollectionEventModel.EventType int eventType) {
        this.eventType = eventType;
    }

    /**
     * open = false makes the set closed for lint, so only these six constants are accepted where
     * the annotation is applied.
     */
    @IntDef(open = false, value = {
            EventType.NETWORK_ERROR,
            EventType.SUCCESS_RESPONSE,
            EventType.DISCOVER_RECIPE,
            EventType.REFRESH_ADAPTER,
            EventType.RESET_ADAPTER,
            EventType.CLOSE_DRAWER
    })
    public @interface EventType {
        int NETWORK_ERROR = 1;
        int SUCCESS_RESPONSE = 2;
        int DISCOVER_RECIPE = 3;
        int REFRESH_ADAPTER = 4;
        int RESET_ADAPTER = 5;
        int CLOSE_DRAWER = 6;
    }

}
