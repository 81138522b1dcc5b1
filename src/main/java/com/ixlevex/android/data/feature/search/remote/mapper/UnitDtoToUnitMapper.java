/*
 * Maps a list of unit records from the service to domain Unit objects one for one, keeping their
 * order. It copies the id and both abbreviations and picks a name.
 */
package com.ixlevex.android.data.feature.search.remote.mapper;

import android.text.TextUtils;

import com.ixlevex.android.data.feature.facilitation.remote.model.UnitDto;
import com.ixlevex.android.data.feature.search.remote.model.Unit;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class UnitDtoToUnitMapper implements Function<List<UnitDto>, List<Unit>> {

    @Override
    public List<Unit> apply(List<UnitDto> unitDtos) {
        List<Unit> units = new ArrayList<>();
        Unit unit;
        for (UnitDto unitDto : unitDtos) {
            // A fresh Unit is built for each element, so no two entries share state. An empty
            // input gives an empty list.
            unit = new Unit();
            unit.setId(unitDto.getId());
            unit.setAbbreviation(unitDto.getAbbreviation());
            unit.setPluralAbbreviation(unitDto.getPluralAbbreviation());
            // Fall back to the display value when the unit has no name
            unit.setName(TextUtils.isEmpty(unitDto.getUnitName()) ?
                    unitDto.getDisplayValue() : unitDto.getUnitName());
            units.add(unit);
        }
        return units;
    }
}
