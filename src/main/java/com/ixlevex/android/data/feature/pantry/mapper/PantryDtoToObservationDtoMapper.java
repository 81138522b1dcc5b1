/*
 * Turns server pantry items into observation DTOs marked as pantry UI additions. Each DTO is
 * stamped with the current UTC time, formatted to whole seconds.
 */
package com.ixlevex.android.data.feature.pantry.mapper;

import com.ixlevex.android.data.feature.pantry.remote.model.PantryItemDto;
import com.ixlevex.android.data.feature.pantry.remote.model.PantryObservationDto;

import io.reactivex.functions.Function;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class PantryDtoToObservationDtoMapper implements Function<List<PantryItemDto>, List<PantryObservationDto>> {

    /**
     * A single formatter is kept for the life of the mapper and reused by every apply call.
     */
    private final SimpleDateFormat sdf;

    public PantryDtoToObservationDtoMapper() {
        // Locale.US keeps the formatted digits ASCII on any device locale, and UTC matches the
        // literal Z suffix.
        sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

    }

    @Override
    public List<PantryObservationDto> apply(List<PantryItemDto> pantryItemDtos) {
        List<PantryObservationDto> pantryObservationDtos = new ArrayList<>();
        for (PantryItemDto dto : pantryItemDtos) {
            PantryObservationDto observationDto = new PantryObservationDto();
            observationDto.setIngredientId(dto.getId());
            observationDto.setCategoryId(dto.getCategoryId());
            observationDto.setIngredientName(dto.getName());
            observationDto.setObservationType("PantryUIAdd");
            // The clock is read per item, so items in one list can carry different seconds if the
            // loop crosses a second boundary.
            observationDto.setTimestamp(getTimestamp());
            pantryObservationDtos.add(observationDto);
        }
        return pantryObservationDtos;
    }

    private String getTimestamp() {
        return sdf.format(new Date());
    }
}
