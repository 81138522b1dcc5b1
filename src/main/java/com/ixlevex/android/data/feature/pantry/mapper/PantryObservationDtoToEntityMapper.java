/*
 * Copies a remote pantry observation into a new local database entity, one field at a time, as an
 * RxJava Function so it can be passed straight to map() in a stream.
 */
package com.ixlevex.android.data.feature.pantry.mapper;

import com.ixlevex.android.data.feature.pantry.local.db.PantryObservationEntity;
import com.ixlevex.android.data.feature.pantry.remote.model.PantryObservationDto;

import io.reactivex.functions.Function;

public class PantryObservationDtoToEntityMapper implements Function<PantryObservationDto, PantryObservationEntity> {

    public PantryObservationDtoToEntityMapper() {
        //empty
    }

    @Override
    public PantryObservationEntity apply(PantryObservationDto dto) {
        // Each call builds a fresh entity, and a null dto throws NullPointerException at the first
        // getter.
        PantryObservationEntity entity = new PantryObservationEntity();
        entity.setIngredientName(dto.getIngredientName());
        entity.setIngredientId(dto.getIngredientId());
        entity.setCategoryId(dto.getCategoryId());
        entity.setObservationType(dto.getObservationType());
        entity.setTimestamp(dto.getTimestamp());
        entity.setRecipeUrlName(dto.getRecipeUrlName());
        entity.setExpirationDate(dto.getExpirationDate());
        return entity;
    }
}
