/*
 * Gson model for one content item that maps JSON keys to fields and renames some of them through
 * @SerializedName. Fields whose JSON shape can vary are kept as raw JsonElement, and two of them
 * are decoded only when asked. getDescription turns a string or object description into text, and
 * getGuidedVariationsList turns the guidedVariations array into GuidedVariation objects. Both
 * decodes use the shared Gson from GsonFactory and keep their result in a transient field, so
 * later calls reuse it and Gson never reads or writes that cache.
 */
package com.ixlevex.android.data.feature.recipe.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.feature.makemode.model.VideoDto;
import com.ixlevex.android.data.feature.recipe.remote.model.IngredientLinesDto;
import com.ixlevex.android.data.feature.recipe.remote.model.RecipeCollectionAuthorDto;
import com.ixlevex.android.data.feature.recipe.remote.model.Tags;
import com.ixlevex.android.data.feature.recipe.remote.model.YumsDto;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;

import java.lang.reflect.Type;
import java.util.List;

public class ContentDto {

    /**
     * Log tag passed to YLog when a description fails to decode.
     */
    public static final String TAG = "Content";
    /**
     * The anonymous TypeToken subclass keeps the generic argument, so Gson builds GuidedVariation
     * elements rather than generic maps; because it is static, the Type is built once.
     */
    private static final Type GUIDED_VARIATIONS_TYPE = new TypeToken<List<GuidedVariation>>(){}.getType();

    private List<String> preparationSteps;
    private VideoDto videos;
    private RecipeCollection recipes;
    /**
     * Kept raw because the JSON value may be a plain string or an object; getDescription decodes
     * it.
     */
    private JsonElement description;
    /**
     * transient keeps Gson from serializing or filling this cache of the decoded description.
     */
    private transient String parsedDescription;
    /**
     * Maps a hyphenated JSON key that cannot be written as a Java name.
     */
    @SerializedName("short-description")
    private String shortDescription;
    private JsonElement trackingid;
    private Reviews reviews;
    private Tags tags;
    private Nutrition nutrition;
    /**
     * The JSON key mealPlans fills this field, and its accessors are named getRecipeMealPlan and
     * setRecipeMealPlan.
     */
    @SerializedName("mealPlans")
    private List<RecipeMealPlansDto> recipeMealPlans;
    private List<IngredientLinesDto> ingredientLines;
    private YumsDto yums;
    /**
     * Raw array that getGuidedVariationsList decodes on demand and caches in the transient field
     * below.
     */
    private JsonElement guidedVariations;
    private transient List<GuidedVariation> guidedVariationsList;
    private Details details;
    private EssentialProducts essentialProducts;
    private Carousel relatedContent;
    private Carousel moreContent;
    private AlternateExternalUrls alternateExternalUrls;
    private String displayOption;
    @Expose(serialize = true, deserialize = true)
    @SerializedName(value = "user")
    private RecipeCollectionAuthorDto recipeCollectionAuthorDto;
    private int totalCount;
    private int recipeCount;
    private String ctaUrl;
    private String urlName;
    private String username;
    private SearchDto search;

    public List<String> getPreparationSteps() {
        return preparationSteps;
    }

    public void setPreparationSteps(List<String> preparationSteps) {
        this.preparationSteps = preparationSteps;
    }

    public VideoDto getVideos() {
        return videos;
    }

    public void setVideos(VideoDto videos) {
        this.videos = videos;
    }

    public RecipeCollection getRecipes() {
        return recipes;
    }

    public void setRecipes(RecipeCollection recipes) {
        this.recipes = recipes;
    }

    public String getDescription() {
        // Decodes only while the cache is empty, and once text is found it is returned without
        // reading the JSON again. If decoding produces nothing, the cache stays null and the next
        // call tries again.
        if (parsedDescription == null && description != null) {
            // A primitive includes numbers and booleans, which getAsString turns into text, so a
            // description of 5 returns "5".
            if (description.isJsonPrimitive()) {
                // Description is a plain string
                parsedDescription = description.getAsString();
            } else if (!description.isJsonNull()) {
                // Description is an object carrying the text
                try {
                    // Every other non-null element, whether object or array, is mapped to
                    // RecipeDescription; an array cannot map to it, so Gson throws a
                    // JsonParseException subtype, which the catch below handles.
                    RecipeDescription recipeDescription = GsonFactory.getGson()
                            .fromJson(description, RecipeDescription.class);
                    if (recipeDescription != null) {
                        parsedDescription = recipeDescription.getText();
                    }
                } catch (JsonParseException e) {
                    // Malformed input is logged, and the method returns null instead of throwing
                    // to the caller.
                    YLog.error(TAG, "Malformed Content JSON. Details: ", e);
                }
            }
        }

        return parsedDescription;
    }

