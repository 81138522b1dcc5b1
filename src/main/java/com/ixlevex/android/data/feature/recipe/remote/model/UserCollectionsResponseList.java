/*
 * Holds a list of user collection DTOs behind a plain getter and setter; the list is null until
 * set.
 */
package com.ixlevex.android.data.feature.recipe.remote.model;

import com.ixlevex.android.data.feature.collection.remote.model.CollectionDto;

import java.util.List;

public class UserCollectionsResponseList {

    private List<CollectionDto> userCollections;

    public List<CollectionDto> getUserCollections() {
        return userCollections;
    }

    public void setUserCollections(List<CollectionDto> userCollections) {
        this.userCollections = userCollections;
    }
}
