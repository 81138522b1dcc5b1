/*
 * Gson model of one ingredient line of a recipe or a step. It carries the whole line as text
 * alongside separate ingredient, remainder, quantity, amount and category values, all taken as the
 * JSON sends them.
 */
package com.ixlevex.android.data.feature.search.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One ingredient line of a recipe or of a step.
 */
public class IngredientLine {

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * ingredientId is read from its own key, separate from the line's id.
     */
    @SerializedName("ingredientId")
    @Expose
    private String ingredientId;
    @SerializedName("ingredient")
    @Expose
    private String ingredient;
    @SerializedName("wholeLine")
    @Expose
    private String wholeLine;
    @SerializedName("remainder")
    @Expose
    private String remainder;
    /**
     * Number holds an integer or a decimal quantity, and it is null when the key is missing.
     */
    @SerializedName("quantity")
    @Expose
    private Number quantity;
    @SerializedName("amount")
    @Expose
    private Amount amount;
    @SerializedName("category")
    @Expose
    private String category;
    /**
     * This is a primitive int, so a line without sortOrder gets 0 and cannot be told apart from
     * one that sends an explicit 0.
     */
    @SerializedName("sortOrder")
    @Expose
    private int sortOrder;
    @SerializedName("recipeUrlName")
    @Expose
    private String recipeUrlName;

    public String getId() {
        return id;
    }

    public String getIngredientId() {
        return ingredientId;
    }

    public String getIngredient() {
        return ingredient;
    }

    public String getWholeLine() {
        return wholeLine;
    }

    public String getRemainder() {
        return remainder;
    }

    public Number getQuantity() {
        return quantity;
    }

    public Amount getAmount() {
        return amount;
    }

    public String getCategory() {
        return category;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getRecipeUrlName() {
        return recipeUrlName;
    }
}
