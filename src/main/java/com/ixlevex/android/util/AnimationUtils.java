/*
 * Static helpers for view animations: fading a view in or out after a delay, and building flashing
 * color animators. The fade methods start at once and also set the final visibility, while the
 * color methods return an unstarted animator for the caller to start.
 */
package com.ixlevex.android.util;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.ixlevex.android.adapters.ColorAnimator;

public class AnimationUtils {
    /**
     * Single fade-in animation shared by all fadeIn calls, loaded only while absent or not yet
     * initialized.
     */
    private static Animation in;

    public static void fadeOut(Context context, View view, int duration, int delay) {
        if (context == null) {
            return;
        }
        // Loaded for each call, so views fading at the same time keep their own timing.
        Animation fade = android.view.animation.AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
        fade.setDuration(duration);
        fade.setStartOffset(delay);
        view.startAnimation(fade);
        view.setVisibility(View.INVISIBLE);
    }

    public static void fadeIn(Context context, View view, int duration, int delay) {
        if (context == null) {
            return;
        }
        if (in == null || !in.isInitialized()) {
            in = android.view.animation.AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
        }
        // These values overwrite those of any earlier call on the shared instance.
        in.setDuration(duration);
        in.setStartOffset(delay);
        view.startAnimation(in);
        view.setVisibility(View.VISIBLE);
    }

    public static ValueAnimator animateColorFlash(final View view, int colorTo, int duration) {

        ValueAnimator colorAnimation = ColorAnimator.ofBackgroundColor(view, colorTo);
        colorAnimation.setDuration(duration);
        // One REVERSE repeat plays forward then back, so a 300 ms duration yields a 600 ms flash.
        colorAnimation.setRepeatCount(1);
        colorAnimation.setRepeatMode(ValueAnimator.REVERSE);
        return colorAnimation;
    }

    public static Animator getTextColorToggleAnimator(TextView textView, int fromColor, int toColor, int duration) {
        Animator animator = ObjectAnimator.ofInt(textView, "textColor", fromColor, toColor);
        animator.setDuration(duration);
        ((ObjectAnimator) animator).setEvaluator(new ArgbEvaluator());
        ((ObjectAnimator) animator).setRepeatCount(1);
        ((ObjectAnimator) animator).setRepeatMode(ValueAnimator.REVERSE);
        return animator;
    }
}
