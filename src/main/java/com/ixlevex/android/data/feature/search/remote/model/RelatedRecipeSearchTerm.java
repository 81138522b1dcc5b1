/*
 * Gson model holding a single allowedIngredient string for a related search term; the field stays
 * null when the key is absent.
 */
package com.ixlevex.android.data.feature.search.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RelatedRecipeSearchTerm {

    @SerializedName("allowedIngredient")
    @Expose
    private String allowedIngredient;

    public String getAllowedIngredient() {
        return allowedIngredient;
    }

    public void setAllowedIngredient(String allowedIngredient) {
        this.allowedIngredient = allowedIngredient;
    }

}
