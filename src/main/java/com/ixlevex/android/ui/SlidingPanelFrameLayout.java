/*
 * Positions one child panel at the bottom of this frame layout. The panel is either collapsed,
 * leaving a fixed strip visible, or expanded to its full measured height. It moves between the two
 * by animating its top edge through ObjectAnimator on the "SlidingPanelTop" property. A four-value
 * state tracks the resting and moving phases. onLayout does nothing while the panel is moving, and
 * the shared animator listener sets the resting state when the current animator ends. From the
 * start of an expand until a collapse begins, the area above the panel is dimmed, and touches
 * outside the panel collapse it instead of reaching other children. setSlidingPanelView has to be
 * called before expanding or collapsing.
 */
package com.ixlevex.android.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.ixlevex.android.util.DimmableOverlayColor;

public class SlidingPanelFrameLayout extends FrameLayout {
    /**
     * Duration in milliseconds for both expanding and collapsing.
     */
    private static final int PANEL_ANIMATION_DURATION = 300;
    /**
     * In pixels, converted from a dimension resource by the setter. It stays 0 until set, which
     * leaves no strip showing when collapsed.
     */
    private  int panelVisibleHeightWhenCollapsed;

    private enum SlidingPanelState {
        COLLAPSED,
        EXPANDED,
        COLLAPSING,
        EXPANDING
    }

    /**
     * Null until setSlidingPanelView, which also sets it to COLLAPSED.
     */
    private SlidingPanelState state;
    private View slidingPanelView;
    /**
     * The animator currently driving the panel. It is nulled on cancel and at the end of a
     * collapse, but stays set after an expand finishes.
     */
    private ObjectAnimator panelAnimator = null;
    /**
     * Controls both drawing the scrim and intercepting touches.
     */
    private boolean overlayShown = false;
    private Paint scrimPaint = new Paint();
    private static final TimeInterpolator animationInterpolator = new DecelerateInterpolator(2.5f);

    public interface SlidingPanelListener {

        void onPanelCollapseBegin();

        void onPanelCollapsed();

        void onPanelExpandBegin();

        void onPanelExpanded();

    }

    private SlidingPanelListener panelListener;

