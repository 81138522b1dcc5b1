/*
 * Turns recipe ingredient lines into a shopping-list request body, with one text item per
 * ingredient. Quantity and unit are read in the measurement system fixed at construction, and the
 * resulting list is what the remote store posts to get a list link.
 */
package com.ixlevex.android.data.feature.basketful.mapper;

import android.text.TextUtils;

import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.feature.basketful.remote.model.BasketfulItemDto;
import com.ixlevex.android.data.feature.basketful.remote.model.BasketfulListDto;
import com.ixlevex.android.data.feature.recipe.remote.model.IngredientLinesDto;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class IngredientsToBasketfulMapper implements Function<List<IngredientLinesDto>, BasketfulListDto> {

    /**
     * Fixed once per mapper, so every ingredient in every call is read in the same system.
     */
    private final boolean areMeasurementsImperial;

    public IngredientsToBasketfulMapper(boolean areMeasurementsImperial) {
        this.areMeasurementsImperial = areMeasurementsImperial;
    }

    @Override
    public BasketfulListDto apply(List<IngredientLinesDto> ingredientsList) {
        ArrayList<BasketfulItemDto> basketfulListItems = new ArrayList<>();
        for (IngredientLinesDto ingredient : ingredientsList) {
            String unit = ingredient.getUnit(areMeasurementsImperial);
            // Joins the quantity, the unit if there is one, and the name; quantity "2", unit
            // "cups" and name "flour" give "2  cups flour", while an empty or null unit gives "2
            // flour".
            String ingredientValueStringBuilder = ingredient.getQuantity(areMeasurementsImperial) + " "
                    + (TextUtils.isEmpty(unit) ? "" : " " + unit) + " " + ingredient.getIngredient();
            BasketfulItemDto basketfulItem = new BasketfulItemDto(ingredientValueStringBuilder);
            YLog.debug("Basketful list item:", basketfulItem.text);
            basketfulListItems.add(basketfulItem);
        }
        return new BasketfulListDto(basketfulListItems);
    }
}
