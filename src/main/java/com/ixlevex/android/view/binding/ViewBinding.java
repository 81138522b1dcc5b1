/*
 * Static helpers for a generic View: ripple backgrounds built from colour and drawable resource
 * ids, null-tolerant visibility toggles, a click adapter and a margin placement that waits for the
 * view's width. Resource ids are resolved through the view's own context before being passed on to
 * image helpers.
 */
package com.ixlevex.android.view.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.ixlevex.android.R;
import com.ixlevex.android.util.ImageUtils;
import com.ixlevex.android.view.listener.OnOneClickListenerKt;

public class ViewBinding {

    public static void createRippleDrawable(View view, int drawable, int selectedColor) {
        view.setBackground(ImageUtils.getAdaptiveRippleDrawable(
                ContextCompat.getDrawable(view.getContext(), drawable),
                ContextCompat.getColor(view.getContext(), selectedColor)));
    }

    /**
     * When selected, the arguments are ignored and a fixed selected drawable with a fixed light
     * grey ripple is used.
     */
    public static void createRippleDrawable(View view, int drawable, int selectedColor, boolean isSelected) {
        if (isSelected) {
            view.setBackground(ImageUtils.getAdaptiveRippleDrawable(
                    ContextCompat.getDrawable(view.getContext(), R.drawable.settings_menu_item_selected),
                    ContextCompat.getColor(view.getContext(), R.color.settings_light_grey)));
        } else {
            view.setBackground(ImageUtils.getAdaptiveRippleDrawable(
                    ContextCompat.getDrawable(view.getContext(), drawable),
                    ContextCompat.getColor(view.getContext(), selectedColor)));
        }
    }

    /**
     * The drawable tinted with the given colour, with a ripple of the other.
     */
    public static void createRippleDrawable(View view, int drawable, int color, int rippleColor) {
        // Mutating keeps the tint on this instance instead of every drawable loaded from the same
        // resource.
        Drawable content = ContextCompat.getDrawable(view.getContext(), drawable).mutate();
        DrawableCompat.setTint(content, ContextCompat.getColor(view.getContext(), color));
        view.setBackground(ImageUtils.getAdaptiveRippleDrawable(content,
                ContextCompat.getColor(view.getContext(), rippleColor)));
    }

    public static void createRippleWithColor(View view, int color, int rippleToFade) {
        view.setBackground(ImageUtils.getAdaptiveRippleGradientDrawable(
                ContextCompat.getColor(view.getContext(), color),
                ContextCompat.getColor(view.getContext(), rippleToFade)));
    }

    /**
     * A null view is ignored, and visibility is set only when it changes.
     */
    public static void setViewVisibleOrGone(View view, boolean show) {
        if (view != null) {
            int visible = show ? View.VISIBLE : View.GONE;
            if (view.getVisibility() != visible) {
                view.setVisibility(visible);
            }
        }
    }

    public static void setViewVisibleOrInvisible(View view, boolean show) {
        if (view != null) {
            int visible = show ? View.VISIBLE : View.INVISIBLE;
            if (view.getVisibility() != visible) {
                view.setVisibility(visible);
            }
        }
    }

    public static void setOnSingleClick(final View view, final View.OnClickListener clickListener) {
        // The lambda returns null because the Kotlin function it feeds expects a return value from
        // Java.
        OnOneClickListenerKt.onOneClick(view, () -> {
            clickListener.onClick(view);
            return null;
        });
    }

    /**
     * Places the view so that its middle sits at the given distance from its parent's start: the
     * start margin is that distance less half the view's width, once the view is measured.
     */
    public static void setLayoutMarginStartFromMiddle(final View view, final int middle) {
        // Posting defers the read until the view has a width; the layout params must be
        // MarginLayoutParams or the cast fails.
        view.post(() -> {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // E.g. middle 100 and width 41 gives 100 - 20 = 80, as integer division drops the half
            // pixel.
            params.setMarginStart(middle - view.getWidth() / 2);
            view.setLayoutParams(params);
        });
    }
}