    public SlidingPanelFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip draw() by default when they have nothing to paint. Turning that off lets
        // the overridden draw paint the scrim.
        setWillNotDraw(false);
    }

    public SlidingPanelFrameLayout(Context context, AttributeSet attrs, int defStyle ) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    public SlidingPanelListener getPanelListener() {
        return panelListener;
    }

    public void setPanelListener(SlidingPanelListener panelListener) {
        this.panelListener = panelListener;
    }

    public int getPanelVisibleHeightWhenCollapsed() {
        return panelVisibleHeightWhenCollapsed;
    }

    public void setPanelVisibleHeightWhenCollapsed(int panelVisibleHeightWhenCollapsedResId) {
        // The argument is a dimension resource id, not a pixel value; getDimensionPixelSize turns
        // it into whole pixels.
        this.panelVisibleHeightWhenCollapsed = getContext().getResources().getDimensionPixelSize(panelVisibleHeightWhenCollapsedResId);
    }

    public View getSlidingPanelView() {
        return slidingPanelView;
    }

    public void setSlidingPanelView(View slidingPanelView) {
        this.slidingPanelView = slidingPanelView;
        // Resetting to COLLAPSED and requesting layout lets onLayout place the new panel at the
        // collapsed position.
        this.state = SlidingPanelState.COLLAPSED;
        requestLayout();
    }

    /**
     * Exposed for animating of the Top coordinate
     *
     * @param slidingPanelTop new top coordinate of the sliding panel
     */
    public void setSlidingPanelTop(int slidingPanelTop) {
        if (slidingPanelView != null) {
            // setTop moves only the top edge and keeps the bottom, so the visible height of the
            // panel grows or shrinks with it.
            slidingPanelView.setTop(slidingPanelTop);
        }
    }

    public void expandSlidingPanel() {
        // Does nothing when already expanded or expanding. If a collapse is running, it reverses
        // from the panel's current top.
        if (state != SlidingPanelState.EXPANDED && state != SlidingPanelState.EXPANDING) {
            // ObjectAnimator finds setSlidingPanelTop from this property name, so renaming either
            // one breaks the animation. The target is container height minus panel height: with
            // 1920 and 800, the top animates to 1120.
            PropertyValuesHolder sfTopTranslationProperty = PropertyValuesHolder.ofInt("SlidingPanelTop", slidingPanelView.getTop(),
                    this.getMeasuredHeight() - slidingPanelView.getMeasuredHeight());
            if (panelAnimator != null) {
                // Cancelling fires onAnimationCancel, which nulls panelAnimator. The old
                // animator's end event is then ignored by the identity check in the listener.
                panelAnimator.cancel();
            }
            panelAnimator = ObjectAnimator.ofPropertyValuesHolder(SlidingPanelFrameLayout.this, sfTopTranslationProperty).setDuration(PANEL_ANIMATION_DURATION);
            panelAnimator.setInterpolator(animationInterpolator);
            panelAnimator.addListener(filtersAnimationListener);
            // The overlay turns on at the start, so the scrim is drawn during the motion.
            overlayShown = true;
            state = SlidingPanelState.EXPANDING;
            if (panelListener != null) {
                panelListener.onPanelExpandBegin();
            }
            panelAnimator.start();
        }
    }

    public void collapseSlidingPanel() {
        if (state != SlidingPanelState.COLLAPSED && state != SlidingPanelState.COLLAPSING) {
            // The collapsed target leaves the strip showing: with a height of 1920 and a 200-pixel
            // strip, the top animates to 1720.
            PropertyValuesHolder sfTopTranslationProperty = PropertyValuesHolder.ofInt("SlidingPanelTop", slidingPanelView.getTop(),
                    this.getMeasuredHeight() - panelVisibleHeightWhenCollapsed);
            if (panelAnimator != null) {
                panelAnimator.cancel();
            }
            panelAnimator = ObjectAnimator.ofPropertyValuesHolder(SlidingPanelFrameLayout.this, sfTopTranslationProperty).setDuration(PANEL_ANIMATION_DURATION);
            panelAnimator.setInterpolator(animationInterpolator);
            panelAnimator.addListener(filtersAnimationListener);
            // Clearing the overlay at the start lets touches through at once, while the panel is
            // still sliding down.
            overlayShown = false;
            state = SlidingPanelState.COLLAPSING;
            if (panelListener != null) {
                panelListener.onPanelCollapseBegin();
            }
            panelAnimator.start();
        }
    }

    Animator.AnimatorListener filtersAnimationListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // End events from animators that were replaced or cancelled are ignored here.
            if (animation != panelAnimator) {
                return;
            }
            // Any other state reaching this point is treated as the end of an expand.
            if (state == SlidingPanelState.COLLAPSING) {
                state = SlidingPanelState.COLLAPSED;

                panelAnimator = null;
                // Redraws so the scrim matches the new resting state.
                invalidate();
                if (panelListener != null) {
                    panelListener.onPanelCollapsed();
                }
            } else {
                state = SlidingPanelState.EXPANDED;
                invalidate();
                if (panelListener != null) {
                    panelListener.onPanelExpanded();
                }
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            // Nulling the field makes the end event that follows for this animator fail the
            // identity check.
            panelAnimator = null;
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    };

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // While moving, layout passes are skipped entirely, so requestLayout calls cannot snap the
        // panel back while the animator drives it.
        if (state == SlidingPanelState.COLLAPSING || state == SlidingPanelState.EXPANDING) {
            return;
        }
        // Children are laid out normally first. The panel's bounds are then overridden to full
        // width, with its top taken from the resting state.
        super.onLayout(changed, left, top, right, bottom);
        if (slidingPanelView != null) {
            switch (state) {
                case COLLAPSED:
                    slidingPanelView.setTop(this.getMeasuredHeight() - panelVisibleHeightWhenCollapsed);
                    slidingPanelView.setLeft(0);
                    slidingPanelView.setRight(this.getMeasuredWidth());
                    break;
                case EXPANDED:
                    slidingPanelView.setTop(this.getMeasuredHeight() - slidingPanelView.getMeasuredHeight());
                    slidingPanelView.setLeft(0);
                    slidingPanelView.setRight(this.getMeasuredWidth());
                    break;
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // The scrim is drawn after the children, so it covers them. It stops at the panel's top,
        // so the panel itself is not dimmed. The color is read on every draw.
        super.draw(canvas);
        if (overlayShown) {
            int dimmableColor = DimmableOverlayColor.getDimmableColor();
            scrimPaint.setColor(dimmableColor);
            canvas.drawRect(0, 0, getMeasuredWidth(), slidingPanelView.getTop(), scrimPaint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the overlay shows, only touches inside the panel's hit rectangle are passed on.
        // Any other event, of any action, starts a collapse and is consumed.
        if (overlayShown) {
            Rect sfRect = new Rect();
            // getHitRect gives the panel's bounds in this layout's coordinates, the same space as
            // the event's x and y.
            slidingPanelView.getHitRect(sfRect);
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            if (sfRect.contains(x, y)) {
                return super.dispatchTouchEvent(ev);
            } else {
                overlayShown = false;
                collapseSlidingPanel();
            }
            return true;
        }
        else {
            return super.dispatchTouchEvent(ev);
        }
    }
}
