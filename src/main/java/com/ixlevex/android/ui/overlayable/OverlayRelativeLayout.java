/*
 * A RelativeLayout that passes all overlay work to an OverlayLayoutHelper created in every
 * constructor. The helper draws after the normal drawing and takes part in touch interception and
 * handling, so the scrim covers the children and touches outside the uncovered child go to the
 * helper instead of to them.
 */
package com.ixlevex.android.ui.overlayable;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class OverlayRelativeLayout extends RelativeLayout {
    /**
     * Set by init in all three constructors, so the public methods can use it right after
     * construction.
     */
    OverlayLayoutHelper overlayHelper;

    public View getChildViewToNotOverlay() {
        return overlayHelper.getChildViewToNotOverlay();
    }

    public void setChildViewToNotOverlay(View viewToNotOverlay) {
        overlayHelper.setChildViewToNotOverlay(viewToNotOverlay);
    }

    // recomputes the non overlaid area for the current child view
    public void resetOverlayWithActionBar() {
        overlayHelper.resetChildViewToNotOverlay();
    }

    public OverlayRelativeLayout(Context context) {
        super(context);
        init();
    }

    public OverlayRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OverlayRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        overlayHelper = new OverlayLayoutHelper(this);
    }

    @Override
    public void draw(Canvas canvas) {
        // Children are drawn first and the scrim second, so the overlay covers them.
        super.draw(canvas);

        overlayHelper.draw(canvas);
    }

    public void showOverlay(boolean b) {
        overlayHelper.showOverlay(b);
    }

    public OverlayListener getOverlayListener() {
        return overlayHelper.getOverlayListener();
    }

    public void setOverlayListener(OverlayListener overlayListener) {
        overlayHelper.setOverlayListener(overlayListener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (overlayHelper.onDispatchTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the helper intercepts, the rest of the gesture goes to onTouchEvent below.
        if (overlayHelper.onInterceptTouchEvent(ev)) {
            return true;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch reaching this layout goes to the helper, which always reports it as
        // consumed.
        return overlayHelper.onTouchEvent(event);
    }
}
