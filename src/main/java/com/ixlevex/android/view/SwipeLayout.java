/*
 * Uses a ViewDragHelper to drag the surface sideways between the padding edge (closed) and one
 * behind-view width toward the drag edge (open). After every move, layoutBottomView places the
 * behind view for the show mode. The helper's callback clamps each drag and, on release, settles
 * the surface open or closed, with computeScroll driving each frame. Each move ends in
 * dispatchSwipeEvent, which compares the status with lastStatus to fire start, update, open and
 * close events.
 */
package com.ixlevex.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Row that slides its front view (the last child) sideways to show the view behind it (the first
 * child). Listeners hear when it starts and ends opening or closing.
 */
public class SwipeLayout extends FrameLayout {

    public enum DragEdge {
        Left,
        Right
    }

    public enum ShowMode {
        LayDown,
        PullOut
    }

    public enum Status {
        Middle,
        Open,
        Close
    }

    public interface SwipeListener {
        default void onStartOpen(SwipeLayout layout) {
        }

        default void onOpen(SwipeLayout layout) {
        }

        default void onStartClose(SwipeLayout layout) {
        }

        default void onClose(SwipeLayout layout) {
        }

        default void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
        }

        default void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
        }
    }

    /**
     * The dispatch code loops over copies of this list, so a listener may add or remove listeners
     * from inside a callback.
     */
    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private final ViewDragHelper dragHelper;
    private DragEdge dragEdge = DragEdge.Right;
    private ShowMode showMode = ShowMode.PullOut;
    private boolean swipeEnabled = true;
    private boolean rightSwipeEnabled = true;
    /**
     * Holds the status seen at the last dispatch; it drives the transition events and tells
     * onLayout whether to keep the surface offset.
     */
    private Status lastStatus = Status.Close;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The callback field's initializer runs before this constructor body, so it is already set
        // here.
        dragHelper = ViewDragHelper.create(this, dragCallback);
    }

    public void addSwipeListener(SwipeListener listener) {
        if (listener != null) {
            swipeListeners.add(listener);
        }
    }

    public void removeAllSwipeListener() {
        swipeListeners.clear();
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    public void setRightSwipeEnabled(boolean rightSwipeEnabled) {
        this.rightSwipeEnabled = rightSwipeEnabled;
    }

    public void setDragEdge(DragEdge dragEdge) {
        this.dragEdge = dragEdge;
        requestLayout();
    }

    public void setShowMode(ShowMode showMode) {
        this.showMode = showMode;
        requestLayout();
    }

    private View getSurfaceView() {
        // The last child is drawn on top, which is why it is the surface; with one child there is
        // a surface but no behind view.
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View getBottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    private int getDragDistance() {
        View bottom = getBottomView();
        // The drag distance is 0 before measuring or when there are fewer than two children.
        return bottom == null ? 0 : bottom.getMeasuredWidth();
    }

    private int getOpenLeft() {
        // With a 120 px behind view and no padding, open is at 120 for Left and -120 for Right.
        return dragEdge == DragEdge.Left ? getPaddingLeft() + getDragDistance() : getPaddingLeft() - getDragDistance();
    }

    public Status getOpenStatus() {
        View surface = getSurfaceView();
        if (surface == null) {
            return Status.Close;
        }
        int left = surface.getLeft();
        // This is checked before open, so with a zero drag distance, where both positions
        // coincide, the status is Close.
        if (left == getPaddingLeft()) {
            return Status.Close;
        }
        if (left == getOpenLeft()) {
            return Status.Open;
        }
        return Status.Middle;
    }

    public void open(boolean smooth) {
        moveSurfaceTo(getOpenLeft(), smooth);
    }

    public void close() {
        close(true);
    }

    public void close(boolean smooth) {
        moveSurfaceTo(getPaddingLeft(), smooth);
    }

    private void moveSurfaceTo(int left, boolean smooth) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        // smoothSlideViewTo returns false when the surface is already in place; that case falls to
        // a zero-offset direct move, with abort stopping any settle, and still dispatches.
        // Otherwise computeScroll carries the slide.
        if (smooth && dragHelper.smoothSlideViewTo(surface, left, getPaddingTop())) {
            postInvalidateOnAnimation();
        } else {
            dragHelper.abort();
            surface.offsetLeftAndRight(left - surface.getLeft());
            layoutBottomView();
            dispatchSwipeEvent();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View surface = getSurfaceView();
        // Read before super.onLayout, which puts the surface back at the padding edge; restoring
        // it afterwards keeps a partly open row in place too.
        int surfaceLeft = surface == null ? getPaddingLeft() : surface.getLeft();
        super.onLayout(changed, left, top, right, bottom);
        if (surface != null && lastStatus != Status.Close) {
            // Keep an open row open when it is laid out again.
            surface.offsetLeftAndRight(surfaceLeft - surface.getLeft());
        }
        layoutBottomView();
    }

    private void layoutBottomView() {
        View bottom = getBottomView();
        View surface = getSurfaceView();
        if (bottom == null || surface == null) {
            return;
        }
        int width = bottom.getMeasuredWidth();
        int bottomLeft;
        if (dragEdge == DragEdge.Left) {
            // PullOut sets the behind view against the surface's edge so the two slide together;
            // LayDown fixes it at the container edge for the surface to uncover.
            bottomLeft = showMode == ShowMode.PullOut ? surface.getLeft() - width : getPaddingLeft();
        } else {
            bottomLeft = showMode == ShowMode.PullOut ? surface.getRight() : getWidth() - getPaddingRight() - width;
        }
        bottom.layout(bottomLeft, bottom.getTop(), bottomLeft + width, bottom.getBottom());
    }

    private void dispatchSwipeEvent() {
        View surface = getSurfaceView();
        Status status = getOpenStatus();
        // Start events fire only on entering Middle, so a non-smooth jump from closed to open
        // sends onOpen with no onStartOpen.
        if (status == Status.Middle && lastStatus != Status.Middle) {
            for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
                if (lastStatus == Status.Close) {
                    listener.onStartOpen(this);
                } else {
                    listener.onStartClose(this);
                }
            }
        }
        for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
            // The offset is measured from the closed position, so it is negative while a
            // Right-edge row opens.
            listener.onUpdate(this, surface.getLeft() - getPaddingLeft(), 0);
        }
        // Open and close fire only when the status differs from lastStatus, so they fire once per
        // arrival.
        if (status != lastStatus && status != Status.Middle) {
            for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
                if (status == Status.Open) {
                    listener.onOpen(this);
                } else {
                    listener.onClose(this);
                }
            }
        }
        lastStatus = status;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Stays true while a settle started by smoothSlideViewTo or settleCapturedViewAt still has
        // frames to run.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) {
            return false;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here even before the helper has
        // captured a view.
        return true;
    }

    private final ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the surface can be dragged, and a Right-edge row only while right swipe is
            // enabled.
            return child == getSurfaceView() && (dragEdge == DragEdge.Left || rightSwipeEnabled);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getDragDistance();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            int closed = getPaddingLeft();
            int open = getOpenLeft();
            // Clamps left between closed and open, whichever side open lies on: with closed 0 and
            // open -120, -200 becomes -120 and 30 becomes 0.
            return Math.max(Math.min(closed, open), Math.min(Math.max(closed, open), left));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return getPaddingTop();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            layoutBottomView();
            dispatchSwipeEvent();
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
                listener.onHandRelease(SwipeLayout.this, xvel, yvel);
            }
            int closed = getPaddingLeft();
            int open = getOpenLeft();
            boolean towardOpen = dragEdge == DragEdge.Left ? xvel > 0 : xvel < 0;
            // With a 120 px drag distance, a surface released at -70 is 70 px from closed, which
            // is past half (60), so with no velocity it opens. Any nonzero velocity decides
            // instead: moving toward open opens the row and moving away closes it.
            boolean pastHalf = Math.abs(releasedChild.getLeft() - closed) > getDragDistance() / 2;
            boolean shouldOpen = xvel == 0 ? pastHalf : towardOpen;
            if (dragHelper.settleCapturedViewAt(shouldOpen ? open : closed, getPaddingTop())) {
                postInvalidateOnAnimation();
            }
        }
    };
}
