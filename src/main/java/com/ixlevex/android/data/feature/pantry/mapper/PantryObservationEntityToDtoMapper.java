/*
 * Turns queued observation rows back into DTOs, copying the type, timestamp, category, recipe name
 * and expiration string as stored. The local key is not carried over. The ingredient id is dropped
 * when it equals the name, the same rule used for removals.
 */
package com.ixlevex.android.data.feature.pantry.mapper;

import android.text.TextUtils;

import com.ixlevex.android.data.feature.pantry.local.db.PantryPendingEntity;
import com.ixlevex.android.data.feature.pantry.remote.model.PantryObservationDto;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class PantryObservationEntityToDtoMapper implements Function<List<PantryPendingEntity>, List<PantryObservationDto>> {

    @Override
    public List<PantryObservationDto> apply(List<PantryPendingEntity> pantryObservationEntities) {
        List<PantryObservationDto> results = new ArrayList<>();
        for (PantryPendingEntity pantryObservationEntity : pantryObservationEntities) {
            results.add(apply(pantryObservationEntity));
        }
        return results;
    }

    /**
     * Creates a Pending DTO from Entity
     */
    private PantryObservationDto apply(PantryPendingEntity pantryPendingEntity) {
        PantryObservationDto pantryObservationDto = new PantryObservationDto();
        if (!TextUtils.equals(pantryPendingEntity.getIngredientId(), pantryPendingEntity.getIngredientName())) { //Do not set id if it is custom ingredient
            pantryObservationDto.setIngredientId(pantryPendingEntity.getIngredientId());
        }
        pantryObservationDto.setCategoryId(pantryPendingEntity.getCategoryId());
        pantryObservationDto.setIngredientName(pantryPendingEntity.getIngredientName());
        pantryObservationDto.setObservationType(pantryPendingEntity.getObservationType());
        pantryObservationDto.setTimestamp(pantryPendingEntity.getTimestamp());
        pantryObservationDto.setRecipeUrlName(pantryPendingEntity.getRecipeUrlName());
        // The expiration stays a string and passes through without parsing.
        pantryObservationDto.setExpirationDate(pantryPendingEntity.getExpirationDate());
        return pantryObservationDto;
    }
}
