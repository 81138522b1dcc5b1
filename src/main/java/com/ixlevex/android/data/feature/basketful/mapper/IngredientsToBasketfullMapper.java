/*
 * Turns a recipe's ingredient lines into a BasketfulListDto with one text item per line. Quantity
 * and unit come in imperial or metric form, chosen by the flag fixed at construction. As an RxJava
 * Function it can be used directly in a map step.
 */
package com.ixlevex.android.data.feature.basketful.mapper;

import android.text.TextUtils;

import com.ixlevex.android.data.feature.basketful.remote.model.BasketfulItemDto;
import com.ixlevex.android.data.feature.basketful.remote.model.BasketfulListDto;
import com.ixlevex.android.model.IngredientLines;
import com.ixlevex.android.util.YLog;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class IngredientsToBasketfullMapper implements Function<List<IngredientLines>, BasketfulListDto> {

    private final boolean areMeasurementsImperial;

    public IngredientsToBasketfullMapper(boolean areMeasurementsImperial) {
        this.areMeasurementsImperial = areMeasurementsImperial;
    }

    @Override
    public BasketfulListDto apply(List<IngredientLines> ingredientLinesList) throws Exception {
        ArrayList<BasketfulItemDto> ingredients = new ArrayList<>();
        // An empty input list yields a BasketfulListDto with no items.
        for (IngredientLines line : ingredientLinesList) {
            String unit = line.getUnit(areMeasurementsImperial);
            // The unit part carries its own leading space, so quantity "2", unit "cups" and
            // ingredient "flour" give "2  cups flour". An empty or "(none)" unit leaves two
            // spaces, as in "2  eggs".
            String text = line.getQuantity(areMeasurementsImperial)
                    + " "
                    + (TextUtils.isEmpty(unit) || unit.equalsIgnoreCase("(none)") ? "" : " " + unit)
                    + " "
                    + line.getIngredient();
            BasketfulItemDto item = new BasketfulItemDto(text);
            YLog.debug("Basketful list item:", item.text);
            ingredients.add(item);
        }
        return new BasketfulListDto(ingredients);
    }
}
