package com.ixlevex.android.controllers;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.feature.home.fragment.HomefeedFragment;

/**
 * Controls the show/hide animation of the refresh bar
 */
public class RefreshBarAnimationController implements Animator.AnimatorListener {
    private static final String TAG = "RefreshBarAnimationController";

    public enum RefreshBarState {
        HIDDEN,
        ANIMATING_SHOW,
        VISIBLE,
        ANIMATING_HIDE
    }

    /**
     * Receives refreshBarTop through its getter and setter, which ObjectAnimator finds by the
     * property name "refreshBarTop". Renaming them stops the bar from moving.
     */
    HomefeedFragment homeActivity;
    ObjectAnimator currentAnimator;
    ViewGroup refreshBar;
    /**
     * Starts as VISIBLE, so the first hide animates from the current top.
     */
    RefreshBarState state = RefreshBarState.VISIBLE;
    /**
     * Set only by cleanup(). After that, every public call and every animation end returns at
     * once, because the references are null.
     */
    boolean invalid = false;


    public RefreshBarAnimationController(HomefeedFragment home, ViewGroup refreshBar) {
        this.refreshBar = refreshBar;
        homeActivity = home;
    }

    @Override
    public void onAnimationStart(Animator a) {
    }

    @Override
    public void onAnimationEnd(Animator a) {
        // do not map the states, just switch and do what needs to be done
        if (invalid) {
            return;
        }

        switch (state) {
            case ANIMATING_HIDE:
                // completly hide the refresh bar
                setState(RefreshBarState.HIDDEN);
                refreshBar.setVisibility(View.GONE);
                break;
            case ANIMATING_SHOW:
                setState(RefreshBarState.VISIBLE);
                refreshBar.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // Also reached when cancel() is called below. The next animator is assigned after cancel()
        // returns, so this reset never clears the new one.
        currentAnimator = null;
    }

    @Override
    public void onAnimationCancel(Animator a) {

    }

    @Override
    public void onAnimationRepeat(Animator a) {

    }

    /**
     * A bar that is animating toward hidden still counts as visible.
     */
    public boolean isVisible() {
        return state != RefreshBarState.HIDDEN;
    }

    /**
     * Should be called to show the refresh bar, not matter if it is already visible or not
     */
    public void showRefreshBar() {
        if (invalid) {
            return;
        }

        switch (state) {
        case ANIMATING_HIDE:
            // we are currently animating the refresh bar into the hidden state - now change it to the visible state again
            if (currentAnimator != null) {
                currentAnimator.cancel();
            }
            refreshBar.setVisibility(View.VISIBLE);
            // Starts from the current top, so reversing a hide halfway continues from where the
            // bar is instead of jumping.
            currentAnimator = ObjectAnimator.ofInt(homeActivity, "refreshBarTop", homeActivity.getRefreshBarTop(), 0);
            currentAnimator.addListener(this);
            currentAnimator.start();
            setState(RefreshBarState.ANIMATING_SHOW);
            break;
        case VISIBLE:
            // already visible - do nothing
            break;
        case ANIMATING_SHOW:
            // already animating to visible - do nothing
            break;
        case HIDDEN:
            // Top goes to minus the bar height, for example -120 for a 120 px bar, so it slides
            // down to 0. It is placed before being made visible, so it first appears above its
            // resting place.
            int fromValue = -refreshBar.getHeight();
            homeActivity.setRefreshBarTop(fromValue);
            refreshBar.setVisibility(View.VISIBLE);

            if (currentAnimator != null) {
                currentAnimator.cancel();
            }
            currentAnimator = ObjectAnimator.ofInt(homeActivity, "refreshBarTop", fromValue, 0);
            currentAnimator.addListener(this);
            currentAnimator.start();
            setState(RefreshBarState.ANIMATING_SHOW);
            break;
        }
    }

    /**
     * Should be called to hide the refresh bar
     */
    public void hideRefreshBar() {
        if (invalid) {
            return;
        }
        switch (state) {
            case VISIBLE:
            case ANIMATING_SHOW:
                if (currentAnimator != null) {
                    currentAnimator.cancel();
                }
                // Ends at minus the bar height, fully above its resting top of 0.
                currentAnimator = ObjectAnimator.ofInt(homeActivity, "refreshBarTop", homeActivity.getRefreshBarTop(), -refreshBar.getHeight());
                currentAnimator.addListener(this);
                currentAnimator.start();
                setState(RefreshBarState.ANIMATING_HIDE);
                break;
            case HIDDEN:
            case ANIMATING_HIDE:
                // do nothing - already animated or animating to hidden
                break;
        }
    }

    private void setState(RefreshBarState newState) {
        // debug output
        YLog.debug(TAG, "State changed from " + state + " to " + newState);

        state = newState;
    }

    /**
     * Called to free all references.
     */
    public void cleanup() {
        // A running animator is not cancelled here. The invalid flag turns its end callback into a
        // no-op.
        homeActivity = null;
        refreshBar = null;
        currentAnimator = null;
        invalid = true;
    }
}
