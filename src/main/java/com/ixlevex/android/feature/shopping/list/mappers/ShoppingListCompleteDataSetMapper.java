/*
 * Flattens headers, items and the children of one expanded item into a single display list, as an
 * RxJava Function3 that combines three lists. Headers and items are matched by position: each
 * header's size says how many consecutive entries of the item list belong to it, so both lists
 * must share the same order. Items under a collapsed header are skipped but still counted. The
 * item whose id matches parentId and whose count is above one is marked expanded and followed by
 * all child items. A blank footer item ends every non-empty result.
 */
package com.ixlevex.android.feature.shopping.list.mappers;

import android.text.TextUtils;

import com.ixlevex.android.feature.shopping.list.vm.IShoppingListItemViewModel;
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListHeaderViewModel;
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListItemViewModel;

import io.reactivex.functions.Function3;

import java.util.ArrayList;
import java.util.List;

/**
 * A custom mapper that emits {@link IShoppingListItemViewModel}
 */
public class ShoppingListCompleteDataSetMapper implements Function3<List<ShoppingListHeaderViewModel>, List<ShoppingListItemViewModel>, List<ShoppingListItemViewModel>, List<IShoppingListItemViewModel>> {

    /**
     * Id of the single item whose children get inserted; it is compared with each item's id.
     */
    private String parentId;

    public ShoppingListCompleteDataSetMapper(final String parentId) {
        this.parentId = parentId;
    }

    @Override
    public List<IShoppingListItemViewModel> apply(final List<ShoppingListHeaderViewModel> headerViewModels, final List<ShoppingListItemViewModel> shoppingListItemViewModels, final List<ShoppingListItemViewModel> childItems) {
        List<IShoppingListItemViewModel> result = new ArrayList<>();
        // A null or empty header list returns an empty result with no footer.
        if (headerViewModels == null || headerViewModels.isEmpty()) {
            return result;
        }
        int items = 0;
        for (ShoppingListHeaderViewModel headerViewModel : headerViewModels) {

            result.add(headerViewModel);
            if (headerViewModel.isExpanded()) {
                // Each header covers its own window of indices: sizes 2 and 3 give indices 0–1 and
                // 2–4. Indices past the end of the item list are skipped.
                for (int i = items; i < items + headerViewModel.getSize(); i++) {
                    if (shoppingListItemViewModels.size() > i) {
                        ShoppingListItemViewModel viewModel = shoppingListItemViewModels.get(i);
                        viewModel.shouldShowDivider.set(true);
                        viewModel.isExpanded.set(viewModel.count.get() > 1 && TextUtils.equals(viewModel.getId(), parentId));
                        result.add(shoppingListItemViewModels.get(i));
                        if (childItems != null && !childItems.isEmpty() && viewModel.isExpanded.get()) {
                            shoppingListItemViewModels.get(i).shouldShowDivider.set(false);
                            for (int j = 0; j < childItems.size(); j++) {
                                // Only the last child shows a divider, and the parent's divider
                                // was switched off above.
                                childItems.get(j).shouldShowDivider.set(j == childItems.size() - 1);
                                result.add(childItems.get(j));
                            }
                        }
                    }
                }
            }
            items += headerViewModel.getSize();
        }
        ShoppingListItemViewModel footerItem = new ShoppingListItemViewModel();
        footerItem.shouldShowDivider.set(false);
        result.add(footerItem);
        return result;
    }

}
