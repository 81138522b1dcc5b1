/*
 * Data-binding adapters that scroll a RecyclerView to a position and attach a threshold-based
 * pagination scroll listener.
 */
package com.ixlevex.android.view.binding;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.view.listener.OnPaginationScrollListener;
import com.ixlevex.android.view.listener.RecyclerPaginationScrollListener;

public class RecyclerBinding {

    @BindingAdapter("scrollToPosition")
    public static void scrollToPosition(RecyclerView recyclerView, int position) {
        // Negative positions are ignored, so -1 can mean "no scroll target".
        if (position >= 0) {
            recyclerView.scrollToPosition(position);
        }
    }

    @BindingAdapter({"scrolledListener", "listScrollThreshold"})
    public static void setScrollListener(RecyclerView view, OnPaginationScrollListener listener, int listScrollThreshold) {
        // This adds a listener rather than replacing one, so each binding run attaches another
        // pagination listener.
        view.addOnScrollListener(
                new RecyclerPaginationScrollListener(
                        listener, listScrollThreshold));
    }

    public interface OnScrollListener {
        void onScrollStateChanged(int newState);
    }
}
