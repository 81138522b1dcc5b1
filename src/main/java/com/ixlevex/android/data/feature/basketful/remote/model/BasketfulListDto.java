/*
 * Request body wrapping the item list; the constructor stores the given list itself, so later
 * changes to that list show through.
 */
package com.ixlevex.android.data.feature.basketful.remote.model;

import java.io.Serializable;
import java.util.ArrayList;

public class BasketfulListDto implements Serializable {
    public final ArrayList<BasketfulItemDto> listItems;

    public BasketfulListDto(ArrayList<BasketfulItemDto> listItems) {
        this.listItems = listItems;
    }
}
