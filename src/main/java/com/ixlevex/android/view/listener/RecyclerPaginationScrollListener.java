package com.ixlevex.android.view.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * RecyclerView scroll listener: asks for the next page when the last visible item comes within
 * the threshold of the end, reports each new page once and the scroll direction.
 */
public class RecyclerPaginationScrollListener extends RecyclerView.OnScrollListener {

    private final OnPaginationScrollListener listener;
    // items from the end at which the next page is asked for; also the page size for page counting
    private final int threshold;
    private int pageCount = 0;
    // item count at which the next page was asked for, until the list changes; else -1
    private int loadMoreItemCount = -1;

    public RecyclerPaginationScrollListener(OnPaginationScrollListener listener, int threshold) {
        this.listener = listener;
        this.threshold = threshold;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (listener == null) {
            return;
        }
        if (dy > 0) {
            listener.onScroll(PaginationScrollListener.ScrollEvent.SCROLL_DOWN);
        } else if (dy < 0) {
            listener.onScroll(PaginationScrollListener.ScrollEvent.SCROLL_UP);
        }

        final int lastVisible = findLastVisibleItemPosition(recyclerView.getLayoutManager());
        if (lastVisible < 0) {
            return;
        }
        if (threshold > 0) {
            final int currentPage = (lastVisible / threshold) + 1;
            if (currentPage > pageCount) {
                pageCount = currentPage;
                listener.onCurrentPage(currentPage);
            }
        }

        final int itemCount = recyclerView.getLayoutManager().getItemCount();
        if (itemCount != loadMoreItemCount) {
            // the list has changed since the last ask, so a later list of that size asks again
            loadMoreItemCount = -1;
        }
        if (dy > 0 && lastVisible >= itemCount - 1 - Math.max(threshold, 0)
                && itemCount != loadMoreItemCount) {
            loadMoreItemCount = itemCount;
            listener.onLoadMore();
        }
    }

    private static int findLastVisibleItemPosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int last = -1;
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        return -1;
    }
}
