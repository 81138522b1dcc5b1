/*
 * Adds spacing around items in a RecyclerView that uses a LinearLayoutManager. The first item gets
 * the outer space before it, every other item gets the inner space before it, and the last item
 * also gets the outer space after it. Spacing goes on top and bottom for vertical lists and on
 * left and right for horizontal ones.
 */
package com.ixlevex.android.util;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpaceInnerDimension;
    private final int mSpaceOuterDimension;

    public DividerItemDecoration(int spaceInnerDimension, int spaceOuterDimension) {
        mSpaceInnerDimension = spaceInnerDimension;
        mSpaceOuterDimension = spaceOuterDimension;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //Add middle items spacing between the items
        if (parent.getChildAdapterPosition(view) == 0) {
            if(getOrientation(parent) == LinearLayoutManager.VERTICAL) {
                outRect.top = mSpaceOuterDimension;
            } else {
                outRect.left = mSpaceOuterDimension;
            }
        } else {
            if(getOrientation(parent) == LinearLayoutManager.VERTICAL) {
                outRect.top = mSpaceInnerDimension;
            } else {
                outRect.left = mSpaceInnerDimension;
            }
        }

        //Add the space in the bottom
        if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
            // With a single item, position 0 is also the last position, so that item gets the
            // outer space on both sides.
            if(getOrientation(parent) == LinearLayoutManager.VERTICAL) {
                outRect.bottom = mSpaceOuterDimension;
            } else {
                outRect.right = mSpaceOuterDimension;
            }
        }
    }

    private int getOrientation(RecyclerView parent) {
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            return layoutManager.getOrientation();
        }
        // With any other layout manager, every offset calculation throws.
        throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.");
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
