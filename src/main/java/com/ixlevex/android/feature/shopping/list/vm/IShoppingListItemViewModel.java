/*
 * Common contract for shopping list rows; the defaults describe a plain, collapsed, top-level row
 * that headers and children override.
 */
package com.ixlevex.android.feature.shopping.list.vm;

public interface IShoppingListItemViewModel {

    default boolean isHeader() {
        return false;
    }

    default boolean isExpanded() {
        return false;
    }

    String getId();

    int getViewType();

    default boolean isChild() {
        return false;
    }
}
