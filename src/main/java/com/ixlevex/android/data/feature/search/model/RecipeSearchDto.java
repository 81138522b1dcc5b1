/*
 * Gson model for the whole response of a recipe search: the feed of result items, counts and
 * criteria, SEO and related-phrase data, and several loosely typed lists.
 */
package com.ixlevex.android.data.feature.search.model;

import com.google.gson.annotations.SerializedName;
import com.ixlevex.android.data.feature.collection.remote.model.CollectionDto;
import com.ixlevex.android.data.feature.facilitation.remote.model.CriteriaDto;
import com.ixlevex.android.data.feature.recipe.model.Seo;

import java.util.List;

public class RecipeSearchDto {

    /*
    Wire DTO object returned by the recipe search resource.
     */

    @SerializedName("adTargetingKeywords")
    public List<Object> adTargetingKeywords;
    /**
     * A primitive long, so it reads as 0 when the key is absent.
     */
    @SerializedName("adTrackingCampaign")
    public long adTrackingCampaign;
    @SerializedName("criteria")
    public CriteriaDto criteria;
    @SerializedName("facetCounts")
    public FacetCountsDto facetCounts;
    /**
     * Each entry in the feed becomes one FeedDto.
     */
    @SerializedName("feed")
    public List<FeedDto> feed;
    /**
     * Gson parses fields typed Object or List<Object> into its generic maps, lists, strings,
     * doubles or booleans, so they have no fixed shape.
     */
    @SerializedName("indexableMatches")
    public Object indexableMatches;
    @SerializedName("ingredientMatchCount")
    public IngredientMatchCountDto ingredientMatchCount;
    @SerializedName("noindex")
    public boolean noindex;
    @SerializedName("recipeAdMatches")
    public List<Object> recipeAdMatches;
    @SerializedName("relatedPhrases")
    public RelatedPhrasesDto relatedPhrases;
    @SerializedName("relatedSearchResults")
    public Object relatedSearchResults;
    @SerializedName("seo")
    public Seo seo;
    /**
     * The JSON key is hyphenated, unlike the other keys in this response.
     */
    @SerializedName("solr-info")
    public SolrInfo solrInfo;
    @SerializedName("totalMatchCount")
    public long totalMatchCount;
    @SerializedName("unrelatedSearchResults")
    public List<Object> unrelatedSearchResults;
    @SerializedName("usedIngredients")
    public UsedIngredientsDto usedIngredients;
    @SerializedName("userCollections")
    public List<CollectionDto> userCollections;
}
