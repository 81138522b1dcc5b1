/*
 * Gson model for one entry of a search feed. Its public fields are bound through @SerializedName
 * to the response's mostly hyphenated keys.
 */
package com.ixlevex.android.data.feature.search.remote.model;

import com.google.gson.annotations.SerializedName;
import com.ixlevex.android.data.feature.recipe.model.Seo;

import java.util.List;

public class FeedDto {

    @SerializedName("title")
    public String title;
    /**
     * The type field is filled from either the type key or the item-type key, so both spellings of
     * the response land here.
     */
    @SerializedName(value = "type", alternate = {"item-type"})
    public String type;
    @SerializedName("content")
    public ContentDto content;
    @SerializedName("display")
    public Display display;
    @SerializedName("display-name")
    public String displayName;
    @SerializedName("url")
    public String url;
    @SerializedName("urb-url-id")
    public String urbUrlId;
    @SerializedName("image-url")
    public String imageUrl;
    @SerializedName("yums")
    public YumsDto yums;
    @SerializedName("tracking-id")
    public String trackingId;
    /**
     * promoted is a primitive, so a missing key leaves it false.
     */
    @SerializedName("promoted")
    public boolean promoted;
    @SerializedName("collections")
    public List<String> collections;
    @SerializedName("seo")
    public Seo seo;
    /**
     * Unlike the hyphenated keys above, this key is camelCase.
     */
    @SerializedName("searchResult")
    public SearchResultDto searchResult;

}
