/*
 * Holds, in final fields, two lookups used for pantry matching: ingredient names per recipe id,
 * and an image URL per ingredient name.
 */
package com.ixlevex.android.data.feature.search.remote.model;

import java.util.Map;
import java.util.Set;

public class UsedIngredientsDto {

    /**
     * Both maps are kept exactly as passed in, and the search mapper reads them without null
     * checks.
     */
    public final Map<String, Set<String>> ingredientsByRecipeId;
    public final Map<String, String> imageUrlByIngredient;

    public UsedIngredientsDto(Map<String, Set<String>> ingredientsByRecipeId, Map<String, String> imageUrlByIngredient) {
        this.ingredientsByRecipeId = ingredientsByRecipeId;
        this.imageUrlByIngredient = imageUrlByIngredient;
    }
}
