/*
 * Section header contract: a title setter, item count and recipe; a header is never a child row,
 * and the expired and running-low flags default to false.
 */
package com.ixlevex.android.feature.shopping.list.vm;

import com.ixlevex.android.data.feature.recipe.model.Recipe;

public interface ShoppingListHeaderViewModel extends IShoppingListItemViewModel {

    void setTitle(String title);

    int getSize();

    Recipe getRecipe();

    @Override
    default boolean isChild() {
        return false;
    }

    default boolean isExpired() {
        return false;
    }

    default boolean isRunningLow() {
        return false;
    }
}
