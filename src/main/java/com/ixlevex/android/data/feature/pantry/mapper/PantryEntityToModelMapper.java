/*
 * Converts stored pantry rows into models field for field, with no parsing and no defaults. The
 * list form maps each row in order through the public single-row form.
 */
package com.ixlevex.android.data.feature.pantry.mapper;

import com.ixlevex.android.data.feature.pantry.local.db.PantryItemEntity;
import com.ixlevex.android.data.feature.pantry.model.PantryItemModel;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * The Pantry database entity to model mapper
 */
public class PantryEntityToModelMapper implements Function<List<PantryItemEntity>, List<PantryItemModel>> {

    @Override
    public List<PantryItemModel> apply(List<PantryItemEntity> pantryItemEntities) {
        List<PantryItemModel> results = new ArrayList<>();
        for (PantryItemEntity pantryItemEntity : pantryItemEntities) {
            results.add(apply(pantryItemEntity));
        }
        return results;
    }

    /**
     * Dates stay Date objects because the entity and the model use the same types. A null entity
     * throws.
     */
    public PantryItemModel apply(PantryItemEntity pantryItemEntity) {
        return new PantryItemModel(
                pantryItemEntity.id,
                pantryItemEntity.getName(),
                pantryItemEntity.getExpirationDate(),
                pantryItemEntity.getExpirationSoonDate(),
                pantryItemEntity.getRunningLowDate(),
                pantryItemEntity.getCategoryId(),
                pantryItemEntity.getCategoryName(),
                pantryItemEntity.getMatchingIngredientIds());
    }
}
