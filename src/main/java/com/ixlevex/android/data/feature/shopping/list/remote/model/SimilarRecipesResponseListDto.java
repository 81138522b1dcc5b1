/*
 * Holds the list of feed entries returned by the similar-recipe and popular-recipe calls; getFeed
 * returns null when no list was set.
 */
package com.ixlevex.android.data.feature.shopping.list.remote.model;

import com.ixlevex.android.data.feature.recipe.remote.model.FeedDto;

import java.util.ArrayList;

public class SimilarRecipesResponseListDto {

    private ArrayList<FeedDto> feed;

    public ArrayList<FeedDto> getFeed() {
        return feed;
    }

    public void setFeeds(ArrayList<FeedDto> feed) {
        this.feed = feed;
    }
}
