/*
 * Reports pagination progress for a RecyclerView. On each scroll it finds the page of the last
 * visible item and reports each new highest page once. It also asks for more data whenever the
 * user scrolls down while already at the bottom. The caller supplies the page size used for this
 * arithmetic.
 */
package com.ixlevex.android.feature.ingredientrecognition.view.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecipeScrollListener extends RecyclerView.OnScrollListener {

  // number of items per page
  private final int pageSize;
  private final OnPaginationScrollListener listener;
  /**
   * Highest page reported so far. It never decreases, so scrolling back up reports nothing.
   */
  private int pageCount = 0;

  public interface OnPaginationScrollListener {
    void onLoadMore();

    void onCurrentPage(int page);
  }

  public RecipeScrollListener(OnPaginationScrollListener listener, int pageSize) {
    this.pageSize = pageSize;
    this.listener = listener;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);

    if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
      // track the current page
      final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
      // Page tracking starts only once the first visible position is past 1, so the top of the
      // list reports no page.
      if (linearLayoutManager.findFirstVisibleItemPosition() > 1) {
        // With a pageSize of 20 and a last visible position of 45, 45 / 20 gives 2, so page 3 is
        // reported. A pageSize of zero would make this division throw.
        final int currentPage = (linearLayoutManager.findLastVisibleItemPosition() / pageSize) + 1;
        if (currentPage > pageCount) {
          pageCount = currentPage;
          listener.onCurrentPage(currentPage);
        }
      }
    }

    // loading a new page
    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
      listener.onLoadMore();
    }
  }
}
