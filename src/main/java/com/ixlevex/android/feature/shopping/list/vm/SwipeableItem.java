/*
 * A row that can flip its swipe state and is known by id.
 */
package com.ixlevex.android.feature.shopping.list.vm;

public interface SwipeableItem {
    void toggleSwipe();

    String getId();
}
