/*
 * A transparent FrameLayout laid over an activity's window that plays an Animation on a child view
 * centred over a target view. The Builder configures it. build() attaches it to the decor view, or
 * to the content frame when clipOnActionBar is set, and then makes it visible. On the first global
 * layout after a target is set, onGlobalLayout places the animated view on the target's centre,
 * unregisters itself and posts the animation start. destroyOverlay detaches the overlay from the
 * parent chosen by the same flag, and blockTouches decides whether touches on the overlay are
 * consumed.
 */
package com.ixlevex.android.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.ixlevex.android.activities.BaseActivity;

public class AnimationOverlayView extends FrameLayout implements
        ViewTreeObserver.OnGlobalLayoutListener,
        View.OnTouchListener {

    private boolean clipOnActionBar = false;
    /**
     * The content frame's top, recorded at insertion and used only when clipOnActionBar is set.
     */
    private int topAdjustment = 0;

    private boolean clipOnRefreshBar = false;
    private int refreshBarHeight = 0;

    private boolean blockTouches;
    private Animation animation;
    private View animatedView;
    private View target;

    protected AnimationOverlayView(Context context) {
        super(context);

        // The listener stays registered until a layout pass runs with a target set, or until
        // destroyOverlay.
        getViewTreeObserver().addOnGlobalLayoutListener(this);

        setBackgroundColor(Color.TRANSPARENT);
        // Returning true from onTouch consumes the event, so blockTouches stops touches from
        // reaching views underneath.
        setOnTouchListener(this);
    }

    public boolean getBlockTouches() {
        return blockTouches;
    }

    public void setBlockTouches(boolean block) {
        this.blockTouches = block;
    }

    public void setTarget(View target) {
        this.target = target;
    }

    /**
     * This must be called before the first layout with a target, because onGlobalLayout
     * dereferences animatedView. It starts INVISIBLE so it does not show at the top-left corner
     * before its margins are applied.
     */
    public void setAnimatedView(View animatedView) {
        this.animatedView = animatedView;

        this.animatedView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.animatedView.setVisibility(View.INVISIBLE);
        this.addView(this.animatedView);
    }

    private static void insertOverlayView(final AnimationOverlayView animationOverlayView, Activity activity) {

        // Lets the animated view draw outside the overlay's bounds while it moves.
        animationOverlayView.setClipChildren(false);

        if (!animationOverlayView.clipOnActionBar) {
            final ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
            rootView.addView(animationOverlayView);
        } else {
            FrameLayout contentView = (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;
            animationOverlayView.setLayoutParams(layoutParams);
            contentView.addView(animationOverlayView);
            animationOverlayView.topAdjustment = contentView.getTop();

        }

        animationOverlayView.show();


    }

    public void show() {
        this.setVisibility(View.VISIBLE);
    }

    public void hide() {
        this.setVisibility(View.GONE);
    }

    @Override
    public void onGlobalLayout() {
        if (target != null) {
            int[] thisLocation = new int[2];
            target.getLocationOnScreen(thisLocation);

            // Example: a 200x80 target at screen (100,400) gives the anchor (200,440). A 60x60
            // animated view then gets margins (170,410). With clipOnActionBar, topAdjustment 56
            // and a 24 px status bar, marginTop becomes 330, shifting screen y into the content
            // frame's coordinates.
            int viewAnchorX = thisLocation[0] + (target.getWidth() / 2);
            int viewAnchorY = thisLocation[1] + (target.getHeight() / 2);

            int animatedViewWidth = animatedView.getWidth();
            int animatedViewHeight = animatedView.getHeight();

            int marginLeft = viewAnchorX - (animatedViewWidth / 2);
            int marginTop = viewAnchorY - (animatedViewHeight / 2);
            if (clipOnActionBar) {
                marginTop = marginTop - (topAdjustment + getStatusBarHeight());
            }

            FrameLayout.MarginLayoutParams layoutParams =
                    (MarginLayoutParams) this.animatedView.getLayoutParams();
            layoutParams.setMargins(marginLeft, marginTop, 0, 0);

            this.animatedView.setLayoutParams(layoutParams);
            // Unregistering makes the positioning happen once, so later layout passes do not move
            // the view.
            getViewTreeObserver().removeGlobalOnLayoutListener(this);

            // Posted so that visibility and the animation start run after the layout pass that
            // applies the new margins.
            this.post(new Runnable() {
                @Override
                public void run() {
                    animatedView.setVisibility(View.VISIBLE);
                    animatedView.startAnimation(animation);
                }
            });
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {

        // The height is read from the host on every draw, which requires the context to be a
        // BaseActivity. While the refresh bar is visible, a strip of that height at the top is
        // clipped away.
        if (clipOnRefreshBar) {
            refreshBarHeight = ((BaseActivity) getContext()).getRefreshBarHeight();
            if (((BaseActivity) getContext()).isRefreshBarVisible()) {
                canvas.clipRect(
                        getX(),
                        getY() + refreshBarHeight,
                        getX() + getWidth(),
                        getY() + getHeight());
            }
        }
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform status bar dimension by name; if the resource is not found, the
        // result stays 0.
        int resourceId = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getContext().getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return blockTouches;
    }

    public void destroyOverlay() {
        getViewTreeObserver().removeGlobalOnLayoutListener(this);

        if (animatedView != null) {
            this.removeView(animatedView);
        }

        // Removes the overlay from the same parent insertOverlayView chose, which needs the
        // context to be an Activity.
        if (clipOnActionBar) {
            FrameLayout contentView = (FrameLayout) ((Activity) getContext()).getWindow().getDecorView().findViewById(android.R.id.content);
            contentView.removeView(this);
        } else {
            ViewGroup viewGroup = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
            viewGroup.removeView(this);
        }
    }

    private void setClipOnActionBar(boolean clip) {
        this.clipOnActionBar = clip;
    }

    private void setClipOnRefreshBar(boolean clip) {
        this.clipOnRefreshBar = clip;
    }

    public int getRefreshBarHeight() {
        return refreshBarHeight;
    }

    /**
     * When clipOnRefreshBar is set, dispatchDraw overwrites this value from the activity.
     */
    public void setRefreshBarHeight(int refreshBarHeight) {
        this.refreshBarHeight = refreshBarHeight;
    }

    /**
     * The overlay is created in the constructor and each setter applies at once. build() inserts
     * and shows it, so the animated view and target should be set before build().
     */
    public static class Builder {
        final AnimationOverlayView animationOverlayView;
        private final Activity activity;

        public Builder(Activity activity) {
            this.activity = activity;
            animationOverlayView = new AnimationOverlayView(activity);
            // With no target, onGlobalLayout does nothing until setTarget supplies one.
            animationOverlayView.setTarget(null);
        }

        public AnimationOverlayView build() {
            insertOverlayView(animationOverlayView, activity);
            return animationOverlayView;
        }

        public Builder setTarget(View target) {
            animationOverlayView.setTarget(target);
            return this;
        }

        public Builder setAnimatedView(View animatedView) {
            animationOverlayView.setAnimatedView(animatedView);
            return this;
        }

        public Builder setClipOnActionBar(boolean clip) {
            animationOverlayView.setClipOnActionBar(clip);
            return this;
        }

        public Builder setAnimation(Animation animation) {
            animationOverlayView.animation = animation;
            return this;
        }


        public Builder setClipOnRefreshBar(boolean clip) {
            animationOverlayView.setClipOnRefreshBar(clip);
            return this;
        }

        public Builder setRefreshBarHeight(int refreshBarHeight) {
            animationOverlayView.setRefreshBarHeight(refreshBarHeight);
            return this;
        }

    }

}
