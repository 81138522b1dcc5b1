/*
 * Static binding helpers for the recipe grid RecyclerView. They push new items into its existing
 * adapter and rebuild its scroll listeners for ad impression checks, video autoplay choice and
 * pagination. They also block item touches while the list refreshes and report taps on empty
 * space. Both nested scroll listeners remember the last position they acted on, fire only when it
 * changes, and cast the layout manager to LinearLayoutManager.
 */
package com.ixlevex.android.feature.recipeslist.binding;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.analytics.CheckAdImpression;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.feature.recipeslist.adapter.RecipeGridViewAdapter;
import com.ixlevex.android.feature.recipeslist.listener.RecipeListRefreshListener;
import com.ixlevex.android.feature.recipeslist.model.RecipeItemTypeUI;
import com.ixlevex.android.view.listener.OnPaginationScrollListener;
import com.ixlevex.android.view.listener.RecyclerPaginationScrollListener;

import java.util.List;

public class RecipeListBinding {
    private static final String TAG = "RecipeListBinding";

    /**
     * Does nothing until an adapter is set, so items that arrive earlier are dropped. The adapter
     * must be a RecipeGridViewAdapter or the cast throws.
     */
    public static void setRecipeList(RecyclerView view, List<RecipeItemTypeUI> items) {
        if (view.getAdapter() != null) {
            ((RecipeGridViewAdapter)view.getAdapter()).setRecipes(items);
        }
    }

    public static void setScrollListeners(RecyclerView view, boolean checkAdImpression,
                                          ChosenVideoListener listener, boolean autoplay,
                                          OnPaginationScrollListener loadingListener, int paginationSize) {
        // Clearing first means repeated calls replace listeners instead of doubling them. They are
        // added in this order: ad check, video, then pagination, and pagination is added on every
        // call.
        view.clearOnScrollListeners();

        if (checkAdImpression) {
            view.addOnScrollListener(new CheckAdImpressionListener());
        }

        if (autoplay) {
            view.addOnScrollListener(new VideoStatesListener(listener));
        }

        view.addOnScrollListener(new RecyclerPaginationScrollListener(loadingListener, paginationSize));
    }

    public static void disableTouchWhileLoading(RecyclerView recyclerView, RecipeListRefreshListener recipeListRefreshListener) {
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // While refreshing this returns true, so child item views get no touches and the
                // events go to onTouchEvent, which ignores them. Once refreshing ends, touches
                // reach the items again.
                return recipeListRefreshListener.isListRefreshing();
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
    }

    /**
     * Replaces any existing OnTouchListener on the RecyclerView. A down event with no child under
     * its coordinates, for example in padding or below the last row, fires the callback.
     */
    public static void setOnNoItemClickListener(RecyclerView recyclerView, RecipeListBinding.OnNoItemClickListener onNoItemClickListener) {
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    View viewUnder = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                    if (viewUnder == null) {
                        onNoItemClickListener.onNoItemClick();
                    }
                }

                // Returning false leaves the event unconsumed, so scrolling and item clicks still
                // work even after the callback fires.
                return false;
            }
        });
    }

    /**
     * Tells the listener which item is first completely visible once a drag or fling is released,
     * which drives autoplay.
     */
    static class VideoStatesListener extends RecyclerView.OnScrollListener {
        /**
         * Starts at -1, the layout manager's no-position value, so the first real position always
         * counts as a change.
         */
        private int firstVisibleItem = -1;
        private final ChosenVideoListener listener;

        VideoStatesListener(ChosenVideoListener listener) {
            this.listener = listener;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // SCROLL_STATE_IDLE -> finger is lifted and recyclerView scrolled to one of the item
            // SCROLL_STATE_SETTLING -> finger is lifted and recyclerView is still scrolling
            if(newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                checkVideoState(recyclerView);
            }
        }

        private void checkVideoState(RecyclerView recyclerView) {
            // Works for LinearLayoutManager and its subclasses; any other layout manager makes
            // this cast throw.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (null != layoutManager) {
                int firstCompletelyVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
                // Skips when no item is fully visible (-1) or the same item is still first. For
                // example, SETTLING and then IDLE with item 3 first notifies only once.
                if (-1 != firstCompletelyVisibleItem && firstVisibleItem != firstCompletelyVisibleItem) {
                    firstVisibleItem = firstCompletelyVisibleItem;
                    YLog.debug(TAG, "setCurrentChosenItem: " + firstCompletelyVisibleItem);

                    listener.setCurrentChosenItem(firstCompletelyVisibleItem);
                }
            }
        }
    }

    /**
     * Asks the adapter to check ad impressions each time scrolling stops with a new first visible
     * position.
     */
    static class CheckAdImpressionListener extends RecyclerView.OnScrollListener {
        private int lastCheckedAdPosition = -1;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            YLog.verbose(TAG, "onScrollStateChanged - newState "+newState);

            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Only the idle state counts, and only for adapters implementing CheckAdImpression.
            // The position is remembered only when all of these hold.
            if (null != layoutManager && recyclerView.getAdapter() != null &&
                    recyclerView.getAdapter() instanceof CheckAdImpression && RecyclerView.SCROLL_STATE_IDLE == newState) {
                // Uses the first partly visible item, unlike the video listener. Stopping twice
                // with item 7 first triggers one check.
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                if(lastCheckedAdPosition != firstVisibleItem) {
                    lastCheckedAdPosition = firstVisibleItem;
                    ((CheckAdImpression) recyclerView.getAdapter()).checkAdImpression();
                }
            }
        }
    }

    public interface ChosenVideoListener {
        void setCurrentChosenItem(int itemPosition);
    }

    public interface OnNoItemClickListener {
        void onNoItemClick();
    }
}
