/*
 * Gson model for a recipe search response with public fields: the feed entries, total match count,
 * criteria, user collections, related phrases, SEO data and used ingredients. Parts with no fixed
 * shape are kept as Object or List<Object>.
 */
package com.ixlevex.android.data.feature.search.remote.model;

import com.google.gson.annotations.SerializedName;
import com.ixlevex.android.data.feature.collection.remote.model.CollectionDto;
import com.ixlevex.android.data.feature.facilitation.remote.model.CriteriaDto;
import com.ixlevex.android.data.feature.recipe.model.Seo;

import java.util.List;

public class RecipeSearchDto {

    @SerializedName("feed")
    public List<FeedDto> feed;
    /**
     * This count is a primitive long, so an absent count reads as 0. SearchResultsDto holds a
     * nullable Number instead, which lets its mapper tell an absent count from zero.
     */
    @SerializedName("totalMatchCount")
    public long totalMatchCount;
    @SerializedName("criteria")
    public CriteriaDto criteria;
    /**
     * The JSON key collectionsProfile fills the field named userCollections.
     */
    @SerializedName("collectionsProfile")
    public List<CollectionDto> userCollections;
    /**
     * Untyped fields take whatever Gson builds from the JSON, such as maps, lists, strings or
     * numbers, so readers must cast them.
     */
    @SerializedName("indexableMatches")
    public Object indexableMatches;
    @SerializedName("adTrackingCampaign")
    public long adTrackingCampaign;
    @SerializedName("relatedPhrases")
    public RelatedPhrasesDto relatedPhrases;
    @SerializedName("noindex")
    public boolean noindex;
    @SerializedName("recipeAdMatches")
    public List<Object> recipeAdMatches = null;
    @SerializedName("relatedSearchResults")
    public Object relatedSearchResults;
    @SerializedName("unrelatedSearchResults")
    public List<Object> unrelatedSearchResults = null;
    @SerializedName("seo")
    public Seo seo;
    @SerializedName("adTargetingKeywords")
    public List<Object> adTargetingKeywords = null;
    @SerializedName("usedIngredients")
    public UsedIngredientsDto usedIngredients;

}
