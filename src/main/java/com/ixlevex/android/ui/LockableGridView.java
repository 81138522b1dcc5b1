/*
 * A grid view whose column count is fixed from device state and whose scrolling can be switched
 * off. It also turns raw scroll and touch callbacks into higher-level events. init picks the
 * columns and installs one internal scroll listener through the base class; the public
 * setOnScrollListener only stores a delegate that this internal listener forwards to. On each
 * scroll the internal listener may ask a tracking adapter to check ad impressions, and it reports
 * up or down direction. onOverScrolled reports hitting the top or bottom, and a touch that lands
 * on no item reports a root-view click.
 */
package com.ixlevex.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;

import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.adapters.CustomCursorTrackingAdapter;
import com.ixlevex.android.data.AppStateProvider;

public class LockableGridView extends GridView {

    private OnRootViewClickListener onRootViewClickListener;
    private OnDetectScrollListener onDetectScrollListener;
    private OnOverScrollListener onOverScrollListener;
    private OnScrollListener onScrollListener;
    private boolean extraAdImpressionChecksAreValid = true;
    /**
     * Mirrors the value passed to setNumColumns so that getColumnsCount can return it.
     */
    private int numColumns;

    /**
     * Cleared by setIsGridViewVisible(false). While it is false, ad impression checks are skipped
     * and the same-items flag is forced to false.
     */
    private boolean isGridViewVisible = true;

    /**
     * When false, ACTION_DOWN and ACTION_MOVE are not passed to the base class and interception is
     * refused, so the grid neither scrolls nor takes touches from its children.
     */
    private boolean mScrollable = true;

    public LockableGridView(Context context) {
        super(context);
        init();
    }

    public LockableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LockableGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    public void setNumColumns(int columns) {
        super.setNumColumns(columns);
        this.numColumns = columns;
    }

    public int getColumnsCount() {
        return numColumns;
    }

    public void setScrollingEnabled(boolean scrollable) {
        mScrollable = scrollable;
    }

