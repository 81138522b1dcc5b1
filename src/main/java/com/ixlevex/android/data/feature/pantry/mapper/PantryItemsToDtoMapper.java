/*
 * Turns pantry item models into removal observations that all share the timestamp given at
 * construction. An item whose id equals its name is sent without an ingredient id.
 */
package com.ixlevex.android.data.feature.pantry.mapper;

import android.text.TextUtils;

import com.ixlevex.android.data.feature.pantry.model.PantryItemModel;
import com.ixlevex.android.data.feature.pantry.remote.model.PantryObservationDto;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class PantryItemsToDtoMapper implements Function<List<PantryItemModel>, List<PantryObservationDto>> {

    /**
     * Shared by every DTO built by this mapper instance.
     */
    private final String timestamp;

    public PantryItemsToDtoMapper(String timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public List<PantryObservationDto> apply(List<PantryItemModel> pantryItemModels) {
        List<PantryObservationDto> results = new ArrayList<>();
        for (PantryItemModel pantryItemModel : pantryItemModels) {
            results.add(apply(pantryItemModel));
        }
        return results;
    }

    /**
     * Category and expiration fields are left unset, so a removal carries only id, name, type and
     * time.
     */
    private PantryObservationDto apply(PantryItemModel pantryItemModel) {
        PantryObservationDto pantryObservationDto = new PantryObservationDto();
        // Id equal to name marks a free-text entry; the model-to-entity mapper stores a missing id
        // as the name. Example: id "basil" with name "basil" sends only the name. TextUtils.equals
        // treats two nulls as equal, so an item with neither gets no id.
        if (!TextUtils.equals(pantryItemModel.getId(), pantryItemModel.getName())) { //Do not set id if it is custom ingredient
            pantryObservationDto.setIngredientId(pantryItemModel.getId());
        }
        pantryObservationDto.setIngredientName(pantryItemModel.getName());
        pantryObservationDto.setObservationType("PantryRemove");
        pantryObservationDto.setTimestamp(timestamp);

        return pantryObservationDto;
    }
}
