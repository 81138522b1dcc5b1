/*
 * Read-only Gson model holding a recipe page URL from the "url" key, with no Parcel support.
 */
package com.ixlevex.android.data.feature.search.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Where a recipe is published.
 */
public class Attribution {

    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }
}
