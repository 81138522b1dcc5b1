package com.ixlevex.android.view.listener;

import android.widget.AbsListView;

/**
 * Scroll listener for list and grid views: asks for the next page when the last item shows and
 * reports the scroll direction.
 */
public class PaginationScrollListener implements AbsListView.OnScrollListener {

    public enum ScrollEvent {
        SCROLL_UP,
        SCROLL_DOWN
    }

    private final OnPaginationScrollListener listener;
    private int lastFirstVisibleItem = 0;
    private int lastTotalItemCount = 0;

    public PaginationScrollListener(OnPaginationScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (listener == null) {
            return;
        }
        if (firstVisibleItem > lastFirstVisibleItem) {
            listener.onScroll(ScrollEvent.SCROLL_DOWN);
        } else if (firstVisibleItem < lastFirstVisibleItem) {
            listener.onScroll(ScrollEvent.SCROLL_UP);
        }
        lastFirstVisibleItem = firstVisibleItem;

        // Asks once per list size, so a page is not requested again while it loads.
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                && totalItemCount != lastTotalItemCount) {
            lastTotalItemCount = totalItemCount;
            listener.onLoadMore();
        }
    }
}
