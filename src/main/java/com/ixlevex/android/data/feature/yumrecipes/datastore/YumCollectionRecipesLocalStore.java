package com.ixlevex.android.data.feature.yumrecipes.datastore;

import android.database.Cursor;

/**
 * Local store interface for the recipes of the temporary collection
 */
public interface YumCollectionRecipesLocalStore {
    /**
     * Returns a cursor over the recipes of the temporary collection.
     * @param collectionId collection id
     * @param override flag passed on to the data source
     * @return a cursor
     */
    Cursor getCursorAllRecipesInCollection(String collectionId, boolean override);
}
