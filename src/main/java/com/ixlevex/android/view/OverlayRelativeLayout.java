/*
 * A RelativeLayout that draws the same dimming scrim as OverlayConstraintLayout and blocks touches
 * outside an optionally uncovered child. All state and logic sit in one OverlayLayoutHelper
 * created by every constructor. This layout also exposes setTouchDispatchListener, which lets a
 * caller swallow touches before any child or intercept logic runs. It declares the OverlayListener
 * and TouchDispatchListener types that the helper and both layouts use.
 */
package com.ixlevex.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class OverlayRelativeLayout extends RelativeLayout {
    /**
     * The uncovered area is taken from the child's position at call time.
     */
    public void setChildViewToNotOverlay(View childViewToNotOverlay) {
        this.overlayHelper.setChildViewToNotOverlay(childViewToNotOverlay);
    }

    /**
     * The helper is created in init(), so it is non-null after any constructor returns.
     */
    OverlayLayoutHelper overlayHelper;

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
        this.overlayHelper = new OverlayLayoutHelper(this);
    }

    @Override
    public void draw(Canvas canvas) {
        // super.draw runs first so the scrim covers the children.
        super.draw(canvas);
        this.overlayHelper.draw(canvas);
    }

    public void showOverlay(boolean shown) {
        this.overlayHelper.showOverlay(shown);
    }

    public boolean isOverlayShown() {
        return this.overlayHelper.isOverlayShown();
    }
    
    public OverlayListener getOverlayListener() {
        return this.overlayHelper.getOverlayListener();
    }

    public void setOverlayListener(OverlayListener overlayListener) {
        this.overlayHelper.setOverlayListener(overlayListener);
    }

    /**
     * The listener is checked on every dispatched event. Returning true consumes the event before
     * children see it.
     */
    public void setTouchDispatchListener(TouchDispatchListener touchDispatchListener) {
        this.overlayHelper.setTouchDispatchListener(touchDispatchListener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (this.overlayHelper.onDispatchTouchEvent(event)) {
            return true;
        }

        return super.dispatchTouchEvent(event);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While the scrim is shown, touches outside the uncovered child are stolen here and sent
        // to onTouchEvent.
        if (this.overlayHelper.onInterceptTouchEvent(event)) {
            return true;
        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The helper always returns true, so this layout consumes any gesture that reaches it.
        return this.overlayHelper.onTouchEvent(event);
    }

    public interface OverlayDelegate {
        default void showOverlay(View v) {}
        default void hideOverlay() {}
    }

    /**
     * It is asked first for each touch and may consume it outright.
     */
    public interface TouchDispatchListener {
        boolean shouldDispatchTouchEvent(MotionEvent event);
    }

    /**
     * Returning true from a tap on the scrim hides the overlay.
     */
    public interface OverlayListener {
        boolean onTouchOverlayedArea();
    }
}
