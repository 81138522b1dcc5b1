/*
 * Draws a dimming scrim over a host ViewGroup and routes its touches, leaving one child view
 * uncovered. The host calls draw after drawing its own content and forwards intercept and touch
 * events here. setChildViewToNotOverlay computes the uncovered area as a rounded path or as a
 * rectangle in the host's coordinates. showOverlay sets the shown flag and resets a small state
 * machine, which draw advances frame by frame to fade the scrim in. While shown, touches outside
 * the uncovered area are intercepted and fed to a GestureDetector, and a single tap asks the
 * OverlayListener whether to hide the overlay.
 */
package com.ixlevex.android.ui.overlayable;

import android.app.Activity;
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
import com.ixlevex.android.util.LayoutUtils;
import com.ixlevex.android.util.TimeMeasure;
import com.ixlevex.android.util.YLog;

public class OverlayLayoutHelper implements GestureDetector.OnGestureListener {
    private ViewGroup layout;

    private Path path;
    private boolean overlayShown = false;
    private Paint scrimPaint = new Paint();
    /**
     * The child left uncovered, or null for a full cover; draw uses path first, then
     * rectOfChildView, then a full cover.
     */
    private View childViewToNotOverlay = null;
    private OverlayListener overlayListener;
    /**
     * Uncovered area in the host's coordinates, null when no child is set; onInterceptTouchEvent
     * also uses it to let touches through.
     */
    private Rect rectOfChildView = null;
    private GestureDetector detector;
    // dirty rectangles to lessen the size of the invalidation areas and make
    // animations run smoother
    private Rect above = new Rect();
    private Rect left = new Rect();
    private Rect right = new Rect();
    private Rect bottom = new Rect();
    private long animationStartTime;
    /**
     * Scrim colors for the fade, black with rising alpha; draw picks one entry per frame of about
     * 16.6 ms, so the 15 entries last roughly a quarter second and end on the last one.
     */
    private int[] fadeInColorValues = new int[]{
            0x00000000, 0x00000000, 0x03000000, 0x08000000, 0x0E000000,
            0x16000000, 0x20000000, 0x2C000000, 0x3A000000, 0x49000000,
            0x5A000000, 0x6D000000, 0x82000000, 0x99000000, 0xB1000000};
    private int animationFrame;


    /**
     * showOverlay sets HIDDEN and START_ANIMATING; draw moves START_ANIMATING to ANIMATING on its
     * first frame and ANIMATING to SHOWN once the last color is reached.
     */
    private enum OverlayState {
        HIDDEN, START_ANIMATING, ANIMATING, SHOWN
    }

    private OverlayState state = OverlayState.HIDDEN;


    OverlayLayoutHelper(ViewGroup layout) {
        this.layout = layout;
        // Gesture callbacks come back to this helper, and the detector is fed only from
        // onTouchEvent.
        this.detector = new GestureDetector(layout.getContext(), this);
    }

    OverlayListener getOverlayListener() {
        return overlayListener;
    }

    public void setOverlayListener(OverlayListener overlayListener) {
        this.overlayListener = overlayListener;
    }

    View getChildViewToNotOverlay() {
        return childViewToNotOverlay;
    }

    /**
     * Repeats the rectangle and path computation for the same child, which picks up its current
     * position, then redraws the host.
     */
    void resetChildViewToNotOverlay() {
        View view = this.childViewToNotOverlay;
        setChildViewToNotOverlay(view);

        layout.invalidate();
    }

