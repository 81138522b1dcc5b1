/*
 * Read-only Gson model of a brand with six string fields: id, brand name, display name,
 * description, ad logo URL and search value. Each field is filled from its annotated key and stays
 * null when that key is absent. There are no setters, so the values come from JSON.
 */
package com.ixlevex.android.data.feature.search.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The brand of a sponsored recipe.
 */
public class Brand {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("brandName")
    @Expose
    private String brandName;
    @SerializedName("displayName")
    @Expose
    private String displayName;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("adLogoUrl")
    @Expose
    private String adLogoUrl;
    @SerializedName("searchValue")
    @Expose
    private String searchValue;

    public String getId() {
        return id;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDescription() {
        return description;
    }

    public String getAdLogoUrl() {
        return adLogoUrl;
    }

    public String getSearchValue() {
        return searchValue;
    }
}
