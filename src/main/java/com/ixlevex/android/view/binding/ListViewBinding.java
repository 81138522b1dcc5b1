/*
 * Binds a pagination callback to a ListView by wrapping it in a scroll listener; each run replaces
 * the view's single scroll listener.
 */
package com.ixlevex.android.view.binding;

import android.widget.ListView;

import androidx.databinding.BindingAdapter;

import com.ixlevex.android.view.listener.OnPaginationScrollListener;
import com.ixlevex.android.view.listener.PaginationScrollListener;

public class ListViewBinding {

    @BindingAdapter("scrolledListener")
    public static void setScrollListener(ListView view, OnPaginationScrollListener listener) {
        view.setOnScrollListener(new PaginationScrollListener(listener));
    }
}
