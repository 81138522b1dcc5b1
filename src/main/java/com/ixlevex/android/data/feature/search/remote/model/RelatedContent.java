/*
 * Gson model for one section of related content: a mobile section name, the query parameters
 * behind it and its own feed entries.
 */
package com.ixlevex.android.data.feature.search.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RelatedContent {

    @SerializedName("mobileSectionName")
    public String mobileSectionName;
    @SerializedName("queryParams")
    public QueryParams queryParams;
    @SerializedName("feed")
    public List<FeedDto> feed;

}
