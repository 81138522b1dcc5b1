/*
 * Describes one event on the collection list, such as a row tap, a swipe, a network error or an
 * add, delete or fetch result, with an optional extra bundle, affected collection and row
 * position. Receivers switch on eventType to decide which of the other fields to read.
 */
package com.ixlevex.android.feature.yums.model;

import android.os.Bundle;

import androidx.annotation.IntDef;

import com.ixlevex.android.model.Collection;

public class YumsListingEventModel {
    public int eventType;
    public Bundle extra;
    public Collection collection;
    public int position;
    public boolean didSelectionChange;

    /**
     * Only the type is set; position stays 0 and the other fields null or false unless the sender
     * sets them.
     */
    public YumsListingEventModel(@EventType int eventType) {
        this.eventType = eventType;
    }

    /**
     * Lint checks int arguments against these ten values; the numbers carry no ordering.
     */
    @IntDef({
            EventType.CLICK_FRONT_VIEW,
            EventType.CLICK_BACK_VIEW,
            EventType.RESULT_TYPE_ADD_COLLECTIONS,
            EventType.RESULT_TYPE_DELETE_COLLECTIONS,
            EventType.ON_OPEN,
            EventType.NETWORK_ERROR,
            EventType.ON_CLOSE,
            EventType.ON_LIST_CHANGED,
            EventType.ON_START_OPEN,
            EventType.RESULT_TYPE_FETCH_COLLECTION_RECIPES
    })
    public @interface EventType {
        int CLICK_FRONT_VIEW = 1;
        int CLICK_BACK_VIEW = 2;
        int RESULT_TYPE_ADD_COLLECTIONS = 3;
        int RESULT_TYPE_DELETE_COLLECTIONS = 4;
        int NETWORK_ERROR = 5;
        int ON_OPEN = 6;
        int ON_CLOSE = 7;
        int ON_LIST_CHANGED = 8;
        int ON_START_OPEN = 9;
        int RESULT_TYPE_FETCH_COLLECTION_RECIPES = 10;


    }
}
