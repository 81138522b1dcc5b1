// Stand-in for 47deg SwipeListView (com.fortysevendeg.android:swipelistview, not served): a ListView whose rows slide aside to show a view behind them.
package com.fortysevendeg.swipelistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Each row holds a front view over a back view: the layout attribute swipeFrontView names the
 * front, or else the id "frontView", or else the whole row is the front. A sideways drag slides
 * the front view; let go past half way and the row stays open, showing the back view, with the
 * front left offsetLeft / offsetRight pixels from the far edge. One row is open at a time. A tap
 * reports the front view, or the back view beside an open row's front; a long press may open the
 * row.
 */
public class SwipeListView extends ListView {

    public static final int SWIPE_MODE_DEFAULT = -1;
    public static final int SWIPE_MODE_NONE = 0;
    /** Rows slide either way. */
    private static final int SWIPE_MODE_BOTH = 1;
    /** Rows slide to the right only. */
    private static final int SWIPE_MODE_RIGHT = 2;
    /** Rows slide to the left only. */
    private static final int SWIPE_MODE_LEFT = 3;
    /** The action given to onStartOpen: the row reveals its back view. */
    private static final int SWIPE_ACTION_REVEAL = 0;

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private static final long ANIMATION_MILLIS = 200;

    private final int touchSlop;
    private final int frontViewId;

    private int swipeMode = SWIPE_MODE_BOTH;
    private float offsetLeft;
    private float offsetRight;
    private SwipeListViewListener swipeListViewListener;
    private ShowOverlayListener showOverlayListener;

    private int openedPosition = INVALID_POSITION;
    private boolean openedToRight;

    private float downX;
    private float downY;
    private int touchPosition = INVALID_POSITION;
    private View touchFrontView;
    private float startTranslation;
    private boolean swiping;
    private boolean scrolling;
    private boolean gestureConsumed;

