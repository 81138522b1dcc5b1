/*
 * Holds one recommended ingredient as plain nullable strings: an image URL, a category id and
 * name, and an ingredient id and term. PantryRemoteDataStore gets a list of these through
 * IngredientRecommendationsWrapper and passes it through a mapper before emitting it.
 */
package com.ixlevex.android.data.feature.pantry.model;

import androidx.annotation.Nullable;

public class IngredientRecommendation {

    @Nullable
    private String imageUrl;
    @Nullable
    private String categoryId;
    @Nullable
    private String categoryName;
    @Nullable
    private String ingredientId;
    @Nullable
    private String ingredientTerm;

    public IngredientRecommendation(@Nullable String imageUrl, @Nullable String categoryId, @Nullable String categoryName, @Nullable String ingredientId, @Nullable String ingredientTerm) {
        this.imageUrl = imageUrl;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.ingredientId = ingredientId;
        this.ingredientTerm = ingredientTerm;
    }

    @Nullable
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Only the image URL can change after construction; the other four fields stay as the
     * constructor set them.
     */
    public void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Nullable
    public String getCategoryId() {
        return categoryId;
    }

    @Nullable
    public String getCategoryName() {
        return categoryName;
    }

    @Nullable
    public String getIngredientId() {
        return ingredientId;
    }

    @Nullable
    public String getIngredientTerm() {
        return ingredientTerm;
    }
}
