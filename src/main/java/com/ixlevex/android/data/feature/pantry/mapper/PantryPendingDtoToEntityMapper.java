/*
 * Converts observation DTOs into pending rows for the local queue, copying every field the row
 * keeps. The row key is left at 0 so each insert creates a new row.
 */
package com.ixlevex.android.data.feature.pantry.mapper;

import com.ixlevex.android.data.feature.pantry.local.db.PantryPendingEntity;
import com.ixlevex.android.data.feature.pantry.remote.model.PantryObservationDto;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class PantryPendingDtoToEntityMapper implements Function<List<PantryObservationDto>, List<PantryPendingEntity>> {
    @Override
    public List<PantryPendingEntity> apply(List<PantryObservationDto> pantryPendingDtos) {
        List<PantryPendingEntity> results = new ArrayList<>();
        for (PantryObservationDto pantryObservationDto : pantryPendingDtos) {
            results.add(apply(pantryObservationDto));
        }
        return results;
    }

    /**
     * The ingredient id is copied even when it equals the name; the rule that drops it applies
     * only when rows are turned back into DTOs.
     */
    public PantryPendingEntity apply(PantryObservationDto pantryObservationDto) {
        // A fresh entity per DTO, so rows queued from one list never share state.
        PantryPendingEntity pantryObservationEntity = new PantryPendingEntity();
        pantryObservationEntity.setIngredientName(pantryObservationDto.getIngredientName());
        pantryObservationEntity.setIngredientId(pantryObservationDto.getIngredientId());
        pantryObservationEntity.setCategoryId(pantryObservationDto.getCategoryId());
        pantryObservationEntity.setObservationType(pantryObservationDto.getObservationType());
        pantryObservationEntity.setTimestamp(pantryObservationDto.getTimestamp());
        pantryObservationEntity.setRecipeUrlName(pantryObservationDto.getRecipeUrlName());
        pantryObservationEntity.setExpirationDate(pantryObservationDto.getExpirationDate());
        return pantryObservationEntity;
    }
}
