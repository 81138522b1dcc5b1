/*
 * Frame layout that hands overlay drawing and touch handling to an OverlayLayoutHelper built in
 * every constructor, so the helper exists before any draw or touch call. The public overlay
 * methods only forward to that helper, which holds the overlay state for this layout.
 */
package com.ixlevex.android.ui.overlayable;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class OverlayFrameLayout extends FrameLayout {

    OverlayLayoutHelper overlayHelper;

    public OverlayFrameLayout(Context context) {
        super(context);
        init();
    }

    public OverlayFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OverlayFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        overlayHelper = new OverlayLayoutHelper(this);
    }

    @Override
    public void draw(Canvas canvas) {
        // Children are drawn first, so whatever the helper draws lands on top of them.
        super.draw(canvas);

        overlayHelper.draw(canvas);
    }

    public void showOverlay(boolean show) {
        overlayHelper.showOverlay(show);
    }

    public OverlayListener getOverlayListener() {
        return overlayHelper.getOverlayListener();
    }

    public View getChildViewToNotOverlay() {
        return overlayHelper.getChildViewToNotOverlay();
    }

    public void setChildViewToNotOverlay(View childViewToNotOverlay) {
        overlayHelper.setChildViewToNotOverlay(childViewToNotOverlay);
    }

    public void setOverlayListener(OverlayListener overlayListener) {
        overlayHelper.setOverlayListener(overlayListener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When the helper returns true the normal dispatch is skipped, so the children never see
        // that event.
        return overlayHelper.onDispatchTouchEvent(ev) || super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Either the helper or FrameLayout's own rule can intercept, and intercepting takes the
        // gesture away from the children.
        return overlayHelper.onInterceptTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // FrameLayout's own onTouchEvent is never called, so whether this layout consumes a touch
        // rests only on the helper's answer.
        return overlayHelper.onTouchEvent(event);
    }
}
