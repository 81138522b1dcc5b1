/*
 * Plays a one-off scale-and-fade of a large icon above a target view. The controller builds the
 * image view and its animation, then passes them to an AnimationOverlayView builder with the
 * action bar and refresh bar clipping options. While the animation runs, the animation's listener
 * blocks touches through the overlay. When it ends, the listener restores touches, removes the
 * overlay and reports the finish to the activity's overlay-and-animation state, which
 * setupAnimation marked as started.
 */
package com.ixlevex.android.controllers;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.ixlevex.android.R;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.ui.AnimationOverlayView;

public class YumImageAnimationController {

    private ImageView animatedImageView;
    private Animation imageAnimation;
    private AnimationOverlayView animationOverlay;
    private View target;
    /**
     * These clipping options and the bar height are only passed on to the overlay builder.
     */
    private boolean clipOnActionBar = false;
    private boolean clipOnRefreshBar = false;
    private int refreshBarHeight = 0;

    public YumImageAnimationController(final BaseActivity activity, View target, boolean clipOnActionBar, boolean clipOnRefreshBar,  int refreshBarHeight) {
        this.target = target;
        this.clipOnActionBar = clipOnActionBar;
        this.clipOnRefreshBar  = clipOnRefreshBar;
        this.refreshBarHeight  = refreshBarHeight;
        setupAnimation(activity);
    }

    /**
     * Uses no refresh bar clipping and a bar height of 0.
     */
    public YumImageAnimationController(final BaseActivity activity, View target, boolean clipOnActionBar) {
       this(activity, target, clipOnActionBar, false, 0);
    }

    private void setupAnimation(final BaseActivity activity) {
        // Must run before the builder is configured, because it creates the view and animation
        // fields that the builder receives.
        buildAnimatedImageView(activity);

        final AnimationOverlayView.Builder animatorBuilder = new AnimationOverlayView.Builder(activity);

        animatorBuilder
                .setTarget(target)
                .setClipOnActionBar(clipOnActionBar)
                .setAnimation(imageAnimation)
                .setAnimatedView(animatedImageView)
                .setClipOnRefreshBar(clipOnRefreshBar)
                .setRefreshBarHeight(refreshBarHeight);
        animationOverlay = animatorBuilder.build();
        // Paired with animationFinished in the end callback; the count is marked started on
        // construction, not when the animation actually begins.
        activity.getOverlayAndAnimationsState().animationStarted();


    }

    private View buildAnimatedImageView(final BaseActivity activity) {
        animatedImageView = new ImageView(target.getContext());
        animatedImageView.setImageResource(R.drawable.big_yum_icon);
        animatedImageView.setVisibility(View.INVISIBLE);
        imageAnimation = AnimationUtils.loadAnimation(target.getContext(), R.anim.scale_and_fadeout);
        imageAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // A hardware layer is used for the scale-and-fade and is dropped again after the
                // end callback.
                animatedImageView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                animationOverlay.setBlockTouches(true);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animatedImageView.setVisibility(View.GONE);
                animationOverlay.setBlockTouches(false);
                // Posting defers the layer reset and overlay teardown to the overlay's message
                // queue, so they run after this end callback returns and not inside it.
                animationOverlay.post(new Runnable() {
                    @Override
                    public void run() {
                        animatedImageView.setLayerType(View.LAYER_TYPE_NONE, null);
                        animationOverlay.destroyOverlay();
                    }
                });
                activity.getOverlayAndAnimationsState().animationFinished();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return animatedImageView;
    }
}
