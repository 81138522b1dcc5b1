/*
 * Draws an animated black scrim over a host ViewGroup and blocks touches outside an optional
 * cutout. setChildViewToNotOverlay records the cutout as a rectangle in host coordinates, plus a
 * rounded path when hosted in MakeModeActivity. showOverlay toggles visibility and restarts the
 * fade. The host's draw calls draw, which steps a state machine from START_ANIMATING through
 * ANIMATING to SHOWN by elapsed time, invalidating until the last frame. The host's intercept asks
 * onInterceptTouchEvent whether to steal a touch; stolen touches go through onTouchEvent to the
 * GestureDetector, whose single-tap callback may hide the overlay.
 */
package com.ixlevex.android.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.activities.MakeModeActivity;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.util.LayoutUtils;
import com.ixlevex.android.util.TimeMeasure;

public class OverlayLayoutHelper implements GestureDetector.OnGestureListener {
    /**
     * showOverlay sets START_ANIMATING, or HIDDEN when hiding from an Activity context. draw moves
     * START_ANIMATING to ANIMATING and ANIMATING to SHOWN.
     */
    private enum OverlayState { HIDDEN, START_ANIMATING, ANIMATING, SHOWN }
    private boolean overlayShown = false;
    private Paint scrimPaint = new Paint();
    private ViewGroup layout;
    /**
     * The rect is in host coordinates. When path is non-null, draw uses the path instead of the
     * rect, although the rect still decides touch interception.
     */
    private Rect rectOfChildView = null; private Path path;
    private GestureDetector detector;
    private OverlayRelativeLayout.OverlayListener overlayListener;
    private OverlayRelativeLayout.TouchDispatchListener touchDispatchListener;
    /**
     * These four bands are reused on every draw so the cutout branch allocates nothing per frame.
     */
    private Rect above = new Rect();
    private Rect left = new Rect();
    private Rect right = new Rect();
    private Rect bottom = new Rect();
    // Black scrim with increasing alpha, one entry per animation frame
    private int[] fadeInColorValues = {
            0x00 << 24 | 0x00 << 16 | 0x00 << 8 | 0x00,
            0x00 << 24 | 0x00 << 16 | 0x00 << 8 | 0x00,
            0x03 << 24 | 0x00 << 16 | 0x00 << 8 | 0x00,
            0x08 << 24 | 0x00 << 16 | 0x00 << 8 | 0x00,
            0x0E << 24 | 0x00 << 16 | 0x00 << 8 | 0x00,
            0x16 << 24 | 0x00 << 16 | 0x00 << 8 | 0x00,
            0x20 << 24 | 0x00 << 16 | 0x00 << 8 | 0x00,
            0x2C << 24 | 0x00 << 16 | 0x00 << 8 | 0x00,
            0x3A << 24 | 0x00 << 16 | 0x00 << 8 | 0x00,
            0x49 << 24 | 0x00 << 16 | 0x00 << 8 | 0x00,
            0x5A << 24 | 0x00 << 16 | 0x00 << 8 | 0x00,
            0x6D << 24 | 0x00 << 16 | 0x00 << 8 | 0x00,
            0x82 << 24 | 0x00 << 16 | 0x00 << 8 | 0x00,
            0x99 << 24 | 0x00 << 16 | 0x00 << 8 | 0x00,
            0xB1 << 24 | 0x00 << 16 | 0x00 << 8 | 0x00,
    };
    /**
     * Index into fadeInColorValues. It stays at the last index once SHOWN, so SHOWN repaints with
     * the final alpha.
     */
    private int animationFrame;
    private long animationStartTime;

    private OverlayState state = OverlayState.HIDDEN;

    OverlayLayoutHelper(ViewGroup layout) {
        this.layout = layout;
        detector = new GestureDetector(layout.getContext(), this);
    }

    OverlayRelativeLayout.OverlayListener getOverlayListener() { return overlayListener; }

    public void setOverlayListener(OverlayRelativeLayout.OverlayListener overlayListener) {
        this.overlayListener = overlayListener;
    }


    public void setTouchDispatchListener(OverlayRelativeLayout.TouchDispatchListener touchDispatchListener) {
        this.touchDispatchListener = touchDispatchListener;
    }

