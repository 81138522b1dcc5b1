/*
 * Binds a pagination callback to a GridView by wrapping it in a scroll listener; each run replaces
 * the view's single scroll listener.
 */
package com.ixlevex.android.view.binding;

import android.widget.GridView;

import androidx.databinding.BindingAdapter;

import com.ixlevex.android.view.listener.OnPaginationScrollListener;
import com.ixlevex.android.view.listener.PaginationScrollListener;

public class GridBinding {

    @BindingAdapter("scrolledListener")
    public static void setScrollListener(GridView view, OnPaginationScrollListener listener) {
        view.setOnScrollListener(new PaginationScrollListener(listener));
    }
}
