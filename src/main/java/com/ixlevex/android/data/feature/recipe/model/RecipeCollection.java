/*
 * Gson target for a response whose "feed" list and "seo" object map onto feeds and seo.
 */
package com.ixlevex.android.data.feature.recipe.model;

import com.google.gson.annotations.SerializedName;
import com.ixlevex.android.data.feature.recipe.remote.model.FeedDto;

import java.util.List;

public class RecipeCollection {
    @SerializedName("feed")
    private List<FeedDto> feeds;
    @SerializedName("seo")
    private Seo seo;

    /**
     * False when feeds is null, as when the key is absent, and when it is empty.
     */
    public boolean isNotEmpty() {
        return feeds != null && feeds.size() > 0;
    }

    public List<FeedDto> getFeeds() {
        return feeds;
    }
}
