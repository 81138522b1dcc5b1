/*
 * A ConstraintLayout that paints a dimming scrim over its children and, while the scrim is up,
 * takes touches that fall outside one optionally uncovered child. Each constructor creates a
 * single OverlayLayoutHelper that holds all overlay state. The public methods and the draw and
 * touch overrides forward to that helper. The listener type it exposes belongs to
 * OverlayRelativeLayout, so both layouts share one listener contract.
 */
package com.ixlevex.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public class OverlayConstraintLayout extends ConstraintLayout {
    OverlayLayoutHelper overlayHelper;
    /**
     * The uncovered area is measured from the child's current position. If the child moves or
     * resizes later, call this again.
     */
    public void setChildViewToNotOverlay(View childViewToNotOverlay) {
        this.overlayHelper.setChildViewToNotOverlay(childViewToNotOverlay);
    }

    public OverlayConstraintLayout(Context context) {
        super(context);
        init();
    }

    public OverlayConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OverlayConstraintLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        this.overlayHelper = new OverlayLayoutHelper(this);
    }

    @Override
    public void draw(Canvas canvas) {
        // Children are drawn first, so the scrim lands on top of them.
        super.draw(canvas);
        this.overlayHelper.draw(canvas);
    }

    public void showOverlay(boolean shown) {
        this.overlayHelper.showOverlay(shown);
    }

    public boolean isOverlayShown() {
        return this.overlayHelper.isOverlayShown();
    }

    public OverlayRelativeLayout.OverlayListener getOverlayListener() {
        return this.overlayHelper.getOverlayListener();
    }

    public void setOverlayListener(OverlayRelativeLayout.OverlayListener overlayListener) {
        this.overlayHelper.setOverlayListener(overlayListener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // When the helper's dispatch listener claims the event, no child and no intercept logic
        // sees it.
        if (this.overlayHelper.onDispatchTouchEvent(event)) {
            return true;
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While the overlay is shown, this returns true for touches outside the uncovered child.
        // The rest of that gesture is then routed to onTouchEvent instead of the children.
        if (this.overlayHelper.onInterceptTouchEvent(event)) {
            return true;
        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The helper always returns true, so this layout consumes every gesture that reaches it,
        // including ones no child handled.
        return this.overlayHelper.onTouchEvent(event);
    }

    public interface OverlayDelegate {
        default void showOverlay(View v) {}
        default void hideOverlay() {}
    }
    public interface OverlayListener {
        boolean onTouchOverlayedArea();
    }
}
