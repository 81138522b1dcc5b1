/*
 * Read-only Gson model of a search item's content. It holds details, ingredient lines, nutrition,
 * reviews, tags, yums, guided variations, preparation steps, videos, related and further content,
 * and a recipe collection. Each field comes from its annotated key, stays null when the key is
 * missing, and has a getter but no setter. Details and Tags resolve to classes in this package,
 * while RecipeCollection comes from the recipe model package through its import.
 */
package com.ixlevex.android.data.feature.search.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlevex.android.data.feature.recipe.model.RecipeCollection;
import java.util.List;

/**
 * The "content" object of a search feed item; FeedMapper turns it into the recipe ContentDto.
 */
public class ContentDto {

    @SerializedName("alternateExternalUrls")
    @Expose
    private AlternateExternalUrls alternateExternalUrls;
    @SerializedName("description")
    @Expose
    private DescriptionDto description;
    @SerializedName("details")
    @Expose
    private Details details;
    @SerializedName("ingredientLines")
    @Expose
    private List<IngredientLine> ingredientLines;
    /**
     * moreContent and relatedContent share the RelatedContent type but are read from different
     * keys.
     */
    @SerializedName("moreContent")
    @Expose
    private RelatedContent moreContent;
    @SerializedName("nutrition")
    @Expose
    private Nutrition_ nutrition;
    @SerializedName("relatedContent")
    @Expose
    private RelatedContent relatedContent;
    @SerializedName("reviews")
    @Expose
    private Reviews reviews;
    @SerializedName("tags")
    @Expose
    private Tags tags;
    @SerializedName("yums")
    @Expose
    private YumsDto yums;
    @SerializedName("guidedVariations")
    @Expose
    private List<GuidedVariation> guidedVariations;
    @SerializedName("preparationSteps")
    @Expose
    private List<String> preparationSteps;
    /**
     * Holds a single Video object, even though the key is the plural "videos".
     */
    @SerializedName("videos")
    @Expose
    private Video videos;
    /**
     * Unlike FeedDto's JsonElement, the tracking id here is a String, and only the "tracking-id"
     * key is read.
     */
    @SerializedName("tracking-id")
    @Expose
    private String trackingId;
    @SerializedName("recipes")
    @Expose
    private RecipeCollection recipes;

    public AlternateExternalUrls getAlternateExternalUrls() {
        return alternateExternalUrls;
    }

    public DescriptionDto getDescription() {
        return description;
    }

    public Details getDetails() {
        return details;
    }

    public List<IngredientLine> getIngredientLines() {
        return ingredientLines;
    }

    public RelatedContent getMoreContent() {
        return moreContent;
    }

    public Nutrition_ getNutrition() {
        return nutrition;
    }

    public RelatedContent getRelatedContent() {
        return relatedContent;
    }

    public Reviews getReviews() {
        return reviews;
    }

    public Tags getTags() {
        return tags;
    }

    public YumsDto getYums() {
        return yums;
    }

    public List<GuidedVariation> getGuidedVariations() {
        return guidedVariations;
    }

    public List<String> getPreparationSteps() {
        return preparationSteps;
    }

    public Video getVideos() {
        return videos;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public RecipeCollection getRecipes() {
        return recipes;
    }
}
