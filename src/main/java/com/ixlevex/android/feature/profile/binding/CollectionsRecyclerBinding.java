/*
 * Data-binding adapters that fill a RecyclerView with collection items. On the first binding they
 * create a CollectionsAdapter with a LinearLayoutManager; later bindings reuse that adapter and
 * only push new items. The two overloads differ only in whether a swipe listener is handed to the
 * adapter or null is used.
 */
package com.ixlevex.android.feature.profile.binding;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.feature.profile.adapter.CollectionsAdapter;
import com.ixlevex.android.feature.profile.listener.OnCollectionSelected;
import com.ixlevex.android.feature.profile.model.CollectionItemUi;
import com.ixlevex.android.view.SwipeLayout;

import java.util.List;

public class CollectionsRecyclerBinding {

    /**
     * Data binding uses this three-attribute overload when the layout also sets swipe_listener;
     * otherwise it uses the two-attribute one below.
     */
    @BindingAdapter(value = {"collection_items", "collection_selected_listener", "swipe_listener"})
    public static void setCollectionItems(RecyclerView view, List<CollectionItemUi> items, OnCollectionSelected listener, SwipeLayout.SwipeListener swipeListener) {
        // Assumes any adapter already on the view is a CollectionsAdapter; any other adapter type
        // makes this cast throw.
        CollectionsAdapter adapter = (CollectionsAdapter) view.getAdapter();

        // Listeners are read only here, on first creation, so a later binding with different
        // listeners keeps the original ones.
        if (adapter == null) {
            adapter = new CollectionsAdapter(listener, swipeListener);
            view.setLayoutManager(new LinearLayoutManager(view.getContext()));
            view.setAdapter(adapter);
        }

        adapter.setItems(items);
    }

    @BindingAdapter(value = {"collection_items", "collection_selected_listener"})
    public static void setCollectionItems(RecyclerView view, List<CollectionItemUi> items, OnCollectionSelected listener) {
        CollectionsAdapter adapter = (CollectionsAdapter) view.getAdapter();

        if (adapter == null) {
            adapter = new CollectionsAdapter(listener, null);
            view.setLayoutManager(new LinearLayoutManager(view.getContext()));
            view.setAdapter(adapter);
        }

        adapter.setItems(items);
    }
}