    /**
     * Both cutout fields are cleared first, so passing null leaves a plain full-layout scrim.
     */
    void setChildViewToNotOverlay(View childViewToNotOverlay) {
        try {
            rectOfChildView = null;
            path = null;
            if (childViewToNotOverlay != null) {
                rectOfChildView = new Rect();
                // getDrawingRect gives the child's bounds in its own coordinate space. It is
                // adjusted for the hidden part before being converted to host coordinates.
                childViewToNotOverlay.getDrawingRect(rectOfChildView);
                offsetRectByHiddenPart(childViewToNotOverlay);
                // This throws IllegalArgumentException when the view is not a descendant of the
                // layout; the catch below logs it.
                layout.offsetDescendantRectToMyCoords(childViewToNotOverlay, rectOfChildView);
                Context context = layout.getContext();
                if (context instanceof  Activity) {
                    context = (Activity) layout.getContext();
                    // For Step Interaction feature, clear out a rounded rect path in the overlay to highlight the view.
                    if (context instanceof MakeModeActivity) {
                        // Left, top, right and bottom are relative to the child's direct parent,
                        // and the corners use a 12dp radius.
                        RectF rect = new RectF(childViewToNotOverlay.getLeft(), childViewToNotOverlay.getTop(), childViewToNotOverlay.getRight(), childViewToNotOverlay.getBottom());
                        path = new Path();
                        path.addRoundRect(rect, LayoutUtils.convertDpToPixel(12f, layout.getContext()), LayoutUtils.convertDpToPixel(12f, layout.getContext()), Path.Direction.CW);
                        path.close();
                    }
                }
            }
        } catch (IllegalArgumentException e) {
            YLog.error("OverlayLayoutHelper", "IllegalArgumentException. Parameter must be a descendant of this view.", e);
        }
    }

    /**
     * If the child sits above its parent's top, for example getY() = -30, the rect moves down by
     * 30. Otherwise, when only 70 of 100 px are visible, diff = -30 and the rect moves up by 30.
     * The float is truncated to int by the compound assignment.
     */
    private void offsetRectByHiddenPart(View childViewToNotOverlay) {
        Rect currentlyVisibleRect = new Rect();
        childViewToNotOverlay.getLocalVisibleRect(currentlyVisibleRect);
        float viewY = childViewToNotOverlay.getY();
        int diff = currentlyVisibleRect.height() - childViewToNotOverlay.getHeight();
        if (viewY < 0) {
            rectOfChildView.top += Math.abs(viewY);
            rectOfChildView.bottom += Math.abs(viewY);
        } else if (diff < 0) {
            rectOfChildView.top += diff;
            rectOfChildView.bottom += diff;
        }
    }