    private ListAdapter observedAdapter;
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            onListChanged();
        }

        @Override
        public void onInvalidated() {
            onListChanged();
        }
    };

    private final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            onLongPress();
        }
    };

    public SwipeListView(Context context) {
        this(context, null);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Only swipeFrontView is read from the layout here; the real SwipeListView also takes
        // attributes such as swipeMode, swipeOffsetLeft, swipeOffsetRight and swipeAnimationTime
        // from it, which this stub leaves to the setters or its fixed values.
        int id = attrs == null ? 0 : attrs.getAttributeResourceValue(APP_NS, "swipeFrontView", 0);
        if (id == 0) {
            id = context.getResources().getIdentifier("frontView", "id", context.getPackageName());
        }
        // With no front view id this stub slides the whole row, where the real SwipeListView
        // throws when neither the attributes nor its default ids name a front and a back view.
        frontViewId = id == 0 ? NO_ID : id;
    }

    public void setSwipeListViewListener(SwipeListViewListener listener) {
        this.swipeListViewListener = listener;
    }

    public void setShowOverlayListener(ShowOverlayListener listener) {
        this.showOverlayListener = listener;
    }

    public void setOffsetLeft(float offsetLeft) {
        this.offsetLeft = offsetLeft;
    }

    public void setOffsetRight(float offsetRight) {
        this.offsetRight = offsetRight;
    }

    public void setSwipeMode(int swipeMode) {
        this.swipeMode = swipeMode;
    }

    /**
     * Slides the open row, if any, back closed.
     */
    public void closeOpenedItems() {
        if (openedPosition != INVALID_POSITION) {
            close(openedPosition);
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(dataSetObserver);
        }
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        super.setAdapter(adapter);
        onListChanged();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(longPress);
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                scrolling = false;
                gestureConsumed = false;
                touchPosition = rowPositionAt(downY);
                touchFrontView = frontViewOf(rowAt(touchPosition));
                if (touchPosition != INVALID_POSITION && swipeListViewListener != null) {
                    postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (gestureConsumed) {
                    return true;
                }
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (swiping) {
                    moveSwipe(dx);
                    return true;
                }
                if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    removeCallbacks(longPress);
                }
                if (!scrolling && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)
                        && touchFrontView != null && canSwipe(touchPosition, dx)) {
                    startSwipe(dx);
                    cancelChildren(ev);
                    return true;
                }
                if (!scrolling && Math.abs(dy) > touchSlop) {
                    scrolling = true;
                    // This stub always closes the open row when the list scrolls, where the real
                    // one does so only while swipeCloseAllItemsWhenMoveList is set, as it is by
                    // default.
                    closeOpenedItems();
                }
                break;
            case MotionEvent.ACTION_UP:
                removeCallbacks(longPress);
                if (gestureConsumed) {
                    gestureConsumed = false;
                    return true;
                }
                if (swiping) {
                    swiping = false;
                    endSwipe();
                    return true;
                }
                if (!scrolling && touchPosition != INVALID_POSITION
                        && Math.abs(ev.getX() - downX) <= touchSlop && Math.abs(ev.getY() - downY) <= touchSlop) {
                    reportClick(touchPosition, ev.getX());
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPress);
                if (swiping) {
                    swiping = false;
                    endSwipe();
                }
                gestureConsumed = false;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(longPress);
        super.onDetachedFromWindow();
    }

    private void onListChanged() {
        openedPosition = INVALID_POSITION;
        if (swipeListViewListener != null) {
            swipeListViewListener.onListChanged();
        }
    }

    private int modeFor(int position) {
        if (swipeListViewListener != null) {
            int mode = swipeListViewListener.onChangeSwipeMode(position);
            if (mode != SWIPE_MODE_DEFAULT) {
                return mode;
            }
        }
        return swipeMode;
    }

    private boolean canSwipe(int position, float dx) {
        int mode = modeFor(position);
        if (mode == SWIPE_MODE_NONE) {
            return false;
        }
        if (position == openedPosition) {
            return true;
        }
        return mode == SWIPE_MODE_BOTH || (mode == SWIPE_MODE_RIGHT && dx > 0) || (mode == SWIPE_MODE_LEFT && dx < 0);
    }

    private void startSwipe(float dx) {
        swiping = true;
        startTranslation = touchFrontView.getTranslationX();
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (swipeListViewListener != null) {
            if (touchPosition == openedPosition) {
                swipeListViewListener.onStartClose(touchPosition, openedToRight);
            } else {
                // Every swipe reveals the back view here; the real list can also dismiss the row
                // or mark it chosen, as its swipeActionLeft and swipeActionRight attributes set.
                swipeListViewListener.onStartOpen(touchPosition, SWIPE_ACTION_REVEAL, dx > 0);
            }
        }
    }

    private void moveSwipe(float dx) {
        int mode = modeFor(touchPosition);
        boolean open = touchPosition == openedPosition;
        float max = (mode == SWIPE_MODE_BOTH || mode == SWIPE_MODE_RIGHT || (open && openedToRight))
                ? openDistance(touchFrontView, true) : 0;
        float min = (mode == SWIPE_MODE_BOTH || mode == SWIPE_MODE_LEFT || (open && !openedToRight))
                ? -openDistance(touchFrontView, false) : 0;
        float translation = Math.max(min, Math.min(max, startTranslation + dx));
        touchFrontView.setTranslationX(translation);
        if (swipeListViewListener != null) {
            swipeListViewListener.onMove(touchPosition, translation);
        }
    }

    private void endSwipe() {
        float translation = touchFrontView.getTranslationX();
        if (translation > 0 && translation > openDistance(touchFrontView, true) / 2) {
            open(touchPosition, true);
        } else if (translation < 0 && -translation > openDistance(touchFrontView, false) / 2) {
            open(touchPosition, false);
        } else if (touchPosition == openedPosition) {
            close(touchPosition);
        } else {
            touchFrontView.animate().translationX(0).setDuration(ANIMATION_MILLIS);
        }
    }

    private void onLongPress() {
        if (swiping || scrolling || touchPosition == INVALID_POSITION || swipeListViewListener == null) {
            return;
        }
        int position = touchPosition;
        if (!swipeListViewListener.onLongPress(position)) {
            return;
        }
        gestureConsumed = true;
        long now = SystemClock.uptimeMillis();
        MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, downX, downY, 0);
        cancelChildren(cancel);
        cancel.recycle();
        int mode = modeFor(position);
        if (mode != SWIPE_MODE_NONE && position != openedPosition && frontViewOf(rowAt(position)) != null) {
            boolean toRight = mode != SWIPE_MODE_LEFT;
            swipeListViewListener.onStartOpen(position, SWIPE_ACTION_REVEAL, toRight);
            open(position, toRight);
        }
    }

    private void open(int position, boolean toRight) {
        if (openedPosition != INVALID_POSITION && openedPosition != position) {
            close(openedPosition);
        }
        View row = rowAt(position);
        View front = frontViewOf(row);
        if (front == null) {
            return;
        }
        float distance = openDistance(front, toRight);
        front.animate().translationX(toRight ? distance : -distance).setDuration(ANIMATION_MILLIS);
        openedPosition = position;
        openedToRight = toRight;
        if (swipeListViewListener != null) {
            swipeListViewListener.onOpened(position, toRight);
        }
        if (showOverlayListener != null) {
            showOverlayListener.showOverlays(true, row);
        }
    }

    private void close(int position) {
        View front = frontViewOf(rowAt(position));
        if (front != null) {
            front.animate().translationX(0).setDuration(ANIMATION_MILLIS);
        }
        boolean fromRight = openedToRight;
        openedPosition = INVALID_POSITION;
        if (swipeListViewListener != null) {
            swipeListViewListener.onClosed(position, fromRight);
        }
        if (showOverlayListener != null) {
            showOverlayListener.showOverlays(false, null);
        }
    }

    /**
     * On an open row, a tap beside the slid front view is a tap on the back view.
     */
    private void reportClick(int position, float x) {
        if (swipeListViewListener == null) {
            return;
        }
        View row = rowAt(position);
        View front = frontViewOf(row);
        if (position == openedPosition && front != null && row != null) {
            float frontLeft = row.getLeft() + (front == row ? 0 : front.getLeft()) + front.getTranslationX();
            float frontRight = frontLeft + front.getWidth();
            if (x < frontLeft || x > frontRight) {
                // The real list reports back-view taps from a click listener on the back view
                // itself; this stub has no back view and counts any tap beside the open row's
                // front.
                swipeListViewListener.onClickBackView(position);
                return;
            }
        }
        swipeListViewListener.onClickFrontView(position);
    }

    private float openDistance(View front, boolean toRight) {
        float offset = toRight ? offsetRight : offsetLeft;
        return Math.max(0, front.getWidth() - offset);
    }

    private void cancelChildren(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    /**
     * The row under y; rows are found by their place, whatever their front view's slide.
     */
    private int rowPositionAt(float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE && y >= child.getTop() && y < child.getBottom()) {
                return getFirstVisiblePosition() + i;
            }
        }
        return INVALID_POSITION;
    }

    private View rowAt(int position) {
        if (position == INVALID_POSITION) {
            return null;
        }
        return getChildAt(position - getFirstVisiblePosition());
    }

    private View frontViewOf(View row) {
        if (row == null) {
            return null;
        }
        View front = frontViewId != NO_ID ? row.findViewById(frontViewId) : null;
        return front != null ? front : row;
    }
}
