package com.ixlevex.android.adapters;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

/**
 * Builds background color animators for a view.
 */
public class ColorAnimator {

    /**
     * Animates the view's background from its current color (transparent when the background is
     * not a plain color) to toColor. The animator is returned unstarted.
     */
    public static ValueAnimator ofBackgroundColor(View view, int toColor) {
        int fromColor = view.getBackground() instanceof ColorDrawable
                ? ((ColorDrawable) view.getBackground()).getColor() : Color.TRANSPARENT;
        ObjectAnimator animator = ObjectAnimator.ofInt(view, "backgroundColor", fromColor, toColor);
        animator.setEvaluator(new ArgbEvaluator());
        return animator;
    }
}
