/*
 * Builds a search Ingredient from one recommendation, copying its category id, ingredient id,
 * category name and ingredient term. A null category name is replaced by an empty string, so the
 * Ingredient never receives null there.
 */
package com.ixlevex.android.feature.pantry.mappers;

import com.ixlevex.android.data.feature.pantry.model.IngredientRecommendation;
import com.ixlevex.android.data.feature.search.remote.model.Ingredient;

import io.reactivex.functions.Function;

public class RecommendationItemIngredientsMapper implements
        Function<IngredientRecommendation, Ingredient> {
    @Override
    public Ingredient apply(IngredientRecommendation ingredientRecommendation) {
        return new Ingredient(ingredientRecommendation.getCategoryId(),
                ingredientRecommendation.getIngredientId(),
                ingredientRecommendation.getCategoryName() == null ? "" : ingredientRecommendation.getCategoryName(),
                ingredientRecommendation.getIngredientTerm());
    }
}
