package com.ixlevex.android.data.feature.yumrecipes.datastore;

import android.content.Context;
import android.database.Cursor;

import com.ixlevex.android.storage.AppDataSource;

/**
 * Implementation of the YumCollectionRecipesLocalStore interface. It is a wrapper
 * delegating all calls to the AppDataSource.
 */
public class YumCollectionRecipesLocalStoreImpl implements YumCollectionRecipesLocalStore {
    private AppDataSource appDataSource;

    public YumCollectionRecipesLocalStoreImpl(Context context) {
        // Uses the shared AppDataSource instance obtained from the given context.
        appDataSource = AppDataSource.getInstance(context);
    }

    @Override
    public Cursor getCursorAllRecipesInCollection(String collectionId, boolean override) {
        // Always reads under the fixed name "temporary_collection_recipes"; collectionId and
        // override pass through unchanged.
        return appDataSource.getCursorAllRecipesInCollection(
                "temporary_collection_recipes", collectionId, override);
    }
}
