/*
 * Unchecked exception thrown when a fetched collection is a pro collection; it keeps that
 * collection entity for whoever handles the error.
 */
package com.ixlevex.android.feature.collection.model;

import com.ixlevex.android.data.feature.collection.model.CollectionEntity;

public class ProCollectionException extends RuntimeException {

    public final CollectionEntity collectionEntity;

    public ProCollectionException(CollectionEntity collectionEntity) {
        super("this implementation is not for pro collections");
        this.collectionEntity = collectionEntity;
    }
}