    public void setOnRootViewClickListener(OnRootViewClickListener onRootViewClickListener) {
        this.onRootViewClickListener = onRootViewClickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // INVALID_POSITION means the touch fell on empty space rather than on an item; the
                // root-view callback fires for that even while scrolling is locked.
                int pos = pointToPosition((int) ev.getX(), (int) ev.getY());
                if (pos == INVALID_POSITION && onRootViewClickListener != null) {
                    onRootViewClickListener.onRootViewClick();
                }
                // With scrolling locked this returns false, reporting the down event as unhandled.
                // Other actions such as ACTION_UP still reach the base class through the default
                // branch.
                return mScrollable ? super.onTouchEvent(ev) : mScrollable;
            }
            case MotionEvent.ACTION_MOVE:
                return mScrollable ? super.onTouchEvent(ev) : mScrollable;
            default:
                return super.onTouchEvent(ev);
        }

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !mScrollable ? false : super.onInterceptTouchEvent(ev);
    }

    /**
     * Interface definition for a callback to be invoked when activity root view is clicked
     */
    public interface OnRootViewClickListener {

        void onRootViewClick();
    }

    public int getLastVisibleRow() {
        // No adapter, or a last visible position of 0, both yield row 0.
        if (getAdapter() == null || getLastVisiblePosition() == 0) {
            return 0;
        }
        // The row is zero-based: a last visible position of 7 with 3 columns gives floor(7 / 3) =
        // 2.
        return (int) Math.floor(((double) getLastVisiblePosition()) / getNumColumns());
    }

    private void init() {
        AppStateProvider stateProvider = IxlevexApp.getProvider().provideAppState();
        boolean isTablet = stateProvider.isTablet();
        boolean isLandscape = stateProvider.isLandscape();

        // Tablets get 3 columns in landscape and 2 in portrait, and anything else gets 1.
        // setNumColumns is the override, so numColumns is recorded too.
        if (isTablet) {
            setNumColumns(isLandscape ? 3 : 2);
        } else {
            setNumColumns(1);
        }
        setListeners();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Scrolling listeners
    ///////////////////////////////////////////////////////////////////////////

    private void setListeners() {
        // Installed on super because this class's setOnScrollListener only stores the delegate;
        // calling it here would register nothing with the base view.
        super.setOnScrollListener(new AbsListView.OnScrollListener() {

            // -1 marks that onScroll has not run yet, so the first call never computes
            // sameItemsVisible.
            private int currentFirstVisibleItem = -1, currentVisibleItemCount = -1;

            private int oldFirstVisibleItem, oldTop;
            private boolean sameItemsVisible;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (onScrollListener != null) {
                    onScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (onScrollListener != null) {
                    onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }

                // sameItemsVisible was set at the end of the previous call. The check is therefore
                // skipped on a call that follows one whose first item and count matched the call
                // before it. For windows (4,6), (4,6), (4,6), the first two calls run the check
                // and the third skips it.
                if (!sameItemsVisible && isGridViewVisible && extraAdImpressionChecksAreValid
                        && getAdapter() instanceof CustomCursorTrackingAdapter) {
                    CustomCursorTrackingAdapter adapter = (CustomCursorTrackingAdapter) getAdapter();
                    adapter.checkAdImpression();
                }

                if (onDetectScrollListener != null) {
                    onDetectedListScroll(view, firstVisibleItem);
                }

                if (this.currentFirstVisibleItem != -1) {
                    // Without an adapter the flag keeps its previous value.
                    if (getAdapter() != null) {
                        sameItemsVisible = isGridViewVisible
                                && this.currentFirstVisibleItem == firstVisibleItem
                                && this.currentVisibleItemCount == visibleItemCount;
                    }
                }

                this.currentFirstVisibleItem = firstVisibleItem;
                this.currentVisibleItemCount = visibleItemCount;
            }

            private void onDetectedListScroll(AbsListView absListView, int firstVisibleItem) {
                View view = absListView.getChildAt(0);
                int top = (view == null) ? 0 : view.getTop();

                // With the same first item, direction comes from that item's top edge. A larger
                // top than last time means the content moved down, which is reported as up
                // scrolling; an equal top reports nothing.
                if (firstVisibleItem == oldFirstVisibleItem) {
                    if (top > oldTop) {
                        onDetectScrollListener.onUpScrolling();
                    } else if (top < oldTop) {
                        onDetectScrollListener.onDownScrolling();
                    }
                } else {
                    // When the first item changes, a lower index means up scrolling and a higher
                    // one means down. Both old values start at 0 before the first call.
                    if (firstVisibleItem < oldFirstVisibleItem) {
                        onDetectScrollListener.onUpScrolling();
                    } else {
                        onDetectScrollListener.onDownScrolling();
                    }
                }

                oldTop = top;
                oldFirstVisibleItem = firstVisibleItem;
            }
        });
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);

        if (onOverScrollListener != null) {
            // Only vertical clamping is reported. A clamp at scrollY <= 0 with position 0 first
            // counts as the top; any other vertical clamp, including scrollY <= 0 away from
            // position 0, counts as the bottom.
            if (clampedY) {
                if (scrollY <= 0 && getFirstVisiblePosition() == 0) {
                    onOverScrollListener.onOverScrollTop();
                } else {
                    onOverScrollListener.onOverScrollBottom();
                }
            }
        }
    }

    @Override
    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public OnScrollListener getOnScrollListener() {
        return onScrollListener;
    }

    public void setOnDetectScrollListener(OnDetectScrollListener onDetectScrollListener) {
        this.onDetectScrollListener = onDetectScrollListener;
    }

    public interface OnDetectScrollListener {

        void onUpScrolling();

        void onDownScrolling();
    }

    public void setExtraAdImpressionChecksAreValid(boolean extraAdImpressionChecksAreValid) {
        this.extraAdImpressionChecksAreValid = extraAdImpressionChecksAreValid;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Listener for the scroll view when it scrolled over top or bottom
    ///////////////////////////////////////////////////////////////////////////
    public void setOnOverScrollListener(OnOverScrollListener onOverScrollListener) {
        this.onOverScrollListener = onOverScrollListener;
    }

    public interface OnOverScrollListener {

        void onOverScrollTop();

        void onOverScrollBottom();
    }

    public void setIsGridViewVisible(boolean isGridViewVisible) {
        this.isGridViewVisible = isGridViewVisible;
    }
}
