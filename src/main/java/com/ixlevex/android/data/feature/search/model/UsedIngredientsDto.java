/*
 * Holds two maps set once in the constructor: the ingredient names for each recipe id, and an
 * image URL for each ingredient name.
 */
package com.ixlevex.android.data.feature.search.model;

import java.util.Map;
import java.util.Set;

public class UsedIngredientsDto {

    public final Map<String, Set<String>> ingredientsByRecipeId;
    public final Map<String, String> imageUrlByIngredient;

    public UsedIngredientsDto(
            Map<String, Set<String>> ingredientsByRecipeId,
            Map<String, String> imageUrlByIngredient) {

        this.ingredientsByRecipeId = ingredientsByRecipeId;
        this.imageUrlByIngredient = imageUrlByIngredient;
    }
}