    public void draw(Canvas canvas) {
        if (overlayShown) {
            switch (state) {
                case START_ANIMATING:
                    // The first frame always uses index 0, which is fully transparent.
                    animationFrame = 0;
                    animationStartTime = System.currentTimeMillis();
                    state = OverlayState.ANIMATING;
                    scrimPaint.setColor(fadeInColorValues[animationFrame]);
                    break;
                case ANIMATING:
                    // The frame follows wall-clock time, not draw count. For example, 100 ms
                    // elapsed gives 100/16.6 + 0.5 = 6.52, which becomes frame 6. Frame 15 is
                    // reached at about 241 ms, so it is clamped to 14 and the fade ends.
                    animationFrame = (int) (((float)(System.currentTimeMillis() - animationStartTime))
                            / 16.6f + 0.5f); // ~16.6 ms per frame --> 60fps
                    if (animationFrame >= fadeInColorValues.length) {
                        animationFrame = fadeInColorValues.length - 1;
                        state = OverlayState.SHOWN;
                    } else if (animationFrame < 0) {
                        animationFrame = 0;
                    }
                    scrimPaint.setColor(fadeInColorValues[animationFrame]);
                    break;
                case SHOWN:
                    scrimPaint.setColor(fadeInColorValues[animationFrame]);
                    break;
            }
            if (path != null) {
                canvas.save();
                // DIFFERENCE paints everywhere except inside the rounded path. save and restore
                // keep that clip from affecting later drawing.
                canvas.clipPath(path, Region.Op.DIFFERENCE);
                canvas.drawPaint(scrimPaint);
                canvas.restore();
                // Each ANIMATING frame schedules the next draw. Once SHOWN, the invalidation stops
                // and the scrim stays static.
                if (OverlayState.ANIMATING == state) {
                    layout.invalidate();
                }
            } else if (rectOfChildView != null) {
                // With a 1080x1920 canvas and a cutout of (100,500,980,800), the bands are above
                // (0,0,1080,500), left (0,500,100,800), right (980,500,1080,800) and bottom
                // (0,800,1080,1920).
                above.set(0, 0, canvas.getWidth(), rectOfChildView.top);
                left.set(0, rectOfChildView.top, rectOfChildView.left, rectOfChildView.bottom);
                right.set(rectOfChildView.right, rectOfChildView.top, canvas.getWidth(), rectOfChildView.bottom);
                bottom.set(0, rectOfChildView.bottom, canvas.getWidth(), canvas.getHeight());
                canvas.drawRect(above, scrimPaint);
                canvas.drawRect(left, scrimPaint);
                canvas.drawRect(right, scrimPaint);
                canvas.drawRect(bottom, scrimPaint);
                if (OverlayState.ANIMATING == state) {
                    // Only the bands are invalidated, so the uncovered child is not redrawn for
                    // each fade frame.
                    layout.invalidate(above);
                    layout.invalidate(left);
                    layout.invalidate(right);
                    layout.invalidate(bottom);
                }
            } else {
                canvas.drawRect(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight(), scrimPaint);
                if (OverlayState.ANIMATING == state) {
                    layout.invalidate();
                }
            }
        }
    }

    public void showOverlay(boolean showOverlay) {
        this.overlayShown = showOverlay;
        // invalidate triggers the draw that starts the fade, or that stops painting the scrim when
        // hiding.
        layout.invalidate();

        // Only a full-layout scrim uses a hardware layer. The fade restarts; with a cutout, or
        // when hiding, the layer is dropped.
        state = OverlayState.START_ANIMATING;
        if (overlayShown && rectOfChildView == null) {
            layout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            layout.setLayerType(View.LAYER_TYPE_NONE, null);
        }
        if(layout.getContext() instanceof Activity) {
            BaseActivity baseActivity = (BaseActivity) layout.getContext();
            // Hiding resets the state and drops the cutout, so the next show needs
            // setChildViewToNotOverlay again for a cutout.
            if (!overlayShown) {
                state = OverlayState.HIDDEN;
                rectOfChildView = null;
                path = null;
            }
        }
    }

    public boolean isOverlayShown() {
        return overlayShown;
    }


    /**
     * This returns false when no dispatch listener is set.
     */
    public boolean onDispatchTouchEvent(MotionEvent event) {
        return touchDispatchListener != null && touchDispatchListener.shouldDispatchTouchEvent(event);
    }

    public boolean onInterceptTouchEvent(MotionEvent event) {
        TimeMeasure timer = TimeMeasure.start();
        if (overlayShown) {
            // With no cutout, every event is stolen. Otherwise each event, moves included, is
            // tested at its own truncated coordinates. Rect.contains includes the left and top
            // edges and excludes the right and bottom edges.
            if (rectOfChildView == null || !rectOfChildView.contains((int) event.getX(), (int) event.getY())) {
                timer.log("Overlay hijacked touch in ");
                return true;
            }
            timer.log("Overlay dispatched touch in ");
            return false;
        }
        return false;
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Returning true keeps the rest of the gesture coming here, so the detector can recognise
        // a tap.
        detector.onTouchEvent(event);
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) { return false; }
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) { return false; }
    @Override
    public void onLongPress(MotionEvent e) { }
    @Override
    public void onShowPress(MotionEvent e) { }
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) { return false; }
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // The listener's return value decides whether the tap hides the overlay. Without a
        // listener, tapping the scrim changes nothing.
        if (overlayListener != null && overlayListener.onTouchOverlayedArea()) {
            showOverlay(false);
        }
        return true;
    }
}
