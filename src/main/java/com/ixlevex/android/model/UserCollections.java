/*
 * Holds the CollectionDto list that Gson reads from the "userCollections" key; the final field is
 * set once and exposed directly.
 */
package com.ixlevex.android.model;

import com.google.gson.annotations.SerializedName;
import com.ixlevex.android.data.feature.collection.remote.model.CollectionDto;

import java.util.List;

public class UserCollections {
    @SerializedName("userCollections")
    public final List<CollectionDto> collections;

    public UserCollections(List<CollectionDto> collections) {
        this.collections = collections;
    }
}
