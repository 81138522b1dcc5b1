/*
 * Carries a list of FeedDto entries in its single feed field, which stays null until set.
 */
package com.ixlevex.android.data.feature.recipe.remote.model;

import java.util.List;

public class FeedsDto {

    private List<FeedDto> feed;

    public List<FeedDto> getFeed() {
        return this.feed;
    }

    public void setFeed(List<FeedDto> feed) {
        this.feed = feed;
    }

}
