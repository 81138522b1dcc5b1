/*
 * Turns shopping list items into a BasketfulListDto with one text item per entry: quantity,
 * optional unit, then description. As an RxJava Function it can be used in a map step.
 */
package com.ixlevex.android.data.feature.basketful.mapper;

import android.text.TextUtils;

import com.ixlevex.android.data.feature.basketful.remote.model.BasketfulItemDto;
import com.ixlevex.android.data.feature.basketful.remote.model.BasketfulListDto;
import com.ixlevex.android.model.ShoppingListItem;
import com.ixlevex.android.util.YLog;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class ShoppingListToBasketfullMapper implements Function<List<ShoppingListItem>, BasketfulListDto> {

    @Override
    public BasketfulListDto apply(List<ShoppingListItem> shoppingListItems) throws Exception {
        ArrayList<BasketfulItemDto> ingredients = new ArrayList<>();
        for (ShoppingListItem line : shoppingListItems) {
            // The quantity is rendered through floatValue, so whole amounts print with a decimal.
            // Quantity 2, unit "(none)" and description "eggs" give "2.0  eggs", because the
            // skipped unit still leaves both separator spaces.
            String text = line.getQuantityNumber().floatValue()
                    + " "
                    + (TextUtils.isEmpty(line.getUnit()) || line.getUnit().equalsIgnoreCase("(none)") ? "" : " " + line.getUnit())
                    + " "
                    + line.getDescription();
            BasketfulItemDto item = new BasketfulItemDto(text);
            YLog.debug("Basketful list item:", item.text);
            ingredients.add(item);
        }
        return new BasketfulListDto(ingredients);
    }

}
