/*
 * Converts saved shopping-list items into the same request body used for recipe ingredients. Each
 * item's quantity, unit name and description become one line of text.
 */
package com.ixlevex.android.data.feature.basketful.mapper;

import android.text.TextUtils;

import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.feature.basketful.remote.model.BasketfulItemDto;
import com.ixlevex.android.data.feature.basketful.remote.model.BasketfulListDto;
import com.ixlevex.android.data.feature.shopping.list.model.ShoppingListItem;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class ShoppingListToBasketfulMapper implements Function<List<ShoppingListItem>, BasketfulListDto> {

    @Override
    public BasketfulListDto apply(List<ShoppingListItem> shoppingListItems) {

        ArrayList<BasketfulItemDto> basketfulListItems = new ArrayList<>();

        for (ShoppingListItem ingredient : shoppingListItems) {
            String unit = ingredient.getUnitDetails().getName();
            // A missing quantity is sent as one item
            float number = ingredient.getQuantityNumber().floatValue() == 0 ? 1 : ingredient.getQuantityNumber().floatValue();
            // Whole numbers lose their fraction by comparing the float with its truncated int, so
            // 2.0 renders as "2" while 1.5 stays "1.5".
            String number_render = number == (int) number ? Integer.toString((int) number) : Float.toString(number);

            // With unit "kg" and description "rice", quantity 2 yields "2  kg rice"; an empty or
            // null unit leaves only the two spaces between the number and the description.
            String ingredientValueStringBuilder = number_render + " "
                    + (TextUtils.isEmpty(unit) ? "" : " " + unit) + " " + ingredient.getDescription();
            BasketfulItemDto basketfulItem = new BasketfulItemDto(ingredientValueStringBuilder);
            YLog.debug("Basketful list item:", basketfulItem.text);
            basketfulListItems.add(basketfulItem);
        }
        return new BasketfulListDto(basketfulListItems);
    }
}
