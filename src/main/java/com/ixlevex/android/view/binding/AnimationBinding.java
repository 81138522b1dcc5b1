package com.ixlevex.android.view.binding;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.ixlevex.android.util.IxlevexAnimationUtils;

/**
 * Static helpers that show, hide and animate views with short fades.
 */
public class AnimationBinding {

    private static final long FADE_DURATION_MS = 200L;
    private static final long POPUP_DURATION_MS = 150L;

    private AnimationBinding() {
    }

    /**
     * Fades the view in (VISIBLE) or out (GONE). Nothing happens when it is already in that state.
     */
    public static void animVisibility(View view, boolean isVisible) {
        fadeTo(view, isVisible, View.GONE, FADE_DURATION_MS);
    }

    /**
     * Same as {@link #animVisibility}, but hides with INVISIBLE so the layout keeps the space.
     */
    public static void animVisibilityToInvisible(View view, boolean isVisible) {
        fadeTo(view, isVisible, View.INVISIBLE, FADE_DURATION_MS);
    }

    /**
     * Shows with a quick scale-and-fade pop, hides with a fade to GONE.
     */
    public static void popupAnimVisibility(View view, boolean isVisible) {
        if (isVisible && view.getVisibility() != View.VISIBLE) {
            view.setAlpha(0f);
            view.setScaleX(0.8f);
            view.setScaleY(0.8f);
            view.setVisibility(View.VISIBLE);
            view.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(POPUP_DURATION_MS).start();
        } else if (isVisible) {
            // Cancelling drops a running fade-out's end action, which would otherwise set GONE.
            view.animate().cancel();
            view.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(POPUP_DURATION_MS).start();
        } else if (!isVisible) {
            fadeTo(view, false, View.GONE, POPUP_DURATION_MS);
        }
    }

    /**
     * Fades the view in (FADE_IN) or out (FADE_OUT); NONE leaves it as it is.
     */
    public static void animateFade(View view, IxlevexAnimationUtils.FadeType fadeType) {
        if (fadeType == IxlevexAnimationUtils.FadeType.FADE_IN) {
            IxlevexAnimationUtils.fadeIn(view.getContext(), view, (int) FADE_DURATION_MS, 0);
        } else if (fadeType == IxlevexAnimationUtils.FadeType.FADE_OUT) {
            IxlevexAnimationUtils.fadeOut(view.getContext(), view, (int) FADE_DURATION_MS, 0);
        }
    }

    /**
     * Runs the given view animation resource while a sync is in progress and stops it after.
     */
    public static void animateSync(View view, boolean isSyncInProgress, int animResId) {
        if (isSyncInProgress && animResId != 0) {
            if (view.getAnimation() == null) {
                Animation animation = AnimationUtils.loadAnimation(view.getContext(), animResId);
                animation.setRepeatCount(Animation.INFINITE);
                view.startAnimation(animation);
            }
        } else {
            view.clearAnimation();
        }
    }

    /**
     * Sets the frame animation drawable on the image and runs it while shouldAnimate is true.
     */
    public static void setAnimation(View view, boolean shouldAnimate, int drawableResId) {
        if (!(view instanceof ImageView)) {
            return;
        }
        ImageView imageView = (ImageView) view;
        Drawable drawable = imageView.getDrawable();
        if (!(drawable instanceof AnimationDrawable)) {
            imageView.setImageResource(drawableResId);
            drawable = imageView.getDrawable();
        }
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
            if (shouldAnimate) {
                animationDrawable.start();
            } else {
                animationDrawable.stop();
            }
        }
    }

    private static void fadeTo(View view, boolean isVisible, int hiddenVisibility, long duration) {
        view.animate().cancel();
        if (isVisible) {
            if (view.getVisibility() != View.VISIBLE) {
                view.setAlpha(0f);
                view.setVisibility(View.VISIBLE);
            }
            view.animate().alpha(1f).setDuration(duration).start();
        } else if (view.getVisibility() == View.VISIBLE) {
            view.animate().alpha(0f).setDuration(duration)
                    .withEndAction(() -> {
                        view.setVisibility(hiddenVisibility);
                        view.setAlpha(1f);
                    })
                    .start();
        }
    }
}
