/*
 * Converts a recipe's MeasureUnit into a new Unit by copying the abbreviation, plural
 * abbreviation, id and name from its nested unit; as an RxJava Function it can be passed straight
 * to map operators.
 */
package com.ixlevex.android.data.feature.shopping.list.mapper;

import com.ixlevex.android.data.feature.recipe.remote.model.MeasureUnit;
import com.ixlevex.android.data.feature.search.remote.model.Unit;

import io.reactivex.functions.Function;

public class MeasureUnitToUnitMapper implements Function<MeasureUnit, Unit> {

  @Override
  public Unit apply(MeasureUnit measureUnit) {

    Unit unit = new Unit();
    // getUnit() must not return null, or each of these calls throws NullPointerException.
    unit.setAbbreviation(measureUnit.getUnit().getAbbreviation());
    unit.setPluralAbbreviation(measureUnit.getUnit().getPluralAbbreviation());
    unit.setId(measureUnit.getUnit().getId());
    unit.setName(measureUnit.getUnit().getName());

    return unit;
  }
}