    public void setDescription(JsonElement description) {
        this.description = description;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public JsonElement getTrackingid() {
        return trackingid;
    }

    public void setTrackingid(JsonElement trackingid) {
        this.trackingid = trackingid;
    }

    public Reviews getReviews() {
        return reviews;
    }

    public void setReviews(Reviews reviews) {
        this.reviews = reviews;
    }

    public Tags getTags() {
        return tags;
    }

    public void setTags(Tags tags) {
        this.tags = tags;
    }

    public Nutrition getNutrition() {
        return nutrition;
    }

    public void setNutrition(Nutrition nutrition) {
        this.nutrition = nutrition;
    }

    public List<IngredientLinesDto> getIngredientLines() {
        return ingredientLines;
    }

    public void setIngredientLines(List<IngredientLinesDto> ingredientLines) {
        this.ingredientLines = ingredientLines;
    }

    public YumsDto getYums() {
        return yums;
    }

    public void setYums(YumsDto yums) {
        this.yums = yums;
    }

    public JsonElement getGuidedVariations() {
        return guidedVariations;
    }

    public void setGuidedVariations(JsonElement guidedVariations) {
        this.guidedVariations = guidedVariations;
    }

    public List<GuidedVariation> getGuidedVariationsList() {
        // With no raw data there is nothing to decode, so the result is null rather than an empty
        // list.
        if (guidedVariations == null) {
            return null;
        }
        if (guidedVariationsList == null) {
            // Decodes once with the shared Gson. Parse errors are not caught here, so unlike
            // getDescription a malformed array throws to the caller.
            guidedVariationsList = GsonFactory.getGson().fromJson(guidedVariations, GUIDED_VARIATIONS_TYPE);
        }

        return guidedVariationsList;
    }

    public Details getDetails() {
        return details;
    }

    public void setDetails(Details details) {
        this.details = details;
    }

    public EssentialProducts getEssentialProducts() {
        return essentialProducts;
    }

    public void setEssentialProducts(EssentialProducts essentialProducts) {
        this.essentialProducts = essentialProducts;
    }

    public Carousel getRelatedContent() {
        return relatedContent;
    }

    public void setRelatedContent(Carousel relatedContent) {
        this.relatedContent = relatedContent;
    }

    public Carousel getMoreContent() { return moreContent; }

    public void setMoreContent(Carousel moreContent) { this.moreContent = moreContent; }

    public AlternateExternalUrls getAlternateExternalUrls() {
        return alternateExternalUrls;
    }

    public void setAlternateExternalUrls(AlternateExternalUrls alternateExternalUrls) {
        this.alternateExternalUrls = alternateExternalUrls;
    }

    /**
     * displayOption has no setter, so only Gson's reflective field access fills it.
     */
    public String getDisplayOption() {
        return displayOption;
    }

    public RecipeCollectionAuthorDto getRecipeCollectionAuthorDto() {
        return recipeCollectionAuthorDto;
    }

    public void setRecipeCollectionAuthorDto(RecipeCollectionAuthorDto user) {
        this.recipeCollectionAuthorDto = user;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getRecipeCount() {
        return recipeCount;
    }

    public void setRecipeCount(int recipeCount) {
        this.recipeCount = recipeCount;
    }

    public String getUrlName() {
        return urlName;
    }

    public void setUrlName(String urlName) {
        this.urlName = urlName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCtaUrl() {
        return ctaUrl;
    }

    public void setCtaUrl(String ctaUrl) {
        this.ctaUrl = ctaUrl;
    }

    public List<RecipeMealPlansDto> getRecipeMealPlan() {
        return recipeMealPlans;
    }

    public void setRecipeMealPlan(List<RecipeMealPlansDto> recipeMealPlan) {
        this.recipeMealPlans = recipeMealPlan;
    }

    public SearchDto getSearch() {
        return search;
    }

    public void setSearch(SearchDto search) {
        this.search = search;
    }
}
