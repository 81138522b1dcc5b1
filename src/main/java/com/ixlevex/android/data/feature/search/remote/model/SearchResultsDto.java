/*
 * Search response read by SearchResultsDtoToSearchResultsMapper: feed entries, total match count,
 * used ingredients, criteria, SEO data and related phrases, behind getters and setters. The fields
 * carry no @SerializedName, so any JSON binding uses the Java field names as written. Numbers are
 * held as nullable Number values, so an absent count stays null.
 */
package com.ixlevex.android.data.feature.search.remote.model;

import com.ixlevex.android.data.feature.facilitation.remote.model.CriteriaDto;
import com.ixlevex.android.data.feature.recipe.model.Seo;
import com.ixlevex.android.data.feature.recipe.remote.model.FeedDto;

import java.util.List;

public class SearchResultsDto {

    /**
     * Number accepts any numeric type the parser supplies; read it through intValue or longValue.
     */
    private Number adTrackingCampaign;
    private CriteriaDto criteria;
    private boolean noindex;
    /**
     * A null count together with an empty feed makes the mapper throw SearchMaxOffsetException. A
     * present count, even 0, is narrowed with intValue.
     */
    private Number totalMatchCount;
    private String redirectPhrase;
    /**
     * These entries use the recipe-package FeedDto named in the imports, not the search-package
     * FeedDto.
     */
    private List<FeedDto> feed;
    private Seo seo;
    private IRRelatedPhrasesDto relatedPhrases;
    /**
     * The mapper reads this only when pantry filtering is on, and then needs it to be non-null.
     */
    public UsedIngredientsDto usedIngredients;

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

    public boolean getNoindex() {
        return noindex;
    }

    public void setNoindex(boolean noindex) {
        this.noindex = noindex;
    }

    public Number getTotalMatchCount() {
        return totalMatchCount;
    }

    public void setTotalMatchCount(Number totalMatchCount) {
        this.totalMatchCount = totalMatchCount;
    }

    public String getRedirectPhrase() {
        return redirectPhrase;
    }

    public void setRedirectPhrase(String redirectPhrase) {
        this.redirectPhrase = redirectPhrase;
    }

    public List<FeedDto> getFeed() {
        return feed;
    }

    public void setFeed(List<FeedDto> feed) {
        this.feed = feed;
    }

    public Seo getSeo() {
        return seo;
    }

    public void setSeo(Seo seo) {
        this.seo = seo;
    }

    public IRRelatedPhrasesDto getRelatedPhrases() {
        return relatedPhrases;
    }

    public void setRelatedPhrases(IRRelatedPhrasesDto relatedPhrases) {
        this.relatedPhrases = relatedPhrases;
    }

    public UsedIngredientsDto getUsedIngredients() {
        return usedIngredients;
    }

    public void setUsedIngredients(UsedIngredientsDto usedIngredients) {
        this.usedIngredients = usedIngredients;
    }
}
