/*
 * Switches a SearchActivity's action bar between transparent, opaque and filter-showing looks as
 * the list scrolls. onScroll compares the first visible position with the previous one and calls
 * showTransparent when it grows or showOpaque when it shrinks. Those methods move the state into
 * an animating value and post a shared runnable on a Handler. After
 * EXPAND_ACTIONBAR_ANIMATION_DURATION milliseconds the runnable settles the final state and
 * notifies the activity. The runnable is created in attachActivity, and detachActivity drops the
 * activity, handler and runnable. getActionBarState and restoreActionBarState save and reapply the
 * state as an ordinal.
 */
package com.ixlevex.android.controllers;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;

import com.ixlevex.android.activities.SearchActivity;

public class ActionbarTransparencyController {
    private final static String TAG = ActionbarTransparencyController.class.getSimpleName();
    public final static long EXPAND_ACTIONBAR_ANIMATION_DURATION = 200;
    // The state the action bar is in.
    private  ActionbarTransparencyState state = ActionbarTransparencyState.OPAQUE;
    /**
     * The state of action bar transparency
     */
    public enum ActionbarTransparencyState {
        TRANSPARENT,
        OPAQUE,
        OPAQUE_FILTERS, // opaque action bar with filters displayed
        ANIMATING_TRANSPARENT, // animation of transparency is running.
        ANIMATING_OPAQUE, // transition from transparent to opaque action bar is running.
    }

    /**
     * Holds the last nonzero first visible position; it is left unchanged while row 0 is at the
     * top.
     */
    private int currentFirstVisPos;
    /**
     * Null until the first scroll event that has a laid-out child; onScroll uses the null to
     * detect that first event.
     */
    private Integer myLastVisiblePos = null;
    private Integer myLastYPos = null;
    private SearchActivity activity = null;
    private int topHeaderDelta = 0;
    private Handler handler = null;
    private Runnable runnable = null;

    public int getCurrentFirstVisPos() {
        return currentFirstVisPos;
    }

    public void setCurrentFirstVisPos(int currentFirstVisPos) {
        this.currentFirstVisPos = currentFirstVisPos;
    }

    public int getMyLastVisiblePos() {
        return myLastVisiblePos;
    }

    private void setState(ActionbarTransparencyState state) {
        this.state = state;
    }

    private void showOpaque() {
        showOpaque(false);
    }

    /**
     * Only TRANSPARENT starts the opaque animation unconditionally. OPAQUE_FILTERS and
     * ANIMATING_TRANSPARENT switch only with force, and OPAQUE or ANIMATING_OPAQUE are left as
     * they are.
     */
    public void showOpaque(boolean force) {
        switch(state) {
            case OPAQUE_FILTERS:
            case ANIMATING_TRANSPARENT:
                if (force) {
                    setState(ActionbarTransparencyState.ANIMATING_OPAQUE);
                    runOpaqueAnimation();
                }
                break;
            case TRANSPARENT:
                setState(ActionbarTransparencyState.ANIMATING_OPAQUE);
                runOpaqueAnimation();
                break;
        }
    }

    /**
     * Filters replace the bar at once, without the timed runnable, and only from a settled
     * TRANSPARENT or OPAQUE state.
     */
    public void showFilters() {
        switch(state) {
            case TRANSPARENT:
            case OPAQUE:
                setState(ActionbarTransparencyState.OPAQUE_FILTERS);
                displayFilters();
                break;
        }
    }

    private void showTransparent() {
        showTransparent(false);
    }

    /**
     * Mirrors showOpaque: only OPAQUE starts the transparent animation, ANIMATING_OPAQUE reverses
     * only with force, and OPAQUE_FILTERS stays as it is.
     */
    private void showTransparent(boolean force) {
        switch (state) {
            case OPAQUE:
                setState(ActionbarTransparencyState.ANIMATING_TRANSPARENT);
                runTransparentAnimation();
                break;
            case ANIMATING_OPAQUE:
                if (force) {
                    setState(ActionbarTransparencyState.ANIMATING_TRANSPARENT);
                    runTransparentAnimation();
                }
                break;
        }
    }

    private void displayFilters() {
        if (activity == null) {
            return;
        }

        if (handler != null) {
            // Drops a pending end-of-animation callback, since the state has already left the
            // animating states that callback handles.
            handler.removeCallbacks(runnable);
        }
        activity.setActionBarFilters();
    }

    /**
     * Unlike runOpaqueAnimation, this method does not touch the activity; setActionBarTransparent
     * is called only by the runnable once the delay ends.
     */
    private void runTransparentAnimation() {
        if (activity == null) {
            return;
        }
        if (handler != null) {
            // Removing the old callback ensures a transition started earlier cannot finish this
            // new one before its full duration has passed.
            handler.removeCallbacks(runnable);
        }
        // The runnable finishes the transition once the animation duration has passed.
       handler = new Handler();
       handler.postDelayed(runnable, EXPAND_ACTIONBAR_ANIMATION_DURATION);
    }

