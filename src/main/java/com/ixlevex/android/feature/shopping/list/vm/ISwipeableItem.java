/*
 * Contract for an item with a string id whose swipe layout can be opened or closed.
 */
package com.ixlevex.android.feature.shopping.list.vm;

public interface ISwipeableItem {
    void closeSwipeLayout(boolean withEndAnimation, boolean withAnimation);

    void openSwipeLayout();

    String getId();
}