    /**
     * The old area is cleared first, so a null view leaves a full cover; if the view is not a
     * descendant, offsetDescendantRectToMyCoords throws and the exception is logged here.
     */
    void setChildViewToNotOverlay(View view) {
        try {
            childViewToNotOverlay = view;
            rectOfChildView = null;
            path = null;

            if (view != null) {
                rectOfChildView = new Rect();
                // The drawing rect is in the view's own coordinates and includes its scroll
                // offset.
                view.getDrawingRect(rectOfChildView);
                // if part of the view is off the screen, shift the rect by that part
                offsetRectByHiddenPart();

                layout.offsetDescendantRectToMyCoords(view, rectOfChildView);
                // Only a MakeModeActivity host gets a rounded cutout, built from the view's bounds
                // in its parent with a 12 dp corner radius.
                if (layout.getContext() instanceof Activity && layout.getContext() instanceof MakeModeActivity) {

                    RectF rect = new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());

                    path = new Path();
                    path.addRoundRect(rect,LayoutUtils.convertDpToPixel(12,layout.getContext()), LayoutUtils.convertDpToPixel(12,layout.getContext()), Path.Direction.CW);
                    path.close();
                }
            }
        } catch (IllegalArgumentException e) {
            YLog.error("OverlayLayoutHelper",
                    "IllegalArgumentException. Parameter must be a descendant of this view.", e);
        }
    }

    /**
     * Shifts rectOfChildView by the part of the child that lies outside its visible area, down by
     * |y| when the child starts above its parent, otherwise by the negative shortfall at the
     * bottom. For example, y = -30 moves the rect 30 px down, and a 200 px tall child with 150 px
     * visible gives 150 - 200 = -50, moving it 50 px up.
     */
    private void offsetRectByHiddenPart() {
        Rect tmp = new Rect();
        childViewToNotOverlay.getLocalVisibleRect(tmp);
        float childY = childViewToNotOverlay.getY();
        int distanceOfBottomOfScreen = tmp.height() - childViewToNotOverlay.getHeight();
        if (childY < 0.0) {
            rectOfChildView.top += Math.abs(childY);
            rectOfChildView.bottom += Math.abs(childY);
        } else if (distanceOfBottomOfScreen < 0) {
            rectOfChildView.top += distanceOfBottomOfScreen;
            rectOfChildView.bottom += distanceOfBottomOfScreen;
        }
    }

    /**
     * Called after the host has drawn its children, so the scrim lands on top of them.
     */
    public void draw(Canvas canvas) {
        if (overlayShown) {
            switch (state) {
                case START_ANIMATING:
                    animationFrame = 0;
                    animationStartTime = System.currentTimeMillis();
                    state = OverlayState.ANIMATING;
                    scrimPaint.setColor(fadeInColorValues[animationFrame]);
                    break;

                case ANIMATING:
                    // Frame index from elapsed time at about 60 fps, rounded: at 100 ms it is 0.5
                    // + 6.02 = 6.52, frame 6. From about 241 ms the index reaches 15, so it is
                    // clamped to 14 and the state becomes SHOWN.
                    animationFrame = (int) (0.5f + (System.currentTimeMillis() - animationStartTime) / 16.6f);
                    if (animationFrame >= fadeInColorValues.length) {
                        animationFrame = fadeInColorValues.length - 1;
                        state = OverlayState.SHOWN;
                    } else if (animationFrame < 0) {
                        // A negative elapsed time would give a negative index, so it is held at
                        // the first color.
                        animationFrame = 0;
                    }
                    scrimPaint.setColor(fadeInColorValues[animationFrame]);
                    break;

                // Holds the final color, since animationFrame keeps the clamped last index.
                case SHOWN:
                    scrimPaint.setColor(fadeInColorValues[animationFrame]);
                    break;

            }


            // Clipping with DIFFERENCE removes the rounded path from the drawable area, so
            // drawPaint fills everything except the cutout.
            if (path != null) {
                canvas.save();

                canvas.clipPath(path, Region.Op.DIFFERENCE);
                canvas.drawPaint(scrimPaint);

                canvas.restore();

                // Keeps invalidating while fading, so draw runs again and advances the frame.
                if (state == OverlayState.ANIMATING) {
                    layout.invalidate();
                }

            } else if (rectOfChildView != null) {
                // draw 4 rectangles with the scrim Paint to create an overlay with
                // a cutout of the rectOfChildView area
                above.set(0, 0, canvas.getWidth(), rectOfChildView.top);
                // The left and right bands span only the child's rows, while the above and bottom
                // bands span the full width, so together the four cover everything but the child's
                // rect.
                left.set(0, rectOfChildView.top, rectOfChildView.left, rectOfChildView.bottom);
                right.set(rectOfChildView.right, rectOfChildView.top, canvas.getWidth(),
                        rectOfChildView.bottom);
                bottom.set(0, rectOfChildView.bottom, canvas.getWidth(), canvas.getHeight());

                canvas.drawRect(above, scrimPaint);
                canvas.drawRect(left, scrimPaint);
                canvas.drawRect(right, scrimPaint);
                canvas.drawRect(bottom, scrimPaint);

                if (state == OverlayState.ANIMATING) {
                    // dirty rectangle invalidation speeds up the animation
                    layout.invalidate(above);
                    layout.invalidate(left);
                    layout.invalidate(right);
                    layout.invalidate(bottom);
                }
            } else {
                // draw entire cover overlay (with no hole in it)
                canvas.drawRect(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight(),
                        scrimPaint);

                if (state == OverlayState.ANIMATING) {
                    layout.invalidate();
                }
            }
        }
    }

    /**
     * Passing true starts a fresh fade from the first color on the next draw; passing false hides
     * the overlay.
     */
    public void showOverlay(boolean b) {
        this.overlayShown = b;
        layout.invalidate();
        // The fade starts on the next draw. A full cover uses a hardware layer and a cutout does
        // not.
        state = OverlayState.START_ANIMATING;
        if (overlayShown) {
            if (rectOfChildView == null) {
                layout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            } else {
                layout.setLayerType(View.LAYER_TYPE_NONE, null);
            }
        } else {
            layout.setLayerType(View.LAYER_TYPE_NONE, null);
        }

        // The cast requires any Activity host to be a BaseActivity. Hiding resets the state to
        // HIDDEN and clears the uncovered child, so the next show is a full cover unless a child
        // is set again.
        if (layout.getContext() instanceof Activity) {
            BaseActivity activity = (BaseActivity) layout.getContext();
            if (!overlayShown) {
                state = OverlayState.HIDDEN;
                setChildViewToNotOverlay(null);

                activity.getOverlayAndAnimationsState().overlayHidden();
            } else {
                activity.getOverlayAndAnimationsState().overlayDisplayed();
            }
        }
    }

    /**
     * While shown, touches inside the uncovered rectangle return false and reach the children, and
     * all others are taken so the host's onTouchEvent handles them; with a path cutout the test
     * still uses the rectangle.
     */
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        TimeMeasure timer = TimeMeasure.start();
        if (overlayShown) {
            if (rectOfChildView != null && rectOfChildView.contains((int) ev.getX(), (int) ev.getY())) {
                timer.log("Overlay dispatched touch in ");
                return false;
            }
            timer.log("Overlay hijacked touch in ");
            return true;
        }

        return false;
    }

    /**
     * Always false, so the host always falls through to normal dispatch.
     */
    public boolean onDispatchTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * Consumes every event it gets, so the rest of the gesture keeps arriving and the detector can
     * report a tap.
     */
    public boolean onTouchEvent(MotionEvent event) {
        this.detector.onTouchEvent(event);
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    /**
     * The listener decides: true hides the overlay and false keeps it. Without a listener, taps
     * are consumed and nothing else happens.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (overlayListener != null) {
            if (overlayListener.onTouchOverlayedArea()) {
                showOverlay(false);
            }
        }
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
