/*
 * Gson target for one pantry item in the server's response, with every value kept as a raw string
 * or string list, dates included; nothing here parses them. It has no setters, so Gson fills the
 * fields by reflection, and any key missing from the JSON leaves its field null.
 */
package com.ixlevex.android.data.feature.pantry.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PantryItemDto {

    @SerializedName("ingredient_id")
    private String id;

    @SerializedName("ingredient_name")
    private String name;


    @SerializedName("expiration_date")
    private String expirationDate;

    @SerializedName("expiration_soon_date")
    private String expirationSoonDate;

    @SerializedName("running_low_date")
    private String runningLowDate;

    @SerializedName("category_id")
    private String categoryId;


    @SerializedName("category_name")
    private String categoryName;

    @SerializedName("matching_ingredient_ids")
    private List<String> matchingIngredientsIds;


    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getExpirationSoonDate() {
        return expirationSoonDate;
    }

    public String getRunningLowDate() {
        return runningLowDate;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * Read from "matching_ingredient_ids", and null rather than empty when that key is absent.
     */
    public List<String> getMatchingIngredientsIds() {
        return matchingIngredientsIds;
    }


}
