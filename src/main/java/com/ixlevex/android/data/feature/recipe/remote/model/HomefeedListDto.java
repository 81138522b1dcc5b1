/*
 * Groups a list of CollectionDto and a list of FeedDto with two optional integer codes, all set
 * through plain setters with no validation or derived values.
 */
package com.ixlevex.android.data.feature.recipe.remote.model;

import com.ixlevex.android.data.feature.collection.remote.model.CollectionDto;

import java.util.List;

public class HomefeedListDto {

    private List<CollectionDto> userCollections;

    private List<FeedDto> feed;

    /**
     * Boxed so that null marks a code that was never set. The setters take a primitive int, so
     * once a code is set they cannot clear it back to null.
     */
    private Integer errorCode;

    private Integer networkStatusCode;

    public List<CollectionDto> getUserCollections() {
        return userCollections;
    }

    public void setUserCollections(List<CollectionDto> userCollections) {
        this.userCollections = userCollections;
    }

    public List<FeedDto> getFeed() {
        return feed;
    }

    public void setFeed(List<FeedDto> feed) {
        this.feed = feed;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public Integer getNetworkStatusCode() {
        return networkStatusCode;
    }

    public void setNetworkStatusCode(int networkStatusCode) {
        this.networkStatusCode = networkStatusCode;
    }
}
