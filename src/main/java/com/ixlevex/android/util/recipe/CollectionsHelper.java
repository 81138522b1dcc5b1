/*
 * Checks whether a proposed collection name clashes with another name, ignoring case. It compares
 * against the localized all-yums label, read once at construction, and against each existing
 * collection's name.
 */
package com.ixlevex.android.util.recipe;

import android.content.Context;

import com.ixlevex.android.R;
import com.ixlevex.android.data.feature.collection.remote.model.CollectionDto;

public class CollectionsHelper {
    private final String ALL_YUMS_COLLECTION_NAME;

    public CollectionsHelper(Context context) {
        ALL_YUMS_COLLECTION_NAME = context.getString(R.string.all_yums);
    }

    public boolean isCollectionNameDuplicate(Iterable<CollectionDto> collections, String collectionName) {
        // The built-in label counts as taken even when the collection list is null or empty.
        if (ALL_YUMS_COLLECTION_NAME.equalsIgnoreCase(collectionName)) {
            return true;
        }

        if (collections != null) {
            for (CollectionDto collection : collections) {
                if (collection.getName().compareToIgnoreCase(collectionName) == 0) {
                    return true;
                }
            }
        }

        return false;
    }
}
