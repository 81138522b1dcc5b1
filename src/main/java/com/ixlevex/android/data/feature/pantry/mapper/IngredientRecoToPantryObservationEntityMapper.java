/*
 * Turns ingredient recommendations into pending observation rows ready to queue. Every row is
 * stamped with the one observation type and timestamp given at construction. The list form maps
 * each element in order through the single-item form.
 */
package com.ixlevex.android.data.feature.pantry.mapper;

import com.ixlevex.android.data.feature.pantry.local.db.PantryPendingEntity;
import com.ixlevex.android.data.feature.pantry.model.IngredientRecommendation;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class IngredientRecoToPantryObservationEntityMapper implements Function<List<IngredientRecommendation>, List<PantryPendingEntity>> {

    /**
     * Shared by every row this mapper produces, so a different type or time needs a new mapper.
     */
    private final String observationType;
    private final String timestamp;

    public IngredientRecoToPantryObservationEntityMapper(String observationType, String timestamp) {
        this.observationType = observationType;
        this.timestamp = timestamp;
    }

    /**
     * An empty input gives an empty list, and a null list throws on iteration.
     */
    @Override
    public List<PantryPendingEntity> apply(List<IngredientRecommendation> ingredientRecommendations) {
        List<PantryPendingEntity> results = new ArrayList<>();
        for(IngredientRecommendation ingredientRecommendation : ingredientRecommendations){
            results.add(apply(ingredientRecommendation));
        }
        return results;
    }

    /**
     * Sets only name, id, category, type and timestamp. Expiration date and recipe name stay null,
     * and the id stays 0 so the insert assigns a new key.
     */
    public PantryPendingEntity apply(IngredientRecommendation ingredientRecommendation) {
        PantryPendingEntity pantryPendingEntity = new PantryPendingEntity();
        pantryPendingEntity.setIngredientName(ingredientRecommendation.getIngredientTerm());
        pantryPendingEntity.setIngredientId(ingredientRecommendation.getIngredientId());
        pantryPendingEntity.setCategoryId(ingredientRecommendation.getCategoryId());
        pantryPendingEntity.setObservationType(observationType);
        pantryPendingEntity.setTimestamp(timestamp);

        return pantryPendingEntity;
    }
}
