/*
 * A list row placed after the pantry items, reporting the fixed id "footer" and view type 5 so the
 * list can draw it as its own kind of row.
 */
package com.ixlevex.android.feature.pantry.model;

import androidx.lifecycle.ViewModel;

import com.ixlevex.android.feature.shopping.list.vm.IShoppingListItemViewModel;

public class PantryFooterViewModel extends ViewModel implements IShoppingListItemViewModel {
    @Override
    public String getId() {
        return "footer";
    }

    @Override
    public int getViewType() {
        return 5;
    }
}
