/*
 * Gson model for one item of a search feed, with public fields bound mostly to hyphenated JSON
 * keys. The content, display, yums, seo and searchResult parts are nested objects.
 */
package com.ixlevex.android.data.feature.search.model;

import com.google.gson.annotations.SerializedName;
import com.ixlevex.android.data.feature.recipe.model.Seo;
import com.ixlevex.android.data.feature.search.remote.model.ContentDto;
import com.ixlevex.android.data.feature.search.remote.model.Display;

import java.util.List;

public class FeedDto {

    @SerializedName("content")
    public ContentDto content;

    @SerializedName("display")
    public Display display;

    @SerializedName("collections")
    public List<String> collections;

    @SerializedName("yums")
    public YumsDto yums;

    @SerializedName("urb-url-id")
    public String urbUrlId;

    /**
     * Defaults to false when the key is absent.
     */
    @SerializedName("promoted")
    public boolean promoted;

    @SerializedName("seo")
    public Seo seo;

    @SerializedName("title")
    public String title;

    /**
     * Gson reads this from either type or item-type, but writes it back only as type.
     */
    @SerializedName(value = "type", alternate = {"item-type"})
    public String type;

    @SerializedName("display-name")
    public String displayName;

    @SerializedName("url")
    public String url;

    @SerializedName("tracking-id")
    public String trackingId;

    @SerializedName("image-url")
    public String imageUrl;

    /**
     * Unlike its neighbours, this key is camelCase.
     */
    @SerializedName("searchResult")
    public SearchResultDto searchResult;
}
