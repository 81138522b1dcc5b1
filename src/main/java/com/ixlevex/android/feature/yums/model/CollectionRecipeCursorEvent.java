/*
 * Pairs a database cursor with an offset into a collection's recipes so both travel as one value.
 */
package com.ixlevex.android.feature.yums.model;

import android.database.Cursor;

public class CollectionRecipeCursorEvent {
    public Cursor cursor;
    public int collectionRecipesOffset;

    public CollectionRecipeCursorEvent(Cursor cursor, int collectionRecipesOffset) {
        this.cursor = cursor;
        this.collectionRecipesOffset = collectionRecipesOffset;
    }
}
