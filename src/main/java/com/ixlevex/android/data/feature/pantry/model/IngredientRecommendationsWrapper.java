/*
 * Gson target for the recommendations response, whose list sits under the
 * "recommended-ingredients" key.
 */
package com.ixlevex.android.data.feature.pantry.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IngredientRecommendationsWrapper {

    @SerializedName("recommended-ingredients")
    private List<IngredientRecommendation> recommendations;

    /**
     * Null when that key is absent from the response.
     */
    @Nullable
    public List<IngredientRecommendation> getRecommendations() {
        return recommendations;
    }
}
