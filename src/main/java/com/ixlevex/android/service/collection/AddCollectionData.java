/*
 * Holds the parameters for creating a collection, optionally with a recipe attached, and provides
 * a builder that fills them one field at a time. AddCollectionRequestHandler reads every field.
 * The strings become request parameters and local database values, and the receiver and request id
 * route the outcome back to the caller. All fields are public and final, so their references are
 * fixed once the constructor or Builder.create has run.
 */
package com.ixlevex.android.service.collection;

import com.ixlevex.android.service.RequestResultReceiver;

public class AddCollectionData {
    public final String ixlevexAuthentication;
    public final String newCollectionName;
    public final String collectionDescription;
    /**
     * A null recipeId makes the handler send the plain create request. Any other value adds a
     * recipe parameter and switches to the response that lists all of the user's collections.
     */
    public final String recipeId;
    public final Integer recipeUniqueKey;
    public final RequestResultReceiver receiver;
    /**
     * This is the recipe's yum count before the request. The success handler stores yumNumber + 1
     * when the recipe had no collections yet.
     */
    public final int yumNumber;
    public final int requestId;
    public final String recipeType;
    /**
     * When non-null, this replaces the created collection's recipes list with this single entry
     * before the collection is saved locally.
     */
    public final String imageUrl;

    public AddCollectionData(String ixlevexAuthentication, String newCollectionName,
                      String collectionDescription, String recipeId, Integer recipeUniqueKey,
                      RequestResultReceiver receiver, int yumNumber, int requestId, String recipeType, String imageUrl) {
        this.ixlevexAuthentication = ixlevexAuthentication;
        this.newCollectionName = newCollectionName;
        this.collectionDescription = collectionDescription;
        this.recipeId = recipeId;
        this.recipeUniqueKey = recipeUniqueKey;
        this.receiver = receiver;
        this.yumNumber = yumNumber;
        this.requestId = requestId;
        this.recipeType = recipeType;
        this.imageUrl = imageUrl;
    }

    /**
     * Only the name is required up front. Any setter left uncalled leaves its field null, or 0 for
     * the int fields, and create passes the values through without checking them.
     */
    public static class Builder {
        private String ixlevexAuthentication;
        private String newCollectionName;
        private String collectionDescription;
        private String recipeId;
        private Integer recipeUniqueKey;
        private RequestResultReceiver receiver;
        private int yumNumber;
        private int requestId;
        private String recipeType;
        private String imageUrl;

        public Builder(String newCollectionName) {
            this.newCollectionName = newCollectionName;
        }

        public Builder setIxlevexAuthentication(String ixlevexAuthentication) {
            this.ixlevexAuthentication = ixlevexAuthentication;
            return this;
        }

        public Builder setNewCollectionName(String newCollectionName) {
            this.newCollectionName = newCollectionName;
            return this;
        }

        public Builder setCollectionDescription(String collectionDescription) {
            this.collectionDescription = collectionDescription;
            return this;
        }

        public Builder setRecipeId(String recipeId) {
            this.recipeId = recipeId;
            return this;
        }

        public Builder setRecipeUniqueKey(Integer recipeUniqueKey) {
            this.recipeUniqueKey = recipeUniqueKey;
            return this;
        }

        public Builder setReceiver(RequestResultReceiver receiver) {
            this.receiver = receiver;
            return this;
        }

        public Builder setYumNumber(int yumNumber) {
            this.yumNumber = yumNumber;
            return this;
        }

        public Builder setRequestId(int requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setRecipeType(String recipeType) {
            this.recipeType = recipeType;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public AddCollectionData create() {
            return new AddCollectionData(ixlevexAuthentication, newCollectionName, collectionDescription, recipeId, recipeUniqueKey,
                    receiver, yumNumber, requestId, recipeType, imageUrl);
        }
    }
}