    private void runOpaqueAnimation() {
        if(activity == null) {
            return;
        }
        // Trigger the action bar transition via activity, immediately switch to fully OPAQUE
        activity.setActionBarOpaque();

        // Finish the transition via the runnable once the animation duration has passed.
        if(handler != null) {
            handler.removeCallbacks(runnable);
        }
        handler =  new Handler();
        handler.postDelayed(runnable, EXPAND_ACTIONBAR_ANIMATION_DURATION);
    }
    // Returns true when action bar is currently showing transparent or animating to it.
    public boolean isActionBarTransparent() {
        // Animating states count as their target, so this already returns true while an animation
        // toward transparency is running.
        return (state == ActionbarTransparencyState.TRANSPARENT || state == ActionbarTransparencyState.ANIMATING_TRANSPARENT);
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (totalItemCount == 0)
            return;
        if (view.getChildAt(0) != null) {
            // keep the last position while the top list item is visible
            if (view.getFirstVisiblePosition() != 0) {
                // Position 0 is never recorded, so reaching the top does not count as a further
                // upward scroll. For example, moving from row 1 to row 0 leaves current at 1,
                // equal to last, and nothing changes.
                currentFirstVisPos = view.getFirstVisiblePosition();
            }

            // first scroll event: only record the positions to compare against
            if (myLastVisiblePos == null) {
                myLastYPos = getScrollY(view);
                myLastVisiblePos = currentFirstVisPos;
                return;
            }


            myLastYPos = getScrollY(view);

            Log.i(TAG, "### current:" + currentFirstVisPos + "; last: " + myLastVisiblePos + "; state: " + getActionBarState());

            // make transparent when scrolling down
            if (currentFirstVisPos > myLastVisiblePos) {
                showTransparent();
            }
            // make opaque when scrolling up
            else if (currentFirstVisPos < myLastVisiblePos) {
                showOpaque();
            }
            // Updated after the comparison so the next event compares against this one.
            myLastVisiblePos = currentFirstVisPos;
        }
    }

    /**
     * Estimates the pixel offset by assuming every row is as tall as the first visible child. For
     * example, first visible position 3, height 100 and top -40 give 3*100 + 40 = 340. Returns 0
     * when no child is laid out.
     */
    public int getScrollY(AbsListView absListView) {
        View c = absListView.getChildAt(0);
        if (c == null) {
            return 0;
        }
        int firstVisiblePosition = absListView.getFirstVisiblePosition();
        int top = -c.getTop();
        return firstVisiblePosition * c.getHeight() + top;
    }

    public ActionbarTransparencyController(SearchActivity activity) {
        this.activity = activity;
    }

    public void attachActivity(SearchActivity activity) {
        this.activity = activity;

        // Both animations share this runnable. It reads state when it fires, so it finishes
        // whichever animation is current at that moment and does nothing in a settled state.
        this.runnable = new Runnable() {
            @Override
            public void run() {
                if (state == ActionbarTransparencyState.ANIMATING_OPAQUE) {
                    setState(ActionbarTransparencyState.OPAQUE);
                    if (ActionbarTransparencyController.this.activity != null)
                        ActionbarTransparencyController.this.activity.onActionBarOpaqueTransitionEnd();
                } else if (state == ActionbarTransparencyState.ANIMATING_TRANSPARENT) {
                    setState(ActionbarTransparencyState.TRANSPARENT);
                    if (ActionbarTransparencyController.this.activity != null) {
                        ActionbarTransparencyController.this.activity.setActionBarTransparent();
                        ActionbarTransparencyController.this.activity.onActionBarTransparentTransitionEnd();
                    }
                }
            }
        };
    }

    /**
     * A runnable already posted is not removed and can still fire, but its null checks on activity
     * limit it to a state change.
     */
    public void detachActivity() {
        activity = null;
        handler = null;
        runnable = null;
    }

    /**
     * Animating states are reported as their target; for example, ANIMATING_OPAQUE returns
     * OPAQUE.ordinal(), which is 1. A saved value therefore always names a settled state.
     */
    public int getActionBarState() {
        if (state == ActionbarTransparencyState.ANIMATING_OPAQUE)
            return ActionbarTransparencyState.OPAQUE.ordinal();

        if (state == ActionbarTransparencyState.ANIMATING_TRANSPARENT)
            return ActionbarTransparencyState.TRANSPARENT.ordinal();

        return state.ordinal();
    }

    public void restoreActionBarState(int val) {
        // Values at or past the number of states are ignored. A valid value sets state and applies
        // the matching look directly, without animation.
        if (val < ActionbarTransparencyState.values().length) {
            state = ActionbarTransparencyState.values()[val];
            switch (state) {
                case OPAQUE:
                    activity.setActionBarOpaque();
                    break;
                case OPAQUE_FILTERS:
                    activity.setActionBarFilters();
                    break;
                case TRANSPARENT:
                    activity.setActionBarTransparent();
                    break;
            }
        }
    }
}
