/*
 * Converts pantry models into Room rows, copying every field and using the name as the row id when
 * the model has none.
 */
package com.ixlevex.android.data.feature.pantry.mapper;

import com.ixlevex.android.data.feature.pantry.local.db.PantryItemEntity;
import com.ixlevex.android.data.feature.pantry.model.PantryItemModel;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class PantryModelToEntityMapper implements Function<List<PantryItemModel>, List<PantryItemEntity>> {

    @Override
    public List<PantryItemEntity> apply(List<PantryItemModel> pantryItemModels) {
        List<PantryItemEntity> results = new ArrayList<>();
        for (PantryItemModel pantryItemModel : pantryItemModels) {
            results.add(apply(pantryItemModel));
        }
        return results;
    }

    public PantryItemEntity apply(PantryItemModel pantryItemModel) {
        // Example: a model with a null id and the name "saffron" is stored under the id "saffron",
        // which the DTO mappers later read as a custom ingredient because its id equals its name.
        String id = pantryItemModel.getId() == null ? pantryItemModel.getName() : pantryItemModel.getId();
        PantryItemEntity pantryItemEntity = new PantryItemEntity(id);

        pantryItemEntity.setName(pantryItemModel.getName());
        pantryItemEntity.setCategoryId(pantryItemModel.getCategoryId());
        pantryItemEntity.setCategoryName(pantryItemModel.getCategoryName());
        pantryItemEntity.setExpirationDate(pantryItemModel.getExpirationDate());
        pantryItemEntity.setExpirationSoonDate(pantryItemModel.getExpirationSoonDate());
        pantryItemEntity.setRunningLowDate(pantryItemModel.getRunningLowDate());
        // The model's getMatchingIds feeds setMatchingIngredientIds, and the list reference is
        // passed along as it is.
        pantryItemEntity.setMatchingIngredientIds(pantryItemModel.getMatchingIds());

        return pantryItemEntity;
    }
}
