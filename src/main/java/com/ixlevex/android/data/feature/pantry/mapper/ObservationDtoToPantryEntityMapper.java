/*
 * Builds a pantry item model from one observation DTO by copying the id, name and category id and
 * looking up the category name in a map. All three dates and the matching ids are left null.
 */
package com.ixlevex.android.data.feature.pantry.mapper;

import com.ixlevex.android.data.feature.pantry.model.PantryItemModel;
import com.ixlevex.android.data.feature.pantry.remote.model.PantryObservationDto;

import io.reactivex.functions.Function;

import java.util.Map;

public class ObservationDtoToPantryEntityMapper implements Function<PantryObservationDto, PantryItemModel> {

    /**
     * Maps category id to category name; an id missing from the map gives a null name rather than
     * an error.
     */
    private Map<String, String> categoriesMap;

    public ObservationDtoToPantryEntityMapper(Map<String, String> categoriesMap) {
        this.categoriesMap = categoriesMap;
    }

    /**
     * The argument order follows the model constructor: id, name, three dates, category id,
     * category name, matching ids.
     */
    @Override
    public PantryItemModel apply(PantryObservationDto pantryObservationDto) {
        return new PantryItemModel(
                pantryObservationDto.getIngredientId(),
                pantryObservationDto.getIngredientName(),
                null,
                null,
                null,
                pantryObservationDto.getCategoryId(),
                categoriesMap.get(pantryObservationDto.getCategoryId()),
                null
        );
    }
}
