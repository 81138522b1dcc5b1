/*
 * Shows a sticky header for the shopping list by putting a header binding into a container view
 * next to the RecyclerView, instead of painting on the canvas. On each draw pass it asks the
 * StickyHeaderInterface for the header that governs the top visible row. It then inflates or
 * reuses that header, binds it and measures it. Finally it either pins the container at the top or
 * shifts it up as the next header row reaches its bottom edge. The binding and its measured height
 * persist between passes, and setStickyHeaderListener must be called before drawing because
 * onDrawOver calls the listener directly.
 */
package com.ixlevex.android.adapters;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;

public class ShoppingListHeaderItemDecoration extends RecyclerView.ItemDecoration {

    private ViewGroup headerContainer;
    private int stickyHeaderHeight;
    private ViewDataBinding currentBinding;

    public interface StickyHeaderInterface {
        int getHeaderPositionForItem(int itemPosition);
        void bindHeaderData(ViewDataBinding binding, int headerPosition);
        @Nullable
        ViewDataBinding getHeaderBinding(int headerPosition, ViewGroup container);
        boolean isHeader(int itemPosition);
        boolean forceHeaderRefresh();
    }

    private StickyHeaderInterface mListener;

    public ShoppingListHeaderItemDecoration(RecyclerView recyclerView) {
        // The RecyclerView must already have a parent that contains a view with the id
        // header_container.
        headerContainer = ((ViewGroup) recyclerView.getParent()).findViewById(R.id.header_container);
    }

    public void setStickyHeaderListener(StickyHeaderInterface listener) {
        // Dropping the cached binding makes the next draw inflate a header through the new
        // listener.
        currentBinding = null;
        this.mListener = listener;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager == null) return;
        // The first laid-out child is the topmost visible row, and its governing header is the one
        // to show.
        final View headerView = layoutManager.getChildAt(0);

        if(headerView == null) return;

        int topItemPosition = parent.getChildAdapterPosition(headerView);
        if(topItemPosition == ListView.INVALID_POSITION) return;

        int headerPosition = mListener.getHeaderPositionForItem(topItemPosition);
        if(headerPosition == ListView.INVALID_POSITION ) return;

        createHeaderViewForItem(headerPosition, parent);
        if (currentBinding == null) return;
        fixLayoutSize((ViewGroup) parent, currentBinding.getRoot());

        // The row overlapping the sticky header's bottom edge decides the layout. A header there
        // pushes the sticky header up; any other row keeps it pinned.
        View childInContact = getChildInContact(parent, currentBinding.getRoot().getBottom());

        if(childInContact == null) return;

        if (mListener.isHeader(parent.getChildAdapterPosition(childInContact))) {
            moveHeader(childInContact);
        } else {
            drawHeader();
        }
    }

    private void createHeaderViewForItem(int headerPosition, @NonNull RecyclerView parent) {
        // Read before the null check, so the adapter's one-shot flag is consumed on every draw,
        // even when a binding must be created anyway.
        boolean forceRefresh = mListener.forceHeaderRefresh();
        if(currentBinding == null || forceRefresh) {
            currentBinding = mListener.getHeaderBinding(headerPosition, parent);
            // Old header views are removed even when no new binding is returned, which leaves the
            // container empty.
            headerContainer.removeAllViews();
            if (currentBinding == null) return;
            headerContainer.addView(currentBinding.getRoot());
        }
        // Runs on every draw, so a reused binding always shows the data of the current header
        // position.
        mListener.bindHeaderData(currentBinding, headerPosition);
    }

    private void drawHeader() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)headerContainer.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        // Clears any offset left by moveHeader and sizes the container to the last measured header
        // height.
        layoutParams.height = stickyHeaderHeight;
        headerContainer.setLayoutParams(layoutParams);
    }

    private void moveHeader(View nextHeader) {
        // Places the container's bottom at the top of the incoming header. For example, a stored
        // height of 60 with the next header's top at 40 gives a margin of -20, which slides the
        // sticky header 20 px up.
        int marginTopParam = nextHeader.getTop() - stickyHeaderHeight;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)headerContainer.getLayoutParams();
        layoutParams.setMargins(0, marginTopParam, 0, 0);
        headerContainer.setLayoutParams(layoutParams);
    }

    /**
     * Returns the first child whose vertical bounds contain the given contact point.
     */
    private View getChildInContact(RecyclerView parent, int contactPoint) {
        View childInContact = null;
        // The top is inclusive and the bottom exclusive. With contact point 50, a child spanning
        // 0–50 is skipped and one spanning 50–120 is chosen; the result is null when no child
        // covers the point.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if(child.getBottom() > contactPoint) {
                if(child.getTop() <= contactPoint) {
                    childInContact = child;
                    break;
                }
            }
        }
        return childInContact;
    }

    /**
     * Properly measures and layouts the top sticky header.
     */
    private void fixLayoutSize(ViewGroup parent, View view) {

        // The header lives outside RecyclerView layout, so it is measured by hand. It gets exactly
        // the parent's width and an unconstrained height, less the parent's padding.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                parent.getPaddingLeft() + parent.getPaddingRight(),
                view.getLayoutParams() == null ? 0 : view.getLayoutParams().width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                parent.getPaddingTop() + parent.getPaddingBottom(),
                view.getLayoutParams() == null ? 0 : view.getLayoutParams().height);

        view.measure(childWidthSpec, childHeightSpec);
        // The stored height is two pixels more than the measured height, and it is the value that
        // drawHeader and moveHeader apply.
        stickyHeaderHeight = view.getMeasuredHeight() + 2;
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    public void clearHeader() {
        // Restores the container to match-parent width and wrap-content height, empties it and
        // drops the listener. setStickyHeaderListener must be called again before the next draw.
        ViewGroup.LayoutParams layoutParams = headerContainer.getLayoutParams();
        layoutParams.width = -1;
        layoutParams.height = -2;
        headerContainer.setLayoutParams(layoutParams);
        headerContainer.removeAllViews();
        mListener = null;
    }
}
