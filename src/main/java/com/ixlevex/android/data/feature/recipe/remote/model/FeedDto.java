/*
 * Gson model of one feed item: top-level JSON keys map to the fields, and content and display hold
 * the nested objects. Type and tracking id each accept two spellings of their key, so feeds that
 * use either naming fill the same fields. Getters serve readers, and setters let code build or
 * patch an item directly.
 */
package com.ixlevex.android.data.feature.recipe.remote.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.ixlevex.android.data.feature.recipe.model.ContentDto;

import java.util.List;
import java.util.Set;

/**
 * Gson model of one feed item: a recipe, collection, article, video or card, with the content and
 * display parts that the recipe mappers read.
 */
public class FeedDto {

    /**
     * The alternate name applies only when reading, so either "type" or "item-type" fills this
     * field, and Gson writes it back as "type". If both keys are present, the one that comes last
     * in the JSON wins.
     */
    @SerializedName(value = "type", alternate = {"item-type"})
    private String type;
    @SerializedName("recipeType")
    private List<String> recipeType;
    /**
     * When "isProRecipe" or "promoted" is missing, the primitive boolean stays false.
     */
    @SerializedName("isProRecipe")
    private boolean proRecipe;
    @SerializedName("title")
    private String title;
    @SerializedName("display-name")
    private String displayName;
    @SerializedName("url")
    private String url;
    @SerializedName("image-url")
    private String imageUrl;
    @SerializedName("yums")
    private YumsDto yums;
    @SerializedName("collections")
    private Set<String> collections;
    @SerializedName("promoted")
    private boolean promoted;
    /**
     * A JsonElement keeps the tracking id in whatever JSON form it arrives: string, number or
     * object. On output it is written under "tracking-id".
     */
    @SerializedName(value = "tracking-id", alternate = {"trackingid"})
    private JsonElement trackingid;
    /**
     * This ContentDto is the recipe-model class from the import, not the search-model class of the
     * same name.
     */
    @SerializedName("content")
    private ContentDto content;
    @SerializedName("display")
    private DisplayDto display;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getRecipeType() {
        return recipeType;
    }

    public boolean isProRecipe() {
        return proRecipe;
    }

    public String getTitle() {
        return title;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public YumsDto getYums() {
        return yums;
    }

    public Set<String> getCollections() {
        return collections;
    }

    public boolean isPromoted() {
        return promoted;
    }

    public JsonElement getTrackingid() {
        return trackingid;
    }

    public ContentDto getContent() {
        return content;
    }

    public DisplayDto getDisplay() {
        return display;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setYums(YumsDto yums) {
        this.yums = yums;
    }

    public void setCollections(Set<String> collections) {
        this.collections = collections;
    }

    public void setPromoted(boolean promoted) {
        this.promoted = promoted;
    }

    public void setTrackingid(JsonElement trackingid) {
        this.trackingid = trackingid;
    }

    public void setContent(ContentDto content) {
        this.content = content;
    }

    public void setDisplay(DisplayDto display) {
        this.display = display;
    }
}
