/*
 * Data-binding adapters that attach pagination scrolling and root-view clicks to grid views from
 * layout attributes.
 */
package com.ixlevex.android.feature.search.binding;

import android.widget.GridView;

import androidx.databinding.BindingAdapter;

import com.ixlevex.android.ui.LockableGridView;
import com.ixlevex.android.view.listener.OnPaginationScrollListener;
import com.ixlevex.android.view.listener.PaginationScrollListener;

public class SearchGridBinding {

    @BindingAdapter("setOnScrollListener")
    public static void setDietDislikedItems(GridView gridView, OnPaginationScrollListener listener) {
        // Each binding wraps the callback in a new PaginationScrollListener, which replaces any
        // scroll listener set before.
        PaginationScrollListener scrollListener = new PaginationScrollListener(listener);
        gridView.setOnScrollListener(scrollListener);
    }

    @BindingAdapter("setOnRootViewClickListener")
    public static void setRootViewClickListener (GridView gridView, LockableGridView.OnRootViewClickListener listener) {
        // The bound view must be a LockableGridView, because the cast throws ClassCastException
        // for any other GridView.
        LockableGridView grid = (LockableGridView) gridView;
        grid.setOnRootViewClickListener(listener);
    }
}
