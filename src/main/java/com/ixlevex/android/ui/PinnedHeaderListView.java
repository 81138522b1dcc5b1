/*
 * Keeps a header view that is not one of the list's children: it is measured in onMeasure, placed
 * at the top in onLayout and drawn over the rows in dispatchDraw. configureHeaderView asks the
 * adapter for the state of a position and sets headerViewVisible and the header's vertical offset
 * from it; onLayout calls it for the first visible position, and it is public so other code can
 * call it too.
 */
package com.ixlevex.android.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView that draws a section header pinned at its top. The adapter says, for the first visible
 * row, whether the header is gone (0), visible (1) or pushed up by the next section's header (2),
 * and fills the header for that row.
 */
public class PinnedHeaderListView extends ListView {

    /**
     * Only an adapter implementing this interface drives the header; any other adapter means the
     * header is never configured.
     */
    public interface PinnedHeaderAdapter {
        int getPinnedHeaderState(int position);

        void configurePinnedHeader(View header, int position);
    }

    private static final int PINNED_HEADER_GONE = 0;
    private static final int PINNED_HEADER_VISIBLE = 1;
    private static final int PINNED_HEADER_PUSHED_UP = 2;

    private PinnedHeaderAdapter adapter;
    private View headerView;
    private boolean headerViewVisible;
    private int headerViewWidth;
    private int headerViewHeight;

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A zero fading edge keeps the list's top fade from drawing over the header; requestLayout
     * lets onMeasure measure the new header.
     */
    public void setPinnedHeaderView(View view) {
        headerView = view;
        if (headerView != null) {
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // With a non-implementing adapter the field stays null, and configureHeaderView returns
        // without touching headerViewVisible.
        this.adapter = adapter instanceof PinnedHeaderAdapter ? (PinnedHeaderAdapter) adapter : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            // The header is measured with the list's own specs, and its size is cached for the
            // layout calls in onLayout and configureHeaderView.
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            headerViewWidth = headerView.getMeasuredWidth();
            headerViewHeight = headerView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (headerView != null) {
            headerView.layout(0, 0, headerViewWidth, headerViewHeight);
            // Checks the header against the first visible row after every layout pass.
            configureHeaderView(getFirstVisiblePosition());
        }
    }

    public void configureHeaderView(int position) {
        // Without a header or a PinnedHeaderAdapter, visibility and position stay as they were.
        if (headerView == null || adapter == null) {
            return;
        }

        // A state other than 0, 1 or 2 matches no case and changes nothing.
        switch (adapter.getPinnedHeaderState(position)) {
            case PINNED_HEADER_GONE:
                headerViewVisible = false;
                break;

            case PINNED_HEADER_VISIBLE:
                adapter.configurePinnedHeader(headerView, position);
                // The header is laid out again only when an earlier push-up moved it off the top.
                if (headerView.getTop() != 0) {
                    headerView.layout(0, 0, headerViewWidth, headerViewHeight);
                }
                headerViewVisible = true;
                break;

            case PINNED_HEADER_PUSHED_UP:
                // The last row of a section pushes the header up as it scrolls out.
                View firstView = getChildAt(0);
                int y = 0;
                // With a 40 px header and the first row's bottom at 25 px, y is -15, so 15 px of
                // the header sit above the list top; a bottom at 40 px or more keeps y at 0.
                if (firstView != null && firstView.getBottom() < headerViewHeight) {
                    y = firstView.getBottom() - headerViewHeight;
                }
                adapter.configurePinnedHeader(headerView, position);
                if (headerView.getTop() != y) {
                    headerView.layout(0, y, headerViewWidth, headerViewHeight + y);
                }
                headerViewVisible = true;
                break;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The header is drawn after the rows so it covers them.
        super.dispatchDraw(canvas);
        if (headerViewVisible) {
            // The header is not a child of the list; make it drawable whatever visibility it was given.
            headerView.setVisibility(View.VISIBLE);
            drawChild(canvas, headerView, getDrawingTime());
        }
    }
}
