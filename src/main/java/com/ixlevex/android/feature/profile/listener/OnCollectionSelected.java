/*
 * Callback for collection list items that also receives swipe events; only selection must be
 * implemented, since delete defaults to doing nothing and hasItemSwiped defaults to false.
 */
package com.ixlevex.android.feature.profile.listener;

import com.ixlevex.android.feature.profile.model.CollectionItemUi;
import com.ixlevex.android.view.binding.SwipeLayoutBinding;

public interface OnCollectionSelected extends SwipeLayoutBinding.OnSwipeItemListener {

    void onItemSelected(CollectionItemUi collectionItemUi);

    default void onDeleteItemSelected(CollectionItemUi collectionItemUi) {
    }

    default boolean hasItemSwiped() {
        return false;
    }
}
