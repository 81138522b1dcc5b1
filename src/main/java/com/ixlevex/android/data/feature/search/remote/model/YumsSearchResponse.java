/*
 * Response model for a yums search, holding feed entries, a total match count, user collections,
 * an ad tracking campaign and criteria behind getters and setters. Counts are nullable Number
 * values. With no @SerializedName, any binding relies on the field names as written.
 */
package com.ixlevex.android.data.feature.search.remote.model;

import com.ixlevex.android.data.feature.collection.remote.model.CollectionDto;
import com.ixlevex.android.data.feature.facilitation.remote.model.CriteriaDto;
import com.ixlevex.android.data.feature.recipe.remote.model.FeedDto;

import java.util.List;

public class YumsSearchResponse {

    /**
     * Uses the recipe-package FeedDto, as SearchResultsDto does.
     */
    private List<FeedDto> feed;

    /**
     * Null here means the count was absent. When present, read it with intValue or longValue.
     */
    private Number totalMatchCount;
    /**
     * Unlike RecipeSearchDto, no collectionsProfile mapping exists here, so only a key named
     * userCollections fills this field.
     */
    private List<CollectionDto> userCollections;
    private Number adTrackingCampaign;
    private CriteriaDto criteria;


    public List<CollectionDto> getUserCollections() {
        return userCollections;
    }

    public void setUserCollections(List<CollectionDto> userCollections) {
        this.userCollections = userCollections;
    }

    public Number getAdTrackingCampaign() {
        return adTrackingCampaign;
    }

    public void setAdTrackingCampaign(Number adTrackingCampaign) {
        this.adTrackingCampaign = adTrackingCampaign;
    }

    public CriteriaDto getCriteria() {
        return criteria;
    }

    public void setCriteria(CriteriaDto criteria) {
        this.criteria = criteria;
    }

    public List<FeedDto> getFeed() {
        return feed;
    }

    public void setFeed(List<FeedDto> feed) {
        this.feed = feed;
    }

    public Number getTotalMatchCount() {
        return totalMatchCount;
    }

    public void setTotalMatchCount(Number totalMatchCount) {
        this.totalMatchCount = totalMatchCount;
    }

}
