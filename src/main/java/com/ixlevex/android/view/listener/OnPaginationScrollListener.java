package com.ixlevex.android.view.listener;

/**
 * Told by the pagination scroll listeners when a list nears its end, which page is on screen and
 * which way it scrolls. Only onLoadMore must be implemented.
 */
public interface OnPaginationScrollListener {
    void onLoadMore();

    default void onCurrentPage(int page) {
    }

    default void onScroll(PaginationScrollListener.ScrollEvent scrollEvent) {
    }
}
