/*
 * A Carousel with an added feed list; Gson fills inherited fields as well, so one JSON object sets
 * all three.
 */
package com.ixlevex.android.data.feature.recipe.model;

import com.ixlevex.android.data.feature.recipe.remote.model.FeedDto;

import java.util.List;

public class EssentialProducts extends Carousel {

    private List<FeedDto> feed;

    public List<FeedDto> getFeed() {
        return feed;
    }

    public void setFeed(List<FeedDto> feed) {
        this.feed = feed;
    }

}
