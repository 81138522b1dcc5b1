/*
 * Gson model of the nutrition object of a search feed item's content. It holds a section name for
 * mobile screens and the list of nutrient entries, each a NutritionEstimate with its own display
 * data.
 */
package com.ixlevex.android.data.feature.search.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The "nutrition" object of a search feed item's content.
 */
public class Nutrition_ {

    @SerializedName("mobileSectionName")
    @Expose
    private String mobileSectionName;
    @SerializedName("nutritionEstimates")
    @Expose
    private List<NutritionEstimate> nutritionEstimates;

    public String getMobileSectionName() {
        return mobileSectionName;
    }

    public List<NutritionEstimate> getNutritionEstimates() {
        return nutritionEstimates;
    }
}
