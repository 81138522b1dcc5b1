package com.ixlevex.android.feature.shopping.list.vm;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.ixlevex.android.data.ShoppingItemsRepo;
import com.ixlevex.android.feature.shopping.list.listeners.UpdateDataListener;
import com.ixlevex.android.model.ShoppingListItem;

/**
 * Child row of an expandable shopping list group. The adapter fills it from a ShoppingListItem
 * and sets the row background by position.
 */
public class ShoppingListChildItemViewModel extends ShoppingListItemViewModel {

    public final ObservableBoolean animateCheckBox = new ObservableBoolean();
    public final ObservableInt recipeDescriptionTextColor = new ObservableInt();
    public final ObservableInt rowBg = new ObservableInt();

    public ShoppingListItem item;

    private final ShoppingItemsRepo shoppingItemsRepo;
    private UpdateDataListener updateDataListener;

    public ShoppingListChildItemViewModel(ObservableBoolean isListEnabled, ShoppingItemsRepo shoppingItemsRepo) {
        super(isListEnabled, null, null, null);
        this.shoppingItemsRepo = shoppingItemsRepo;
        isChildType.set(true);
    }

    public void setUpdateDataListener(UpdateDataListener updateDataListener) {
        this.updateDataListener = updateDataListener;
    }

    /**
     * Even positions get the first colour, odd positions the second.
     */
    public void setRowPositionBg(int position, int evenColorRes, int oddColorRes) {
        rowBg.set(position % 2 == 0 ? evenColorRes : oddColorRes);
    }

    @Override
    public String getId() {
        return item == null ? null : item.getShoppingListItemId();
    }
}
