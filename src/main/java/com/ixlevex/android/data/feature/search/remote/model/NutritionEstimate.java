/*
 * Gson model that pairs a nutrient attribute code with its NutritionDisplay.
 */
package com.ixlevex.android.data.feature.search.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One nutrient entry: an attribute code and its display data.
 */
public class NutritionEstimate {

    @SerializedName("attribute")
    @Expose
    private String attribute;
    /**
     * The JSON key is display, mapped onto a field with a longer name, and the getter follows the
     * field name.
     */
    @SerializedName("display")
    @Expose
    private NutritionDisplay nutritionDisplay;

    public String getAttribute() {
        return attribute;
    }

    public NutritionDisplay getNutritionDisplay() {
        return nutritionDisplay;
    }
}
