/*
 * Gson model of one recipe tag, holding its display name and its URL.
 */
package com.ixlevex.android.data.feature.search.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One tag of a recipe.
 */
public class Tag {

    /**
     * The hyphenated key is the primary name, so Gson writes it that way but reads either form.
     */
    @SerializedName(value = "display-name", alternate = {"displayName"})
    @Expose
    private String displayName;
    @SerializedName(value = "tag-url", alternate = {"tagUrl"})
    @Expose
    private String tagUrl;

    public String getDisplayName() {
        return displayName;
    }

    public String getTagUrl() {
        return tagUrl;
    }
}
