/*
 * Holds the fixed inputs for adding a recipe to a collection, which AddToCollectionRequestHandler
 * reads for the request, the local updates and the result reporting.
 */
package com.ixlevex.android.service.collection;

import com.ixlevex.android.service.RequestResultReceiver;

public class CollectionOperationData {
    /**
     * Used both as the URL path segment and as the local collection key, and returned to the
     * receiver as the collection's URL.
     */
    public final String collectionId;
    /**
     * Needed only when the server reports the collection missing. A null or empty name disables
     * recreation.
     */
    public final String collectionName;
    public final String recipeId;
    public final Integer recipeUniqueKey;
    public final int yumNumber;
    public final RequestResultReceiver receiver;
    public final int requestId;
    public final String recipeType;
    public final String ixlevexAuthentication;

    public CollectionOperationData(String collectionId, String collectionName, String recipeId,
                                   Integer recipeUniqueKey, int yumNumber,
                                   RequestResultReceiver receiver, int requestId, String recipeType,
                                   String ixlevexAuthentication) {
        this.collectionId = collectionId;
        this.collectionName = collectionName;
        this.recipeId = recipeId;
        this.recipeUniqueKey = recipeUniqueKey;
        this.yumNumber = yumNumber;
        this.receiver = receiver;
        this.requestId = requestId;
        this.recipeType = recipeType;
        this.ixlevexAuthentication = ixlevexAuthentication;
    }
}
