/*
 * Gson model of how one nutrient is shown: the value and unit as text, and the percent of daily
 * value as a number that is null when the JSON leaves it out.
 */
package com.ixlevex.android.data.feature.search.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Display data of one nutrient.
 */
public class NutritionDisplay {

    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("unit")
    @Expose
    private String unit;
    @SerializedName("percentDailyValue")
    @Expose
    private Number percentDailyValue;

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }

    public Number getPercentDailyValue() {
        return percentDailyValue;
    }
}
