/*
 * Immutable holder pairing an item id with a child flag and a count, all fixed when constructed.
 */
package com.ixlevex.android.feature.shopping.list;

public class ShoppingListItemModel {


    public final String id;
    public final boolean isChild;
    public final int count;


    public ShoppingListItemModel(final String id, final boolean isChild, final int count) {
        this.id = id;
        this.isChild = isChild;
        this.count = count;
    }
}
