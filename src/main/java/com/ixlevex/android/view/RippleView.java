/*
 * animateRipple starts a ValueAnimator whose updates set the radius and redraw. The overridden
 * draw paints a translucent white circle over the children while the flag is set. The animator's
 * end callback clears the flag and calls the completion listener. Starting a new ripple or
 * detaching cancels the running one.
 */
package com.ixlevex.android.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Container that draws a circular ripple from a point: SIMPLE grows it to cover the view, REVERSE
 * shrinks it from covering the view down to nothing. The listener is read when the ripple ends,
 * so it may be set right after {@link #animateRipple(float, float)}.
 */
public class RippleView extends RelativeLayout {

    public enum RippleType {
        SIMPLE,
        DOUBLE,
        REVERSE
    }

    public interface OnRippleCompleteListener {
        void onComplete(RippleView rippleView);
    }

    private static final int RIPPLE_DURATION_MS = 300;
    private static final int RIPPLE_ALPHA = 90;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RippleType rippleType = RippleType.SIMPLE;
    private OnRippleCompleteListener onRippleCompleteListener;
    private ValueAnimator animator;
    private float centerX;
    private float centerY;
    private float radius;
    private boolean isAnimating;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ViewGroups skip their own draw pass by default, so without this the overridden draw
        // would not run and no circle would show.
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setAlpha(RIPPLE_ALPHA);
    }

    public void setRippleType(RippleType rippleType) {
        this.rippleType = rippleType;
    }

    public void setOnRippleCompleteListener(OnRippleCompleteListener listener) {
        this.onRippleCompleteListener = listener;
    }

    public void animateRipple(float x, float y) {
        // Cancelling a running animator also runs its end callback, so the previous ripple's
        // completion listener fires before the new ripple starts.
        if (animator != null) {
            animator.cancel();
        }
        centerX = x;
        centerY = y;
        // This is the radius that reaches the corner farthest from the touch point: in a 200×100
        // view touched at (50, 20), hypot(150, 80) = 170.
        final float maxRadius = (float) Math.hypot(Math.max(x, getWidth() - x), Math.max(y, getHeight() - y));
        final boolean reverse = rippleType == RippleType.REVERSE;
        animator = ValueAnimator.ofFloat(reverse ? maxRadius : 0f, reverse ? 0f : maxRadius);
        // DOUBLE keeps the growing direction and only doubles the time, to 600 ms.
        animator.setDuration(rippleType == RippleType.DOUBLE ? RIPPLE_DURATION_MS * 2L : RIPPLE_DURATION_MS);
        animator.addUpdateListener(animation -> {
            radius = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
                invalidate();
                if (onRippleCompleteListener != null) {
                    onRippleCompleteListener.onComplete(RippleView.this);
                }
            }
        });
        // Set after the cancel above, whose end callback clears it.
        isAnimating = true;
        animator.start();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Drawn after super.draw so it covers the children; the radius check skips the zero radius
        // a REVERSE ripple ends on.
        if (isAnimating && radius > 0) {
            canvas.drawCircle(centerX, centerY, radius, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops updates after detach, and the end callback still calls the completion
        // listener.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
