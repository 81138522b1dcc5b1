/*
 * Holds the list of collections parsed from a JSON response.
 */
package com.ixlevex.android.data.feature.collection.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserCollectionsDto {

    /**
     * Gson reads the JSON key userCollections into this field.
     */
    @SerializedName("userCollections")
    public final List<CollectionDto> collections;

    public UserCollectionsDto(List<CollectionDto> userCollections) {
        this.collections = userCollections;
    }
}
